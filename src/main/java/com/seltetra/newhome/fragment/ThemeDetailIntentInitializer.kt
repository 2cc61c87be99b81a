/*
 * Fills an intent for a theme detail screen with the position, the theme id at that position, and
 * fixed string flags.
 */
package com.seltetra.newhome.fragment

import android.content.Intent
import com.seltetra.newhome.model.TopCreatorThemeListItem
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys

class ThemeDetailIntentInitializer(
    val position: Int,
    val list: List<TopCreatorThemeListItem>
) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra(PreferenceKeys.COMMUNITY_DETAIL_THEME_POSITION, position)

        // position must index into list. For example, position 2 needs at least three items.
        intent.putExtra("ThemeId", list[position].id)
        intent.putExtra("tab", "Top")
        intent.putExtra("show_unpublishbtn", "false")
        intent.putExtra("More", "false")
    }
}
