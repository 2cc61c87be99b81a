package com.seltetra.inapp

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.seltetra.staticData.SharedPrefKey
import my.photo.picture.keyboard.keyboard.theme.databinding.ActivitySubscriptionPurchaseBinding
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager

/**
 * The paywall. It connects to Play Billing and loads the plans; a plan is bought through
 * ProductPurchaseHelper, and only a purchase that Play reports (new or found) makes the app ad
 * free. Closing it goes on to the home screen when it was opened on the way in (splash,
 * onboarding), else back to the screen that opened it.
 */
class SubscriptionPurchaseActivity : AppCompatActivity(), ProductPurchaseHelper.ProductPurchaseListener {

    companion object {
        const val HOME_SCREEN = "com.seltetra.mykeyboard.seltetra.ListOnlineThemeActivity"
    }

    private lateinit var binding: ActivitySubscriptionPurchaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubscriptionPurchaseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivClose.setOnClickListener { closePaywall() }
        binding.conClose.setOnClickListener { closePaywall() }
        showPlansLoaded(false)
        ProductPurchaseHelper.initBillingClient(this, this)
    }

    override fun onBackPressed() {
        closePaywall()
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
            ProductPurchaseHelper.initSubscriptionKeys(this) {
                showPlansLoaded(ProductPurchaseHelper.getAllPaywallPlan().isNotEmpty())
            }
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
