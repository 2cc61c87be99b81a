/*
 * Shows a list of paywall feature rows in a RecyclerView, one row per item in the supplied list.
 * Each row gets the item's icon, with a placeholder drawable, and its text. The text is coloured
 * from a single colour string shared by all rows, falling back to a colour resource. An animation
 * appears only on items tagged as new. The holder is an inner class, so every row reads the
 * adapter's context and colour string.
 */
package com.seltetra.inapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltetra.inapp.PaywallPurchaseModelResponse
import com.seltetra.newhome.helper.visibleIf
import com.seltetra.utility.loadImage
import java.util.ArrayList
import my.photo.picture.keyboard.keyboard.theme.R
import my.photo.picture.keyboard.keyboard.theme.databinding.ItemPaywallFeatureBinding
import my.photo.picture.keyboard.keyboard.theme.utils.extensions.getParsedColorOrDefault

class FeaturesItemsAdapter(
    val context: Context,
    private val featureItemsList: ArrayList<PaywallPurchaseModelResponse.MainPaywall.FeaturesItemsItem>,
    private val featuresTextColor: String
) :
    RecyclerView.Adapter<FeaturesItemsAdapter.FeaturesItemsViewHolder>() {

    /**
     * Inner so the holder can read the adapter's context and featuresTextColor without passing
     * them in.
     */
    inner class FeaturesItemsViewHolder(val binding: ItemPaywallFeatureBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(
            position: Int,
            featureItemsList: ArrayList<PaywallPurchaseModelResponse.MainPaywall.FeaturesItemsItem>,
        ) {

            // The placeholder drawable is passed to loadImage for the icon.
            binding.ivFeatureItem.loadImage(
                featureItemsList[position].icon,
                R.drawable.ic_paywall_feature_item_placeholder
            )
            binding.tvFeatureItem.text = featureItemsList[position].text
            // The same colour string is applied to every row; when it cannot be parsed, the
            // featuresTextColor resource is used instead.
            binding.tvFeatureItem.setTextColor(context.getParsedColorOrDefault(
                featuresTextColor, R.color.featuresTextColor
            ))
            // Matching ignores case, so "New" or "NEW" also show the animation; any other tag
            // hides it.
            binding.lottieFeatureItem.visibleIf(featureItemsList[position].tag.equals("new",true))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): FeaturesItemsViewHolder {
        return FeaturesItemsViewHolder(
            ItemPaywallFeatureBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(
        holder: FeaturesItemsViewHolder, position: Int,
    ) {
        // Passes the whole list with the position, and the holder indexes into it.
        holder.onBind(position, featureItemsList)
    }

    override fun getItemCount(): Int = featureItemsList.size

}
