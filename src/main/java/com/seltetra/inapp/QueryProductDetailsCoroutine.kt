/*
 * Suspends on the billing library's queryProductDetails extension and returns its
 * ProductDetailsResult, which holds the BillingResult and the details list.
 */
package com.seltetra.inapp

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails

suspend fun queryProductDetailsCoroutine(billingClient: BillingClient, queryProductDetailsParams: QueryProductDetailsParams): ProductDetailsResult =
    billingClient.queryProductDetails(queryProductDetailsParams)
