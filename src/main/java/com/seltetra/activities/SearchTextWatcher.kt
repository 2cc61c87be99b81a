/*
 * Keeps the search screen in step with the search field. On each text change it refills the
 * suggestion adapter from the activity's deduplicated search history, or, when isDefaultSearch is
 * false, empties the adapter and sets the flag back to true. After each edit it shows or hides the
 * search and close controls and the tag area, depending on whether the field is empty.
 */
package com.seltetra.activities

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import com.seltetra.utility.gone
import com.seltetra.utility.invisible
import com.dalrarix.rateusexitdialog.utils.visible
import my.photo.picture.keyboard.keyboard.theme.databinding.ActivityNewSearchThemeBinding

internal class SearchTextWatcher(
    private val binding: ActivityNewSearchThemeBinding,
    private val activity: NewSearchActivity,
    private val adapter: ArrayAdapter<String>
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (activity.isDefaultSearch) {
            adapter.clear()
            // The cast to List<String> throws ClassCastException if removeDuplicates returns
            // another runtime type.
            val mList = activity.removeDuplicates(activity.searchHistory) as List<String>
            adapter.addAll(mList)
            adapter.notifyDataSetChanged()
        } else {
            // Because the flag is reset here, one edit with the flag off only empties the list,
            // and later edits show history again.
            activity.isDefaultSearch = true
            adapter.clear()
            adapter.notifyDataSetChanged()
        }
    }

    override fun afterTextChanged(s: Editable) {
        if (binding.edtSearch.text.length == 0) {
            binding.search.gone()
            binding.layBackClose.invisible()
            binding.clNoDatalayout.root.gone()
            binding.clMain.gone()
            // Tags stay hidden while the no-internet layout is visible.
            if (binding.clNoInternetlayout.root.visibility != View.VISIBLE) {
                binding.clTag.visible()
                binding.tagsLaoyut.visible()
            }
        } else {
            binding.search.visible()
            binding.layBackClose.visible()
        }
    }
}
