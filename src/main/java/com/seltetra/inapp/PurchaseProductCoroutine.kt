/*
 * Starts the one-time INAPP purchase flow for productId, passing lifetimeProductKeys, a null offer
 * token and the "purchaseProduct" label.
 */
package com.seltetra.inapp

import android.app.Activity
import com.android.billingclient.api.BillingClient

suspend fun purchaseProductCoroutine(activity: Activity, productId: String) {
    ProductPurchaseHelper.launchPurchaseFlow(
        "purchaseProduct", activity, productId,
        null, ProductPurchaseHelper.lifetimeProductKeys, BillingClient.ProductType.INAPP
    )
}
