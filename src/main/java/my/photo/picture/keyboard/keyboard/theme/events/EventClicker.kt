/*
 * Callback that receives a tag plus one parameter name and value on a click.
 */
package my.photo.picture.keyboard.keyboard.theme.events

interface EventClicker {
    fun onEventClick(tag: String, paramName: String, paramValue: String)
}
