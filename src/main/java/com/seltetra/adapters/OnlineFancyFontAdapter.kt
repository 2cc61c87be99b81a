/*
 * Shows a paged list of fancy fonts. Each row shows a premium badge when the item is premium, and
 * shows the font as added when its text file already exists in the app's Fancy_Font folder.
 * Tapping the row or its add button reaches the CoolFontClick callback only while a network
 * connection is reported; otherwise a toast asks the user to check the connection. Rows count as
 * the same item when their ids match, and as unchanged when they are equal.
 */
package com.seltetra.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.seltetra.models.FancyFontListItem
import com.seltetra.utility.Utils
import com.seltetra.utility.getColorValue
import com.seltetra.utility.getFilePath
import my.photo.picture.keyboard.keyboard.theme.R
import my.photo.picture.keyboard.keyboard.theme.databinding.ItemDictionaryBinding
import java.io.File

class OnlineFancyFontAdapter(
    private val context: Context,
    private val itemClickCallback: CoolFontClick
) : PagingDataAdapter<FancyFontListItem, RecyclerView.ViewHolder>(DiffUtil()) {
    val tag: String = OnlineFancyFontAdapter::class.java.simpleName
    private var viewMode = "1"

    class ThemeViewHolder(val binding: ItemDictionaryBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemDictionaryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ThemeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val binding = (holder as ThemeViewHolder).binding
        // With placeholders, paging can return null for an item that has not loaded yet; that row
        // is then left unbound and keeps whatever the recycled holder last showed.
        val item = getItem(position) ?: return
        Log.w("msg", "$tag onBindViewHolder: ${item.fontName}")

        // For fontName Bold, the file checked is getFilePath() + "Fancy_Font/Bold.txt". Whether
        // that file exists is the only sign of the added state, and it is checked again on every
        // bind.
        val fancyFont = File(context.getFilePath() + "Fancy_Font")
        val fancyFontType = File(fancyFont.toString() + "/" + item.fontName + ".txt")

        // Both branches set visibility, so a recycled holder never keeps the badge of a font it
        // showed before.
        if (item.isPremium) {
            binding.btnPremium.visibility = View.VISIBLE
        } else {
            binding.btnPremium.visibility = View.GONE
        }
        // Text, background and colour are all reset in each branch for the same recycling reason.
        if (fancyFontType.exists()) {
            binding.btnAddFancyfont.text =
                binding.btnAddFancyfont.context.resources.getString(R.string.added)
            binding.btnAddFancyfont.setBackgroundResource(R.drawable.btn_applied)
            binding.btnAddFancyfont.setTextColor(context.getColorValue(R.color.main_title_color))
        } else {
            binding.btnAddFancyfont.text =
                binding.btnAddFancyfont.context.resources.getString(R.string.add)
            binding.btnAddFancyfont.setBackgroundResource(R.drawable.rectangle_button)
            binding.btnAddFancyfont.setTextColor(context.getColorValue(R.color.white))
        }
        binding.fontTxt.text = item.fontName
        // The row and the button run the same handler. It passes the position captured at bind
        // time, plus this row's own views, so the receiver can show progress and restyle the
        // button directly.
        binding.liner.setOnClickListener {
            if (Utils.isNetworkConnected(context)) {
                itemClickCallback.itemClick(
                    item,
                    position,
                    binding.progressDownload,
                    binding.btnAddFancyfont
                )
            } else {
                Toast.makeText(
                    context,
                    R.string.check_internet_connection,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        binding.btnAddFancyfont.setOnClickListener {
            if (Utils.isNetworkConnected(context)) {
                itemClickCallback.itemClick(
                    item,
                    position,
                    binding.progressDownload,
                    binding.btnAddFancyfont
                )
            } else {
               Toast.makeText(
                    context,
                    R.string.check_internet_connection,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Row identity depends only on id. Content changes are detected through FancyFontListItem's
     * equals.
     */
    class DiffUtil : androidx.recyclerview.widget.DiffUtil.ItemCallback<FancyFontListItem>() {
        override fun areItemsTheSame(
            oldItem: FancyFontListItem,
            newItem: FancyFontListItem
        ): Boolean {
            return oldItem.id == newItem.id
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(
            oldItem: FancyFontListItem,
            newItem: FancyFontListItem
        ): Boolean {
            return oldItem == newItem
        }

    }
}
