/*
 * Starts the SUBS purchase flow for productId with the given offerToken, passing
 * subscriptionProductKeys and the "subscribeProduct" label.
 */
package com.seltetra.inapp

import android.app.Activity
import com.android.billingclient.api.BillingClient

suspend fun subscribeProductCoroutine(activity: Activity, productId: String, offerToken: String) {
    ProductPurchaseHelper.launchPurchaseFlow(
        "subscribeProduct", activity, productId,
        offerToken, ProductPurchaseHelper.subscriptionProductKeys, BillingClient.ProductType.SUBS
    )
}
