/*
 * Shows the language entries in a RecyclerView and marks at most one as checked: the row whose
 * position equals selectedLanguage. A tap on any other row passes its position to mCallback. A tap
 * on the checked row shows a localized "already selected" toast instead. Tapping never changes the
 * selection inside the adapter. The caller must call updateSelection, which stores the new
 * position and rebinds every row.
 */
package com.seltetra.localization.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.example.base.model.CountryLanguageData
import com.seltetra.listeners.OnSingleClickListener
import com.seltetra.localization.activity.LocalizationActivity
import com.seltetra.utility.getLocalizedString
import my.photo.picture.keyboard.keyboard.theme.R
import my.photo.picture.keyboard.keyboard.theme.databinding.SettingItemAppLanguageSelectionBinding

class CountryLanguageAdapter(
    val activity: LocalizationActivity,
    val countryLanguages: java.util.ArrayList<CountryLanguageData>,
    var selectedLanguage: Int? = null,
    private val mCallback: (Int) -> Unit
) : RecyclerView.Adapter<CountryLanguageAdapter.CountryViewHolder>() {

    class CountryViewHolder(val binding: SettingItemAppLanguageSelectionBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        val binding = SettingItemAppLanguageSelectionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CountryViewHolder(binding)
    }

    override fun getItemCount() = countryLanguages.size

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {


        // A null selectedLanguage leaves every row unchecked. Otherwise only the row whose
        // position matches gets circle_checked.
        holder.binding.languageSelect.setImageResource(
            when (selectedLanguage == null || position != selectedLanguage) {
                true -> R.drawable.circle_unchecked
                else -> R.drawable.circle_checked
            }
        )

        val languageData = countryLanguages[position]
        holder.binding.languageTitle.text = languageData.language_name
        holder.binding.languageName.text = "(${languageData.language})"

        holder.binding.root.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // The position is captured when the row is bound, and selectedLanguage is read at
                // click time. For example, with selectedLanguage 2, tapping row 2 shows the toast
                // and tapping row 3 calls mCallback(3).
                if (selectedLanguage == null || position != selectedLanguage) {
                    mCallback(position)
                } else {
                    Toast.makeText(
                        activity,
                        activity.getLocalizedString(
                            languageData.country_code.toString(),
                            R.string.language_already_selected
                        ),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

        })
    }

    /**
     * notifyDataSetChanged rebinds all rows, so both the old and the new check icons are redrawn,
     * and each click listener captures its position again.
     */
    fun updateSelection(position: Int) {
        selectedLanguage = position
        notifyDataSetChanged()
    }
}
