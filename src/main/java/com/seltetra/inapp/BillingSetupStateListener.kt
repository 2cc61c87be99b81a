/*
 * Handles the billing client's connection callbacks. When setup finishes, it loads the product
 * keys and then the subscription keys, and tells the shared purchaseListener only after both have
 * called back. A disconnect is only logged.
 */
package com.seltetra.inapp

import android.content.Context
import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

class BillingSetupStateListener(private val context: Context) : BillingClientStateListener {
    override fun onBillingServiceDisconnected() {
        Log.i(ProductPurchaseHelper.TAG, "onBillingServiceDisconnected: =>> DISCONNECTED")
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        ProductPurchaseHelper.logResponseCode("onBillingSetupFinished: ", billingResult)
        // BILLING_UNAVAILABLE is treated like OK, so key loading and the listener callback still
        // run; any other response code stops here without notifying anyone.
        if ((billingResult.responseCode == BillingClient.BillingResponseCode.OK) || (billingResult.responseCode == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE)) {
            ProductPurchaseHelper.initProductsKeys(context) {
                ProductPurchaseHelper.initSubscriptionKeys(context) {
                    ProductPurchaseHelper.purchaseListener?.onBillingSetupFinished(billingResult)
                }
            }
        }
    }
}
