/*
 * Shows purchase plans as cards in a RecyclerView and tracks the chosen plan through each plan's
 * isSelected flag, where 1 means selected. Binding reads that flag to choose the card background
 * and records the selected row in lastTimeClickedPosition. A click reports the plan through
 * OnClick, moves the flag and rebinds all rows. The list and lastTimeClickedPosition are state
 * shared by binding, clicks, clearSelection and resetData.
 */
package com.seltetra.inapp.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltetra.inapp.ProductPurchaseHelper
import com.seltetra.utility.checkStringValueReturn
import java.util.Currency
import kotlin.math.roundToInt
import my.photo.picture.keyboard.keyboard.theme.R
import my.photo.picture.keyboard.keyboard.theme.databinding.ItemPurchaseBinding

class PurchaseAdapter(
    val context: Context, var listData: ArrayList<ProductPurchaseHelper.ProductInfo>,

    val onClick: OnClick
) : RecyclerView.Adapter<PurchaseAdapter.Holder>() {


    /**
     * Index of the row whose plan was last seen selected. Binding and clicks both write it, and
     * the click handler clears the flag at this index before it sets a new one.
     */
    var lastTimeClickedPosition = 0

    class Holder(val binding: ItemPurchaseBinding) : RecyclerView.ViewHolder(binding.root)

    fun clearSelection() {
        /**
         * Sets the flag to 0 on every plan. The safe call skips items that have no plan.
         */
        listData.map { it.purchasePlan?.isSelected = 0 }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    fun resetData(data: ArrayList<ProductPurchaseHelper.ProductInfo>) {
        this.listData = data
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {

        val model = listData[position]
        val binding = holder.binding

        Log.e(
            "PurchaseAdapter",
            "PurchaseAdapter " + model.purchasePlan?.basePlan + " is_selected" + model.purchasePlan?.isSelected.toString()
        )
        if (model.purchasePlan?.isSelected == 1) {
            lastTimeClickedPosition = position
            binding.layHolder.background = context.getDrawable(R.drawable.item_selected)

        } else {
            binding.layHolder.background = context.getDrawable(R.drawable.item_deselect)
        }
        // A lone plan gets a weight sum of 4 and any other count gets 2, which changes how much of
        // the card its weighted children fill.
        if (listData.size == 1) {
            binding.layHolder.setWeightSum(4.0f);
        } else {
            binding.layHolder.setWeightSum(2.0f);
        }
        val offerText = model.purchasePlan?.offerLabel
        val tvTrial = model.freeTrialPeriod
        val offer_tag = model.purchasePlan?.offerTag

        // Here purchasePlan and offerTag must be non-null. An empty tag hides the view with
        // INVISIBLE, which keeps the space the view takes in the layout.
        if (offer_tag!!.length == 0) {

            holder.binding.offerTag.visibility = View.INVISIBLE
        } else {

            holder.binding.offerTag.visibility = View.VISIBLE
        }
        binding.tvPeriod.text = model.billingPeriod
        // "Not Found" marks a plan with no free trial, and such plans show the offer label
        // instead. A trial of "3 days" shows as "3 days Trial".
        if (tvTrial != "Not Found") {
            binding.tvTrial.text = "$tvTrial Trial"
        } else {
            binding.tvTrial.text = offerText.toString()
        }

        // Throws IllegalArgumentException when the code is not a valid ISO 4217 currency code.
        val currency = Currency.getInstance(model.priceCurrencyCode)

// Get the currency symbol
        val currencySymbol = currency.symbol


        var pricePerDay = model.pricePerDay


        val roundedPricePerDay = pricePerDay.roundToInt()
        // Values below 0.5 round to 0, so they are shown with two decimals in the default locale.
        // For example, 0.33 shows as the symbol plus "0.33", while 1.6 rounds to 2 and shows as
        // the symbol plus "2".
        if (roundedPricePerDay == 0) {
            val formattedPricePerDay = String.format("%.2f", pricePerDay)

            try {


                binding.tvPerDay.text = currencySymbol + formattedPricePerDay
            } catch (e: Exception) {


                binding.tvPerDay.text = currencySymbol + formattedPricePerDay
                e.printStackTrace()
            }

        } else {

            try {


                binding.tvPerDay.text = currencySymbol + roundedPricePerDay
            } catch (e: Exception) {


                binding.tvPerDay.text = currencySymbol + roundedPricePerDay
            }

        }


        binding.tvPrice.text = checkStringValueReturn(model.formattedPrice)

        binding.tvOfferText.text = model.purchasePlan?.offerTag

        binding.layHolder.setOnClickListener {
            // position is captured from this bind. The flag at lastTimeClickedPosition is cleared
            // before the check, so clicking the plan that is already selected finds 0 and selects
            // it again. Clicking a different plan moves the selection to that plan.
            onClick.onPlanSelect(model)
            // Deselect the last selected item
            listData[lastTimeClickedPosition].purchasePlan?.isSelected = 0

            // Toggle the selection for the clicked item
            if (model.purchasePlan?.isSelected == 1) {
                // If the item is selected, deselect it
                listData[position].purchasePlan?.isSelected = 0
            } else {
                // If the item is not selected, select it
                lastTimeClickedPosition = position
                listData[position].purchasePlan?.isSelected = 1
            }

            // Notify the adapter about the data change
            notifyDataSetChanged()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // Inflated without attaching to the parent, because RecyclerView adds the view itself.
        val binding = ItemPurchaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    interface OnClick {
        fun onPlanSelect(plan: ProductPurchaseHelper.ProductInfo)
    }
}
