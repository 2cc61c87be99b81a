/*
 * Runs the same reset as ClearSearchAction, reading the field through getText(): it clears any
 * text, then re-initializes the view model and reloads search data.
 */
package com.seltetra.activities

import my.photo.picture.keyboard.keyboard.theme.databinding.ActivityNewSearchThemeBinding

internal class ClearSearchAlternateAction(
    private val binding: ActivityNewSearchThemeBinding,
    private val activity: NewSearchActivity
) : Function0<Unit> {
    override fun invoke() {
        if (binding.edtSearch.getText().length > 0) {
            binding.edtSearch.getText().clear()
        }
        activity.initViewModel()
        activity.loadSearchData()
    }
}
