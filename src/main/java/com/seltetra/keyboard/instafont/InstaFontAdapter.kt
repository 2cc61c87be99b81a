/*
 * Drives a font picker list inside the keyboard, where each row shows a font name and may
 * highlight it or show a premium lock. Row types depend on position alone: row 0 is a see-all
 * toggle, row 1 is a sticky default font and every later row is a regular font card. The selection
 * lives in selectedId, which starts from a stored preference, and in selectedPosition;
 * setSelectedById changes the id and redraws every row, and each holder then works out its own
 * highlight by comparing ids. Taps go to onItemClick with the row position and its item, or with
 * null for the see-all row.
 */
package com.seltetra.keyboard.instafont

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selrabex.commondata.utils.gone
import com.selrabex.commondata.utils.setOnSafeClickListener
import com.selrabex.commondata.utils.visible
import com.seltetra.services.SimpleIME
import com.seltetra.staticData.StaticMethod
import my.photo.picture.keyboard.keyboard.theme.R
import my.photo.picture.keyboard.keyboard.theme.databinding.ItemFancyfontBinding
import my.photo.picture.keyboard.keyboard.theme.databinding.ItemStickyInstaFontDefaultBinding
import my.photo.picture.keyboard.keyboard.theme.databinding.ItemStickySeeAllInstaFontBinding
import my.photo.picture.keyboard.keyboard.theme.room.db_entities.ItemInstaFont
import my.photo.picture.keyboard.keyboard.theme.utils.extensions.setTintColor

