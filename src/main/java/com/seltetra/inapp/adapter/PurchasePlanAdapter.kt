/*
 * Shows purchase plans as RecyclerView rows. Each row is styled from the plan's optional color
 * values, falling back to color resources, and gets a title and a spannable price line. Rows whose
 * positions are in the highlighted list get a selected background and an endless slide-and-pulse
 * animation; other rows get a bordered, rounded background. Lifetime rows run a countdown whose
 * end time is saved per product id through PreferenceManager. When a countdown finishes, the first
 * "lifetime" plan is removed and the expiry callback fires; submitData supplies the lists, and a
 * row click reports the selection and then rebinds every row.
 */
package com.seltetra.inapp.adapter

import android.animation.AnimatorSet
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.OvershootInterpolator
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.selrabex.commondata.utils.setOnSafeClickListener
import com.seltetra.inapp.ProductPurchaseHelper.ProductInfo
import com.seltetra.inapp.getFullPeriodName
import com.seltetra.inapp.calculateOriginalPrice
import com.seltetra.inapp.getHour
import com.seltetra.newhome.helper.gone
import com.seltetra.newhome.helper.visible
import java.util.Calendar
import java.util.Locale
import my.photo.picture.keyboard.keyboard.theme.R
import my.photo.picture.keyboard.keyboard.theme.databinding.ItemPurchasePlanBinding
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager
import my.photo.picture.keyboard.keyboard.theme.utils.extensions.dpToPx
import my.photo.picture.keyboard.keyboard.theme.utils.extensions.getParsedColorOrDefault
import my.photo.picture.keyboard.keyboard.theme.utils.extensions.setTintColor

/**
 * onClick receives row selections; onLifetimePlanExpired runs after a lifetime plan has been
 * removed because its countdown finished.
 */
