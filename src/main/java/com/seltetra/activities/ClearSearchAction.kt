/*
 * Resets the search screen: it empties the search field only when it holds text, then
 * re-initializes the activity's view model and reloads search data.
 */
package com.seltetra.activities

import my.photo.picture.keyboard.keyboard.theme.databinding.ActivityNewSearchThemeBinding

internal class ClearSearchAction(
    private val binding: ActivityNewSearchThemeBinding,
    private val activity: NewSearchActivity
) : Function0<Unit> {
    override fun invoke() {
        if (binding.edtSearch.text.length > 0) {
            binding.edtSearch.text.clear()
        }
        // These two calls run whether or not the field had text.
        activity.initViewModel()
        activity.loadSearchData()
    }
}
