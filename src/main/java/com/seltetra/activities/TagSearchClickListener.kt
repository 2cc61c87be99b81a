/*
 * Handles a debounced click on the search control: it hides the tag area, shows rlSearch and
 * backClose, logs the current query, then asks the activity to search with the field's text.
 */
package com.seltetra.activities

import android.util.Log
import android.view.View
import com.seltetra.listeners.OnSingleClickListener
import com.seltetra.utility.gone
import com.dalrarix.rateusexitdialog.utils.visible
import my.photo.picture.keyboard.keyboard.theme.databinding.ActivityNewSearchThemeBinding

internal class TagSearchClickListener(
    private val binding: ActivityNewSearchThemeBinding,
    private val activity: NewSearchActivity
) : OnSingleClickListener() {
    override fun onSingleClick(view: View) {
        binding.clTag.gone()
        binding.rlSearch.visible()
        binding.backClose.visible()
        Log.w("getAPIFromKeyword", "createTagChip:002: " + binding.edtSearch.text)
        // Concatenating with "" turns the Editable into a String, and the first argument is passed
        // empty.
        activity.performSearch("", "" + binding.edtSearch.text)
    }
}
