/*
 * Shows fancy fonts as selectable cards, highlighting the one whose id matches the stored
 * selection and marking locked premium fonts. submitData replaces the list and setSelectedById
 * changes the highlighted id, and both redraw every row. Tapping a row passes its position and
 * font to onItemClick, which leaves any change of selection to the caller.
 */
package com.seltetra.keyboard.instafont

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrabex.commondata.utils.gone
import com.selrabex.commondata.utils.setOnSafeClickListener
import com.selrabex.commondata.utils.visible
import com.intuit.sdp.R
import com.seltetra.staticData.StaticMethod
import my.photo.picture.keyboard.keyboard.theme.databinding.ItemExpandedFancyFontBinding
import my.photo.picture.keyboard.keyboard.theme.room.db_entities.ItemInstaFont
import my.photo.picture.keyboard.keyboard.theme.utils.extensions.setTintColor

class ExpandedInstaFontAdapter(
    private val context: Context,
    private val selectedItemBgColor: Int,
    private val unSelectedItemBgColor: Int,
    private val selectedTextColor: Int,
    private val unSelectedTextColor: Int,
    private val strokeColor: Int,
    private val backgroundColor: Int,
    private val onItemClick: (Int, ItemInstaFont) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var selectedId: String = ""
    private var items: List<ItemInstaFont> = ArrayList()
    /**
     * Read once at construction, so rows bound later keep this value even if the ad-free state
     * changes.
     */
    private var isAdFree = StaticMethod.checkIsAppAdFree(context)


    init {
        // Starts from the id saved in preferences, so the stored font is highlighted on the first
        // bind before any call to setSelectedById.
        selectedId = with(InstaFontHelper) { context.preferenceFancyFontId }
    }

    inner class InstaFontViewHolder(val binding: ItemExpandedFancyFontBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(itemInstaFont: ItemInstaFont, position: Int) {
            binding.apply {

                root.isSelected = itemInstaFont._id == selectedId
                tvTitle.text = itemInstaFont.fontName.toString()
                if (root.isSelected) {
                    tvTitle.setTextColor(selectedTextColor)
                    root.setCardBackgroundColor(selectedItemBgColor)
                    root.setStroke(2f, strokeColor)
                } else {
                    tvTitle.setTextColor(unSelectedTextColor)
                    root.setCardBackgroundColor(unSelectedItemBgColor)
                    root.setStroke(2f, strokeColor)
                }


                // The lock shows only when all three conditions hold: the app is not ad-free, the
                // font is not already in the database, and InstaFontHelper reports it as premium.
                if (!isAdFree && !itemInstaFont.isExistIntoDatabase && with(InstaFontHelper) { itemInstaFont.isPremiumFont() }) {
                    icLock.visible()
                    // The badge is filled with backgroundColor and has only its bottom-left corner
                    // rounded by 6sdp, while its tint follows the row's selected or unselected
                    // text colour.
                    icLock.background = createRoundedBackground(
                        context.resources.getDimension(R.dimen._6sdp),
                        backgroundColor
                    )
                    if (root.isSelected) {
                        icLock.setTintColor(selectedTextColor)
                    } else {
                        icLock.setTintColor(unSelectedTextColor)
                    }
                } else {
                    icLock.gone()
                }


                // The position is captured at bind time and stays current because submitData and
                // setSelectedById both rebind every row through notifyDataSetChanged.
                itemView.setOnSafeClickListener {
                    onItemClick.invoke(position, itemInstaFont)
                }

            }
        }
    }

    fun createRoundedBackground(radius: Float, color: Int): Drawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            // The array holds eight values, an x/y radius pair for each corner in the order
            // top-left, top-right, bottom-right, bottom-left, and only the last pair is nonzero.
            cornerRadii = floatArrayOf(
                0f,
                0f,  // Top-left corner
                0f,
                0f,  // Top-right corner
                0f,
                0f,  // Bottom-right corner
                radius,
                radius // Bottom-left corner
            )
            setColor(color)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is InstaFontViewHolder -> holder.onBind(items[position],position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemExpandedFancyFontBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return InstaFontViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedById(id: String) {
        selectedId = id
        // A full refresh is needed because the old and new selected rows must both redraw, and
        // their positions are not tracked here.
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitData(itemInstaFont: List<ItemInstaFont>) {
        items = ArrayList()
        items = itemInstaFont
        notifyDataSetChanged()

    }
}
