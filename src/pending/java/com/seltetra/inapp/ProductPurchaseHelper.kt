package com.seltetra.inapp

import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.acknowledgePurchase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object ProductPurchaseHelper {
    /**
     * Evaluates to null without sending a request when billingClient is null.
     */
    private suspend fun acknowledgePurchaseLambda(builder: AcknowledgePurchaseParams.Builder): BillingResult? =
        billingClient?.acknowledgePurchase(builder.build())

    private suspend fun purchaseHandlingLambda(purchase: Purchase) {
        // Acknowledgement is awaited before consumption, and only consumable purchases are
        // consumed.
        acknowledgePurchase(purchase)
        if (isConsumable) {
            consumePurchase(purchase)
        }
    }

    /**
     * The block runs later on the main thread, not before this function returns.
     */
    private fun launchBlockOnMain(block: () -> Unit) {
        CoroutineScope(Dispatchers.Main).launch {
            block()
        }
    }

    private suspend fun Context.runWithContextSuspend(function: () -> Unit) {
        initInAppProducts(this) {
            // Whatever thread the callback uses, function always runs on the main dispatcher.
            CoroutineScope(Dispatchers.Main).launch {
                function()
            }
        }
    }

    // Loads in-app products, then subscriptions, and finally runs the callback on the main thread.
    private suspend fun runContextSuspend(
        context: Context,
        function: () -> Unit
    ) {
        initInAppProducts(context) {
            CoroutineScope(Dispatchers.Main).launch {
                initSubscriptions(context, {
                    CoroutineScope(Dispatchers.Main).launch {
                        function()
                    }
                })
            }
        }
    }
}