class PurchasePlanAdapter(
    val context: Context,
    val onClick: OnClick,
    private val onLifetimePlanExpired: () -> Unit,
) : RecyclerView.Adapter<PurchasePlanAdapter.ViewHolder>() {

    /**
     * Holds the caller's list instance, not a copy, so removing an expired plan here also shortens
     * the caller's list.
     */
    private var plans: ArrayList<ProductInfo> = arrayListOf()
    /**
     * Adapter positions, not plan ids, that get the highlighted styling; like plans, this is the
     * caller's list instance.
     */
    private var highlightedIndexes: ArrayList<Int> = arrayListOf()
    /**
     * Holds only the most recently started animation set, so a row click cancels just that one.
     */
    private var animatorSet: AnimatorSet? = null
    /**
     * Shared length in milliseconds of one slide pass and one pulse cycle, which keeps the two in
     * step.
     */
    private val animationDuration = 2000L
    /**
     * Each bind of a lifetime row replaces this reference with its new countdown.
     */
    private var timer: CountDownTimer? = null

    interface OnClick {
        fun onPlanSelect(position: Int, plan: ProductInfo)
        fun onPlanExpired(position: Int, plan: ProductInfo)
    }

    /**
     * Replaces both lists by reference and redraws every row, because nothing is diffed.
     */
    fun submitData(
        listOfPlan: ArrayList<ProductInfo>,
        highlightedPlanIndexes: ArrayList<Int>,
    ) {
        plans = listOfPlan
        highlightedIndexes = highlightedPlanIndexes
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        // Hands over the adapter's current lists, so the row reads plans and highlights as they
        // stand at bind time.
        holder.onBind(position, plans, highlightedIndexes)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ) = ViewHolder(
        ItemPurchasePlanBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun getItemCount(): Int = plans.size

    inner class ViewHolder(
        val binding: ItemPurchasePlanBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Each branch sets the visibility of both tag containers and the row background, so a
         * recycled view never keeps the previous row's tags or styling.
         */
        fun onBind(
            position: Int,
            listOfPlan: ArrayList<ProductInfo>,
            highlightedPlanIndexes: ArrayList<Int>,
        ) {
            val product = listOfPlan[position]

            // Here a lifetime row is found by comparing its type with a string resource,
            // case-sensitively; buildPlanTexts decides lifetime from billingPeriod instead.
            if (product.type.equals(context.getString(R.string.lifetime_plan), false)) {
                // Falls back to 0 when the special plan or its expire value is missing.
                val remainingMinutes = product.specialPlan?.expire?.let { getHour(it) } ?: 0
                // Get current date
                val calendar = Calendar.getInstance()
                // The value is added to the current time as calendar hours.
                calendar.add(Calendar.HOUR, remainingMinutes)
                var expireAt = calendar.timeInMillis
                // The expiry is saved only while the stored value is 0. Later binds, including
                // ones after a restart, reuse the saved timestamp, so the countdown is not reset
                // by scrolling. onFinish writes 0 back, so the next bind saves a new expiry.
                if (PreferenceManager.getLongData(context, "expire_${product.id}", 0L) == 0L) {
                    PreferenceManager.saveData(context, "expire_${product.id}", expireAt)
                } else {
                    expireAt = PreferenceManager.getLongData(context, "expire_${product.id}", 0L)
                }
                // Every bind of a lifetime row starts a new countdown. Its length is
                // remainingMinutes minus the milliseconds elapsed since expireAt.
                startTimer(binding, remainingMinutes - (System.currentTimeMillis() - expireAt), product.id)

                // With an offer percent, the combined timer-and-offer tag is shown. Its outer tint
                // uses the tag background color, while the inner timer area uses the tag text
                // color, so the timer text and icon take the background color.
                if (product.specialPlan?.offerPercent.isNullOrEmpty().not()) {
                    binding.conTimerWithOffer.backgroundTintList = ColorStateList.valueOf(
                        context.getParsedColorOrDefault(
                            product.colors?.offerTagBgColor,
                            R.color.offerTagBgColor,
                        )
                    )
                    binding.conTimer.backgroundTintList = ColorStateList.valueOf(
                        context.getParsedColorOrDefault(
                            product.colors?.offerTagTxtColor,
                            R.color.offerTagTxtColor,
                        )
                    )
                    binding.tvTimer.setTextColor(
                        context.getParsedColorOrDefault(
                            product.colors?.offerTagBgColor,
                            R.color.offerTagBgColor,
                        )
                    )
                    binding.ivTimer.setTintColor(
                        context.getParsedColorOrDefault(
                            product.colors?.offerTagBgColor,
                            R.color.offerTagBgColor,
                        )
                    )

                    binding.tvOffer.text = product.specialPlan?.offerPercent
                    binding.conTimerWithOffer.visible()
                    binding.conPlanOffer.gone()
                } else {
                    // Without an offer percent, only the plain timer tag is shown; onTick writes
                    // the hh:mm:ss countdown into its text view.
                    binding.conPlanOffer.backgroundTintList = ColorStateList.valueOf(
                        context.getParsedColorOrDefault(
                            product.colors?.offerTagBgColor,
                            R.color.offerTagBgColor,
                        )
                    )
                    binding.tvPlanOffer.setTextColor(
                        context.getParsedColorOrDefault(
                            product.colors?.offerTagTxtColor,
                            R.color.offerTagTxtColor,
                        )
                    )

                    binding.ivPlanOffer.setTintColor(
                        context.getParsedColorOrDefault(
                            product.colors?.offerTagTxtColor,
                            R.color.offerTagTxtColor,
                        )
                    )

                    binding.conPlanOffer.visible()
                    binding.conTimerWithOffer.gone()
                }
            } else {
                // Rows that are not lifetime show neither tag.
                binding.conPlanOffer.gone()
                binding.conTimerWithOffer.gone()
            }
            if (highlightedPlanIndexes.contains(position)) {
                // The animation is posted rather than started here, so it runs after layout, when
                // the slide image's width is known.
                postSlideAnimation(binding)
                binding.conPlanBg.background = AppCompatResources.getDrawable(
                    context,
                    R.drawable.bg_paywall_selected_data
                )
                binding.conPlanBg.backgroundTintList = ColorStateList.valueOf(
                    context.getParsedColorOrDefault(
                        product.colors?.paywallButtonColor,
                        R.color.paywallButtonColor,
                    )
                )
                binding.tvPaywallTitle.setTextColor(
                    context.getParsedColorOrDefault(
                        product.colors?.paywallButtonTxtColor,
                        R.color.paywallButtonTxtColor,
                    )
                )
                binding.tvPaywallPrice.setTextColor(
                    context.getParsedColorOrDefault(
                        product.colors?.paywallButtonTxtColor,
                        R.color.paywallButtonTxtColor,
                    )
                )
                binding.ivPaywallArrow.setTintColor(
                    context.getParsedColorOrDefault(
                        product.colors?.paywallButtonTxtColor,
                        R.color.paywallButtonTxtColor,
                    )
                )
            } else {
                // Rows that are not highlighted get a fresh rounded rectangle on each bind,
                // replacing the selected drawable a recycled view may still carry.
                val cornerRadius = context.resources.getDimension(R.dimen._50dp)
                val strokeWidth = context.resources.getDimension(R.dimen._2dp).toInt()

                val fillColor = ColorStateList.valueOf(
                    context.getParsedColorOrDefault(
                        product.colors?.paywallSubButtonColor,
                        R.color.paywallSubButtonColor,
                    )
                )

                val strokeColor = ColorStateList.valueOf(
                    context.getParsedColorOrDefault(
                        product.colors?.paywallSubButtonBorderColor,
                        R.color.paywallSubButtonBorderColor,
                    )
                )

                val drawable = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    color = fillColor
                    setStroke(strokeWidth, strokeColor)
                    // The "this." prefix is needed because the local cornerRadius value has the
                    // same name as the drawable's property.
                    this.cornerRadius = cornerRadius
                }
                binding.conPlanBg.background = drawable
                binding.tvPaywallTitle.setTextColor(
                    context.getParsedColorOrDefault(
                        product.colors?.paywallSubButtonTxtColor,
                        R.color.paywallSubButtonTxtColor,
                    )
                )
                binding.tvPaywallPrice.setTextColor(
                    context.getParsedColorOrDefault(
                        product.colors?.paywallSubButtonTxtColor,
                        R.color.paywallSubButtonTxtColor,
                    )
                )
            }

            val (subPlanDes, spacialPrice) = buildPlanTexts(product)

            binding.tvPaywallTitle.text = subPlanDes
            binding.tvPaywallPrice.text = spacialPrice

            binding.conMainLayout.setOnSafeClickListener {
                // Stops the running animation before the rebind below starts new ones for the
                // highlighted rows.
                animatorSet?.cancel()
                // position was captured when the row was bound; listOfPlan is the same list as
                // plans.
                onClick.onPlanSelect(position, listOfPlan[position])
                // Rebinds every row after the callback; any change the callback makes to the
                // shared highlighted list shows on the next bind.
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Builds the price line from an offer template. Each "$" in the template becomes the price,
     * preceded by the struck-out original price for lifetime offers, and the current price is
     * bolded.
     */
    private fun buildPriceText(
        product: ProductInfo,
        isLifetime: Boolean,
    ): SpannableStringBuilder {
        // 1. Pick the offer string from your bean
        var template = if (isLifetime)
            // Lifetime plans read the special plan's template; all other plans read the purchase
            // plan's template.
            product.specialPlan?.offerPriceDesc
        else
            product.purchasePlan?.offerPriceDesc

        // 2. If period exists, append "/period"
        val period = if (!isLifetime) {
            context.getFullPeriodName(product.billingPeriod.trim())
        } else {
            null
        }
        if (!period.isNullOrEmpty()) {
            // For example, template "Just $" and period "Month" give "Just $/Month"; a null
            // template gives "/Month".
            template = if (template == null) "/$period" else "$template/$period"
        }

        // With no template and no period, the line is just the formatted price, bold along its
        // whole length.
        if (template.isNullOrEmpty()) {
            // fallback: plain price
            val builder = SpannableStringBuilder(product.formattedPrice)
            builder.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                builder.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return builder
        }

        // 4. Compute original price only for lifetime
        val originalPrice = when {
            // Only lifetime plans with a non-empty offer percent get an original price; every
            // other plan gets an empty string, so no strikethrough is added.
            isLifetime && !product.specialPlan?.offerPercent.isNullOrEmpty() ->
                product.calculateOriginalPrice(product.specialPlan?.offerPercent ?: "0")
            else -> ""
        }

        // 5. Rebuild template with formatted vs original
        val finalText = if (template.contains("$")) {
            // Replaces every "$". "Just $/Month" with price 9.99 becomes "Just 9.99/Month". For a
            // lifetime template "Now $" with original 19.99, it becomes "Now 19.99 9.99".
            template
                .replace(
                    "$",
                    if (!originalPrice.isNullOrEmpty()) "$originalPrice ${product.formattedPrice}"
                    else product.formattedPrice
                )
        } else {
            // no "$" placeholder: just show "<price>/<period>"
            "$originalPrice${product.formattedPrice}/" + period
        }

        // The bold span covers the first occurrence of the formatted price; in "Just 9.99/Month"
        // that is indexes 5 to 9.
        val builder = SpannableStringBuilder(finalText)

        // 6. Bold only the current price
        finalText.indexOf(product.formattedPrice).takeIf { it != -1 }?.let { idx ->
            builder.setSpan(
                StyleSpan(Typeface.BOLD),
                idx,
                idx + product.formattedPrice.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // 7. Strikethrough original price
        if (!originalPrice.isNullOrEmpty()) {
            // In "$" replacements the original price comes before the current one, so its first
            // occurrence is the struck-out one. It also gets an absolute size of 12, given in dip.
            finalText.indexOf(originalPrice).takeIf { it != -1 }?.let { idx ->
                builder.setSpan(
                    StrikethroughSpan(),
                    idx, idx + originalPrice.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                builder.setSpan(
                    AbsoluteSizeSpan(12, true),
                    idx,
                    idx + originalPrice.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        return builder
    }

    /**
     * Returns the offer title and the styled price line, both chosen by whether the billing period
     * names a one-time purchase.
     */
    private fun buildPlanTexts(
        product: ProductInfo,
    ): Pair<String, SpannableStringBuilder> {
        // Normalizes the period, so " One Time Purchase " becomes "one_time_purchase" and is
        // treated as lifetime.
        val isLifetime = product.billingPeriod.trim()
            .replace(" ", "_")
            .lowercase(Locale.getDefault())
            .equals("one_time_purchase", true)
        // Reads the title from the same plan object (special or purchase) that buildPriceText uses
        // for its template.
        val title = if (isLifetime) {
            product.specialPlan?.offerDesc.toString()
        } else {
            product.purchasePlan?.offerDesc.toString()
        }

        val price = buildPriceText(product, isLifetime)

        return title to price
    }

    private fun postSlideAnimation(binding: ItemPurchasePlanBinding) {
        // Posting delays the start until the view has been laid out and has a width.
        binding.ivSlideEffect.post { startSlideAnimation(binding) }
    }

    private fun startSlideAnimation(binding: ItemPurchasePlanBinding) {
        // The row may have been detached, by scrolling or removal, before the posted start runs;
        // nothing is animated in that case.
        if (!binding.ivSlideEffect.isAttachedToWindow) return

        // Slides the image from -500 to the dp-to-px conversion of its width plus 500, restarting
        // from the left every 2 seconds.
        val slideAnimator = ObjectAnimator.ofFloat(
            binding.ivSlideEffect,
            "translationX",
            -500f,
            context.dpToPx(binding.ivSlideEffect.width + 500)
        ).apply {
            duration = animationDuration
            interpolator = AccelerateDecelerateInterpolator()
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
        }

        // Both scale axes grow to 1.05 at the halfway point and return to 1 at the end of each
        // cycle.
        val scaleXKeyframes = PropertyValuesHolder.ofKeyframe(
            "scaleX",
            Keyframe.ofFloat(0f, 1f),
            Keyframe.ofFloat(0.5f, 1.05f),
            Keyframe.ofFloat(1f, 1f)
        )
        val scaleYKeyframes = PropertyValuesHolder.ofKeyframe(
            "scaleY",
            Keyframe.ofFloat(0f, 1f),
            Keyframe.ofFloat(0.5f, 1.05f),
            Keyframe.ofFloat(1f, 1f)
        )
        val scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(
            binding.conMainLayout,
            scaleXKeyframes,
            scaleYKeyframes
        ).apply {
            duration = animationDuration
            // The overshoot interpolator lets the pulse briefly pass its keyframe values before
            // settling.
            interpolator = OvershootInterpolator()
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
        }

        // Plays the slide and the pulse together and replaces the reference to any earlier set.
        animatorSet = AnimatorSet().apply {
            playTogether(slideAnimator, scaleAnimator)
            start()
        }
    }

    private fun startTimer(binding: ItemPurchasePlanBinding, milli: Long, id: String) {
        // Ticks once per second; milli is the total countdown length.
        timer = object : CountDownTimer(milli, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onFinish() {
                binding.tvPlanOffer.text = "00:00"
                binding.tvTimer.text = "00:00:00"
                timer?.cancel()
                // Clearing the stored expiry makes the next bind of this product compute and save
                // a new one.
                PreferenceManager.saveData(context, "expire_$id", 0L)

                // Looks up the first plan whose type is "lifetime", ignoring case; this need not
                // be the row whose countdown finished.
                val index = plans.indexOfFirst { it.type.equals("lifetime", true) }
                if (index != -1) {
                    // Posts the removal to the main looper, so it runs after this callback returns
                    // instead of inside it.
                    Handler(Looper.getMainLooper()).post {
                        removeLifetimePlan(index)
                    }
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                // For example, 3,725,000 ms gives 1 hour, 2 minutes and 5 seconds, shown as
                // "01:02:05" and "01:02".
                val hours = millisUntilFinished / (1000 * 60 * 60)
                val minutes = (millisUntilFinished % (1000 * 60 * 60)) / (1000 * 60)
                val seconds = (millisUntilFinished % (1000 * 60)) / 1000
                binding.tvPlanOffer.text = String.format(
                    Locale.getDefault(),
                    "%02d:%02d:%02d",
                    hours,
                    minutes,
                    seconds
                )

                binding.tvTimer.text = String.format(
                    Locale.getDefault(),
                    "%02d:%02d",
                    hours,
                    minutes
                )
            }
        }
        timer?.start()
    }

    private fun removeLifetimePlan(position: Int) {
        // The index was found before the removal was posted, so it is checked again against the
        // list as it stands when the removal runs.
        if (position in plans.indices) {
            plans.removeAt(position)
            // The full refresh after the removal rebinds every row, so each click handler captures
            // its new position.
            notifyItemRemoved(position)
            notifyDataSetChanged()

            // Runs only when a plan was actually removed.
            onLifetimePlanExpired.invoke()
        }
    }

}
