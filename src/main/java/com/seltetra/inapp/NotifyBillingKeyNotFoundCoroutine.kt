/*
 * Reports a missing product id to purchaseListener, if one is set.
 */
package com.seltetra.inapp

suspend fun notifyBillingKeyNotFoundCoroutine(productId: String) {
    ProductPurchaseHelper.purchaseListener?.onBillingKeyNotFound(productId)
}
