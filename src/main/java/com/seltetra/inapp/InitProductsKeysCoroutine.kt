package com.seltetra.inapp

import android.content.Context

/**
 * onSuccess is wrapped in launchBlockOnMain and runs only when initSubscriptions calls it back.
 */
suspend fun initProductsKeysCoroutine(context: Context, onSuccess: () -> Unit) {
    ProductPurchaseHelper.initSubscriptions(context) {
        ProductPurchaseHelper.launchBlockOnMain {
            onSuccess()
        }
    }
}
