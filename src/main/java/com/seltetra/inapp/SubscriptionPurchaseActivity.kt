package com.seltetra.inapp

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.seltetra.inapp.adapter.FeaturesItemsAdapter
import com.seltetra.inapp.adapter.PurchasePlanAdapter
import com.seltetra.staticData.SharedPrefKey
import com.seltetra.utility.getPaywallPurchaseDataModel
import com.seltetra.utility.loadImage
import com.seltetra.utility.openPrivacyPolicy
import com.seltetra.utility.redirectUrl
import my.photo.picture.keyboard.keyboard.theme.R
import my.photo.picture.keyboard.keyboard.theme.databinding.ActivitySubscriptionPurchaseBinding
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager
import my.photo.picture.keyboard.keyboard.theme.utils.extensions.dpToPx
import my.photo.picture.keyboard.keyboard.theme.utils.extensions.getParsedColorOrDefault

/**
 * The paywall. Its texts, colours and features come from the Remote Config model
 * (getPaywallPurchaseDataModel). It connects to Play Billing and lists the plans Play gives; a
 * tapped plan is bought through ProductPurchaseHelper, and only a purchase that Play reports (new
 * or found) makes the app ad free. Closing it goes on to the home screen when it was opened on the
 * way in (splash, onboarding), else back to the screen that opened it.
 */
class SubscriptionPurchaseActivity : AppCompatActivity(), ProductPurchaseHelper.ProductPurchaseListener,
    PurchasePlanAdapter.OnClick {

    companion object {
        const val HOME_SCREEN = "com.seltetra.mykeyboard.seltetra.ListOnlineThemeActivity"
    }

    private lateinit var binding: ActivitySubscriptionPurchaseBinding
    private lateinit var planAdapter: PurchasePlanAdapter
    private var plans = ArrayList<ProductPurchaseHelper.ProductInfo>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubscriptionPurchaseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setPaywallContent(getPaywallPurchaseDataModel().mainPaywall)
        // An expired lifetime offer leaves the list; with no plan left the blank view shows.
        planAdapter = PurchasePlanAdapter(this, this) { showPlansLoaded(plans.isNotEmpty()) }
        binding.rvSpecialOffer.adapter = planAdapter
        binding.ivClose.setOnClickListener { closePaywall() }
        binding.conClose.setOnClickListener { closePaywall() }
        showPlansLoaded(false)
        ProductPurchaseHelper.initBillingClient(this, this)
    }

    override fun onBackPressed() {
        closePaywall()
    }

    private fun setPaywallContent(paywall: PaywallPurchaseModelResponse.MainPaywall) {
        val colors = paywall.colors
        binding.ivMainBackground.loadImage(paywall.mainBg, R.drawable.bg_paywall_selected_data)
        binding.tvMainTitle.text = paywall.mainTitle
        binding.tvMainTitle.setTextColor(getParsedColorOrDefault(colors.mainTitleColor, R.color.black))
        binding.tvSubTitle.text = paywall.subTitle
        binding.tvSubTitle.setTextColor(getParsedColorOrDefault(colors.subTitleColor, R.color.paywallSubButtonTxtColor))
        binding.conFeatureItems.background = GradientDrawable().apply {
            setColor(getParsedColorOrDefault(colors.featuresBgColor, R.color.offerTagBgColor))
            setStroke(resources.getDimensionPixelSize(R.dimen._2dp), getParsedColorOrDefault(colors.featuresBorderColor, R.color.paywallSubButtonBorderColor))
            cornerRadius = dpToPx(12)
        }
        binding.rvFeatureItems.adapter = FeaturesItemsAdapter(this, paywall.featuresItems, colors.featuresTextColor)
        binding.tvPaywallNote.text = paywall.paywallNote
        binding.tvPaywallNote.setTextColor(getParsedColorOrDefault(colors.paywallNoteTxtColor, R.color.paywallSubButtonTxtColor))
        val linkColor = getParsedColorOrDefault(colors.paywallTermsPrivacyTxtColor, R.color.paywallButtonColor)
        binding.tvPrivacyPolicy.text = paywall.privacyPolicyTxt
        binding.tvPrivacyPolicy.setTextColor(linkColor)
        binding.tvPrivacyPolicy.setOnClickListener { openPrivacyPolicy(this) }
        binding.tvTermsCondition.text = paywall.termsTxt
        binding.tvTermsCondition.setTextColor(linkColor)
        binding.tvTermsCondition.setOnClickListener { redirectUrl(paywall.termsUrl) }
    }

    /**
     * The plans the model marks visible, cheapest first; the model's selected plans are
     * highlighted.
     */
    private fun showPlans() {
        plans = ArrayList(ProductPurchaseHelper.getFilterPaywallPlan())
        planAdapter.submitData(plans, ArrayList(plans.indices.filter { plans[it].purchasePlan?.isSelected == 1 }))
        showPlansLoaded(plans.isNotEmpty())
    }

    override fun onPlanSelect(position: Int, plan: ProductPurchaseHelper.ProductInfo) {
        if (plan.type == getString(R.string.lifetime_plan)) {
            ProductPurchaseHelper.purchaseProduct(this, plan.id)
        } else {
            ProductPurchaseHelper.subscribeProduct(this, plan.id, plan.offer_token)
        }
    }

    override fun onPlanExpired(position: Int, plan: ProductPurchaseHelper.ProductInfo) {
    }

    /**
     * Until Play hands over the plans, the blank view stands where the plans go.
     */
    private fun showPlansLoaded(loaded: Boolean) {
        binding.conBlankView.visibility = if (loaded) View.GONE else View.VISIBLE
        binding.conPaywallDataList.visibility = if (loaded) View.VISIBLE else View.GONE
    }

    private fun closePaywall() {
        if (intent.getBooleanExtra("isFromSplash", false) || intent.hasExtra("need_to_show_splash_ads")) {
            startActivity(
                Intent().setClassName(this, HOME_SCREEN)
                    .putExtra("need_to_show_splash_ads", intent.getBooleanExtra("need_to_show_splash_ads", false))
            )
        }
        finish()
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        ProductPurchaseHelper.initProductsKeys(this) {
            ProductPurchaseHelper.initSubscriptionKeys(this) { showPlans() }
        }
    }

    override fun onPurchasedSuccess(purchase: Purchase) {
        PreferenceManager.saveData(this, SharedPrefKey.is_remove_ads, true)
        closePaywall()
    }

    override fun onPurchasedFound(productType: String, purchaseList: List<Purchase>?) {
        PreferenceManager.saveData(this, SharedPrefKey.is_remove_ads, true)
    }

    override fun onPurchaseFailedOrDismiss(billingResult: BillingResult) {
    }

    override fun onBillingKeyNotFound(productId: String) {
    }

    override fun onPurchasedExpired(productType: String) {
        PreferenceManager.saveData(this, SharedPrefKey.is_remove_ads, false)
    }
}
