package com.seltetra.inapp.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.seltetra.inapp.ProductPurchaseHelper
import my.photo.picture.keyboard.keyboard.theme.databinding.DialogSubscriptionPurchaseBinding

/**
 * The sub paywall: offers one plan; buying it goes through ProductPurchaseHelper, which reports
 * to this dialog while it shows. Closing it runs onDismiss, a purchase runs onSuccess.
 */
class DialogSubscriptionPurchase(
    private val activity: Activity,
    private val plan: ProductPurchaseHelper.ProductInfo,
    private val eventName: String,
    private val onDismiss: () -> Unit,
    private val onSuccess: () -> Unit
) : Dialog(activity), ProductPurchaseHelper.ProductPurchaseListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogSubscriptionPurchaseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCancelable(false)
        binding.tvOfferNewPrice.text = plan.formattedPrice
        binding.tvOfferDescription.text = plan.subPaywall?.subText ?: ""
        binding.tvOffPercent.text = plan.subPaywall?.offerPercentageText ?: ""
        binding.ivClose.setOnClickListener {
            dismiss()
            onDismiss()
        }
        binding.conPaywallPurchase.setOnClickListener {
            ProductPurchaseHelper.setPurchaseListeners(this)
            ProductPurchaseHelper.subscribeProduct(activity, plan.id, plan.offer_token)
        }
    }

    override fun onPurchasedSuccess(purchase: Purchase) {
        dismiss()
        onSuccess()
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {}
    override fun onPurchasedFound(productType: String, purchaseList: List<Purchase>?) {}
    override fun onPurchaseFailedOrDismiss(billingResult: BillingResult) {}
    override fun onBillingKeyNotFound(productId: String) {}
    override fun onPurchasedExpired(productType: String) {}
}