@SuppressLint("NotifyDataSetChanged")
class InstaFontAdapter(
    var mContext: Context,
    var keyboardSwitcher: SimpleIME,
    val backgroundColor: Int,
    private val selectedItemBgColor: Int,
    private val unSelectedItemBgColor: Int,
    private val selectedTextColor: Int,
    private val unSelectedTextColor: Int,
    val strokeColor: Int,
    private val onItemClick: (position: Int, model: ItemInstaFont?) -> Unit,

    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set by onListUpdated and setSelectedById, and also changed as a side effect whenever a
     * selected regular card is bound.
     */
    var selectedPosition = 0
    /**
     * Read through the InstaFontHelper extension on Context; holders treat an empty value as
     * having no stored id.
     */
    private var selectedId = with(InstaFontHelper) { mContext.preferenceFancyFontId }
    /**
     * Returned by getItemViewType for row 0. onCreateViewHolder sends any type other than 1 or 2
     * to its see-all branch.
     */
    var seeAllViewType = 0
    private val stickyViewType = 1
    private val itemViewType = 2
    /**
     * Read once when the adapter is built; each bind of a regular card checks it to decide on the
     * lock.
     */
    var isAdFree = StaticMethod.checkIsAppAdFree(mContext)
    var items: List<ItemInstaFont> = ArrayList()
    /**
     * GradientDrawable takes cornerRadii as four x,y pairs starting at top-left and going
     * clockwise. Only the last pair is non-zero, so only the bottom-left corner is rounded.
     */
    private fun createCornerBackground(radius: Float, solidColor: Int): Drawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadii = floatArrayOf(
                0f, 0f,
                0f, 0f,
                0f, 0f,
                radius, radius
            )
            setColor(solidColor)
        }
    }

    override fun getItemCount() = items.size

    /**
     * For a list of 5 items the types come out as 0, 1, 2, 2, 2.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            seeAllViewType
        } else if (position == 1) {
            stickyViewType
        } else {
            itemViewType
        }
    }

    fun makeSelector(isSelected: Boolean = false): LayerDrawable {
        // The drawable is mutated before it is recoloured, so that changes to this copy are not
        // shared with other drawables loaded from the same resource.
        val item = ContextCompat.getDrawable(mContext, R.drawable.insta_font_item_bg)?.mutate() as LayerDrawable
        val tabBg = item.findDrawableByLayerId(R.id.tabBg) as GradientDrawable
        tabBg.setColor(if (isSelected) selectedItemBgColor else unSelectedItemBgColor)
        tabBg.setStroke(2, strokeColor)
        return item
    }

    /**
     * Rebinds only row 0, so its arrow picks up the current expanded state. The call is skipped
     * when the list is empty.
     */
    fun notifyInstaFontSeeAllItem() {
        if (itemCount > 0) {
            try {
                notifyItemChanged(0)
            } catch (e: Exception) {

            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is InstaFontViewHolder -> {
                holder.bindData(items[position], position)
            }

            is StickyViewHolder -> {
                // A StickyViewHolder is only made for row 1, so items[1] is the item for this same
                // row.
                holder.bindData(items[1], position)
            }

            is ItemSeeAllInstaFontHolder -> {
                // The item at index 0 is never read; this row depends only on its position and the
                // keyboard state.
                holder.bindData(position)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == itemViewType) {
            val binding = ItemFancyfontBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            InstaFontViewHolder(binding)
        } else if (viewType == stickyViewType) {
            val binding = ItemStickyInstaFontDefaultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            StickyViewHolder(binding)
        } else {
            val binding = ItemStickySeeAllInstaFontBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ItemSeeAllInstaFontHolder(binding)
        }

    }

     /**
      * Finds the first item whose _id matches selectedId. If nothing matches, selectedPosition
      * stays as it was. For ids [a, b, c] and selectedId b, it becomes 1.
      */
     fun onListUpdated() {
        var position = 0
        var index = -1
        loop@
        for (font in items) {
            if (font._id == selectedId) {
                index = position
                break@loop
            }
            position += 1
        }
        if (index != -1) {
            selectedPosition = index
        }
    }

    /**
     * Does the same search as onListUpdated, but runs it over a copy of items and sets
     * selectedPosition to -1 when there is no match. The full redraw then updates both the old
     * highlighted row and the new one.
     */
    fun setSelectedById(id: String) {
        selectedId = id
        try {
            val clonedKeysArray = ArrayList<ItemInstaFont>(items)
            var position = 0
            var index = -1
            for (font in clonedKeysArray) {
                if (font._id == selectedId) {
                    index = position
                    break
                }
                position += 1
            }
            selectedPosition = index
        } catch (_: Exception) {
        }

        notifyDataSetChanged()
    }

    /**
     * Replaces the list reference and redraws. selectedPosition is not recomputed here;
     * onListUpdated does that.
     */
    fun submitData(itemInstaFont: List<ItemInstaFont>) {
        items = ArrayList()
        items = itemInstaFont
        notifyDataSetChanged()
    }

    inner class ItemSeeAllInstaFontHolder(val binding: ItemStickySeeAllInstaFontBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(position: Int) {
            // The arrow shows SimpleIME's isInstaFontExpanded flag as it was at bind time.
            if (keyboardSwitcher.isInstaFontExpanded) {
                binding.instaFontArrow.setImageResource(R.drawable.ic_insta_font_arrow_up)
            } else {
                binding.instaFontArrow.setImageResource(R.drawable.ic_insta_font_arrow_down)
            }
            binding.tvSeeAllInstaFont.setTextColor(unSelectedTextColor)
            binding.instaFontArrow.setTintColor(unSelectedTextColor)
            binding.root.background = makeSelector()
            binding.root.setOnSafeClickListener {
                // A null model is what marks this tap as the see-all row.
                onItemClick(position, null)
            }
        }

    }

    inner class InstaFontViewHolder(private val binding: ItemFancyfontBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(itemInstaFont: ItemInstaFont, position: Int) {
            // Whether a card is highlighted depends on the stored id, not on any earlier position.
            if (selectedId.isEmpty()) {
                binding.root.isSelected = position == 1
            } else {
                binding.root.isSelected = selectedId == itemInstaFont._id
            }

            // Only a selected row writes its position; other rows leave the value unchanged.
            selectedPosition = if (binding.root.isSelected) position else selectedPosition
            binding.tvTitle.text = itemInstaFont.fontName.toString()

            if (binding.root.isSelected) {
                binding.tvTitle.setTextColor(selectedTextColor)

                binding.root.setCardBackgroundColor(selectedItemBgColor)
                binding.root.setStroke(2f, strokeColor)
            } else {
                binding.tvTitle.setTextColor(unSelectedTextColor)
                binding.root.setCardBackgroundColor(unSelectedItemBgColor)
                binding.root.setStroke(2f, strokeColor)
            }

            // The lock shows only when all three hold: the app is not ad-free, the font is not
            // already in the database, and InstaFontHelper reports it as premium.
            if (!isAdFree && !itemInstaFont.isExistIntoDatabase && with(InstaFontHelper) { itemInstaFont.isPremiumFont() }) {
                binding.icLock.visible()
                // Gives the lock badge a background with only the bottom-left corner rounded
                // (8sdp) in the adapter's background colour.
                binding.icLock.background = createCornerBackground(mContext.resources.getDimension(com.intuit.sdp.R.dimen._8sdp), backgroundColor)

                if (binding.root.isSelected) {
                    binding.icLock.setTintColor(selectedTextColor)
                } else {
                    binding.icLock.setTintColor(unSelectedTextColor)
                }
            } else {
                binding.icLock.gone()
            }

            binding.root.setOnSafeClickListener {
                onItemClick(position, itemInstaFont)

            }
        }


    }


    inner class StickyViewHolder(val binding: ItemStickyInstaFontDefaultBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(itemInstaFont: ItemInstaFont, position: Int) {

            if (selectedId.isEmpty()) {
                binding.root.isSelected = position == 0
            } else {
                binding.root.isSelected = selectedId == itemInstaFont._id
            }

            binding.tvTitle.text = itemInstaFont.fontName

            binding.tvTitle.setTextColor(if (binding.root.isSelected) selectedTextColor else unSelectedTextColor)

            // Each bind builds a new layered selector, so the title's fill always matches the
            // current selection.
            binding.tvTitle.background = makeSelector(binding.root.isSelected)

            binding.root.setOnSafeClickListener {
                // Sends this row's position together with its item, just as regular cards do.
                onItemClick(position, itemInstaFont)
            }
        }

    }
}
