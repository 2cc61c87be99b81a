/*
 * Drives Google Play Billing for the app through one shared object: it connects a BillingClient,
 * loads product details for the configured one-time and subscription keys into a cached list of
 * ProductInfo rows, starts purchase flows and reports the results to one ProductPurchaseListener.
 * Callers connect with initBillingClient and fill the key lists with the key setters or
 * setPurchasePlanJson. They then call initProductsKeys, initSubscriptionKeys or initPurchaseKeys,
 * whose queries run through fetchProductDetails and end in processPurchaseQuery. Purchases made in
 * the store sheet come back through onPurchasesUpdated and handlePurchase, which notify the
 * listener and acknowledge. The client, listener, key lists and row cache are object-level state
 * shared by every caller, and the price helpers at the end turn formatted price strings into
 * discount figures.
 */
package com.seltetra.inapp

import android.app.Activity
import android.content.Context
import android.os.Parcelable
import android.os.SystemClock
import android.util.Log
import androidx.annotation.Keep
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchaseHistory
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seltetra.utility.getPaywallPurchaseDataModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager
import java.util.Calendar

/**
 * Holds all billing state for the process as a Kotlin object, so every screen sees the same
 * client, key lists and cached rows. initBillingClient is the only place that resets the cache and
 * the two plan flags.
 */
object ProductPurchaseHelper {
    /**
     * For an object, javaClass.simpleName yields the object's own class name, and every log line
     * below uses it as its tag.
     */
    internal val TAG = javaClass.simpleName
    /**
     * Stays null until initBillingClient runs. The query and purchase paths check isReady first
     * and stop, completing their callbacks, when it is null or not connected.
     */
    private var billingClient: BillingClient? = null
    /**
     * The single receiver of every billing event. Each call goes through a safe call, so with no
     * listener set the events are dropped silently. It is replaced by initBillingClient or
     * setPurchaseListeners.
     */
    internal var purchaseListener: ProductPurchaseListener? = null
    /**
     * Set by subscribeProduct and purchaseProduct to the value of their last call, and read only
     * by purchaseHandlingLambda to decide whether to consume after acknowledging.
     */
    private var isConsumable: Boolean = false
    /**
     * Product ids queried as one-time (INAPP) products and used to start one-time purchases;
     * setLifeTimeProductKey replaces the contents, while setPurchasePlanJson appends to them.
     */
    internal val lifetimeProductKeys = ArrayList<String>()
    /**
     * Product ids queried as subscriptions; setSubscriptionKey replaces the contents, while
     * setPurchasePlanJson appends keys of non-lifetime special offers. An empty list makes every
     * subscription step complete at once without any query.
     */
    internal val subscriptionProductKeys = ArrayList<String>()
    /**
     * elapsedRealtime in milliseconds of the last purchase update that was accepted. It starts at
     * 0 and moves only when an update passes the one-second gate in onPurchasesUpdated.
     */
    private var lastPurchaseTime: Long = 0
    /**
     * Becomes true once fetchProductDetails caches a new one-time row, and is reset to false by
     * initBillingClient.
     */
    var isLifetimePlanAdded: Boolean = false
    /**
     * Becomes true once fetchProductDetails caches a new subscription base-plan row, and is reset
     * to false by initBillingClient.
     */
    var isRegularPlanAdded: Boolean = false
    /**
     * Cache of priced rows built by fetchProductDetails: one row per one-time product
     * (deduplicated by id) and one per subscription base plan (deduplicated by basePlanId). Only
     * initBillingClient clears it. getProductInfo, the paywall getters, updateRenewalTime and
     * onPurchaseSuccess all read it.
     */
    private var productInfoList = ArrayList<ProductInfo>()

    @Keep
    @Parcelize
    data class ProductInfo(
        @Expose
        val id: String,
        @SerializedName("type")
        @Expose
        val type: String,
        @SerializedName("formatted_price")
        @Expose
        val basePlanId: String,
        @SerializedName("base_plan")
        @Expose
        val offer_token: String,
        @SerializedName("offer_token")
        @Expose
        val formattedPrice: String,
        @SerializedName("price_per_day")
        @Expose
        val pricePerDay: Float,
        @SerializedName("price_amount_micros")
        @Expose
        val priceAmountMicros: Long,
        @SerializedName("price_currency_code")
        @Expose
        val priceCurrencyCode: String,
        @SerializedName("billing_period")
        @Expose
        val billingPeriod: String,
        @SerializedName("billing_period_in_days")
        @Expose
        val billingPeriodInDays: Float,
        @SerializedName("free_trial_period")
        @Expose
        val freeTrialPeriod: String,
        @SerializedName("free_trial_in_days")
        @Expose
        val freeTrialInDays: Float,
        @SerializedName("renewal_time")
        @Expose
        var renewalTime: Long,
        @SerializedName("product_detail")
        @Expose
        val productDetail: @RawValue ProductDetails,
        @SerializedName("purchase_plan")
        @Expose
        val purchasePlan: @RawValue PaywallPurchaseModelResponse.MainPaywall.SubscriptionOfferItem?,
        @SerializedName("special_plan")
        @Expose
        val specialPlan: @RawValue PaywallPurchaseModelResponse.MainPaywall.SpecialOfferItem?,
        @SerializedName("colors")
        @Expose
        val colors: @RawValue PaywallPurchaseModelResponse.MainPaywall.Colors?,
        @SerializedName("colors")
        @Expose
        val subPaywall: @RawValue PaywallPurchaseModelResponse.SubPaywall?
    ) : Parcelable

    /**
     * Callback set through which every billing outcome reaches the app; an implementer must
     * provide all six.
     */
    interface ProductPurchaseListener {
        /**
         * Called only when the connection finishes with OK. A failed setup is just logged, so a
         * caller waiting on this gets no call at all on failure.
         */
        fun onBillingSetupFinished(billingResult: BillingResult)
        /**
         * Called from handlePurchase for each purchase in PURCHASED state delivered by a purchase
         * update, before its acknowledgement is started.
         */
        fun onPurchasedSuccess(purchase: Purchase)
        /**
         * Called with a null list when the store reports the item already owned at launch. It is
         * also called with the queried purchases when onPurchaseSuccess finds a cached row for the
         * first purchased product.
         */
        fun onPurchasedFound(productType: String, purchaseList: List<Purchase>?)
        /**
         * Called for any non-OK purchase update, including the user cancelling the store sheet.
         */
        fun onPurchaseFailedOrDismiss(billingResult: BillingResult)
        /**
         * Called on the main dispatcher with the requested id when the fresh detail query has no
         * matching product. A null id arrives as the string "null".
         */
        fun onBillingKeyNotFound(productId: String)
        /**
         * Called by handleExpiredPurchase when a purchase query, for the type last saved as owned,
         * returns nothing or fails.
         */
        fun onPurchasedExpired(productType: String)
    }

    /**
     * Resets the cache, builds a new client whose purchase updates go to onPurchasesUpdated with
     * this context, and starts connecting. Product loading has to wait for onBillingSetupFinished,
     * because until then isReady is false and every loader completes with nothing loaded.
     */
    fun initBillingClient(context: Context, purchaseListener: ProductPurchaseListener) {
        this.purchaseListener = purchaseListener
        // Clearing here means any reconnect also drops cached rows, so the loaders have to run
        // again before getProductInfo or the paywall getters return anything.
        productInfoList.clear()
        isLifetimePlanAdded = false
        isRegularPlanAdded = false
        // The library requires enablePendingPurchases before build. Pending purchases then arrive
        // in updates, but handlePurchase acts only on PURCHASED ones.
        billingClient = BillingClient.newBuilder(context)
            .enablePendingPurchases()
            .setListener { billingResult: BillingResult, list: List<Purchase>? -> onPurchasesUpdated(context, billingResult, list) }
            .build()
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Only success reaches the listener; any other code is logged with its name, and
                // the connection is left as it is.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    ProductPurchaseHelper.purchaseListener?.onBillingSetupFinished(billingResult)
                } else {
                    logResponseCode("onBillingClientSuccess: ", billingResult)
                }
            }

            override fun onBillingServiceDisconnected() {
                // Reconnects by rerunning initBillingClient with the current listener, which also
                // clears the cache and the plan flags. With no listener set there is no reconnect.
                ProductPurchaseHelper.purchaseListener?.let { initBillingClient(context, it) }
            }
        })
    }

    /**
     * Receives every purchase update from the store sheet, drops bursts, and either hands each
     * purchase to handlePurchase or reports the failure.
     */
    private fun onPurchasesUpdated(
        context: Context, billingResult: BillingResult,
        list: List<Purchase>?
    ) {
        // Ignore updates arriving within a second of the previous one
        if ((SystemClock.elapsedRealtime() - lastPurchaseTime) >= 1000) {
            // Only the first update in any one-second window is processed. For example, with the
            // last accepted update at 5000 ms, one at 5600 ms is dropped together with its
            // purchases. One at 6100 ms is accepted and moves the mark to 6100.
            lastPurchaseTime = SystemClock.elapsedRealtime()
        } else {
            return
        }
        // An OK result with a list sends each purchase on, while every other code, USER_CANCELED
        // included, goes to onPurchaseFailedOrDismiss.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            if (list != null) {
                for (purchase in list) {
                    purchase?.let { handlePurchase(context, it) }
                }
            } else {
                // An OK result with no list is only logged; the listener hears nothing.
                Log.i(TAG, "onPurchasesUpdated: =>> Response OK But Purchase List Null Found")
            }
        } else {
            purchaseListener?.onPurchaseFailedOrDismiss(billingResult)
            logResponseCode("onPurchasesUpdated: ", billingResult)
        }
    }

    /**
     * Replaces the one-time key list with the given ids. Empty strings are dropped, but repeated
     * ids are kept as given; for example, ("a", "", "a") leaves ["a", "a"].
     */
    fun setLifeTimeProductKey(vararg keys: String) {
        lifetimeProductKeys.removeAll(lifetimeProductKeys.toSet())
        lifetimeProductKeys.clear()
        val uniqueProductKeys = keys.filter { it.isNotEmpty() }
        lifetimeProductKeys.addAll(uniqueProductKeys)
    }

    /**
     * Same replacement rule for subscription ids: ("w", "", "m") leaves ["w", "m"]. Calling it
     * with no ids empties the list, so subscription loading then completes without querying.
     */
    fun setSubscriptionKey(vararg keys: String) {
        subscriptionProductKeys.removeAll(subscriptionProductKeys.toSet())
        subscriptionProductKeys.clear()
        val uniqueProductKeys = keys.filter { it.isNotEmpty() }
        subscriptionProductKeys.addAll(uniqueProductKeys)
    }

    /**
     * Stores both offer lists on the shared paywall model and appends product keys taken from the
     * special offers only. Subscription offers add no keys here, but they are matched later by
     * base plan id when subscription rows are built, so this must run before subscriptions load or
     * that match throws. Keys are appended, never cleared, so repeated calls repeat keys.
     */
    @Throws(Exception::class)
    fun setPurchasePlanJson(
        gsonSubscription: java.util.ArrayList<PaywallPurchaseModelResponse.MainPaywall.SubscriptionOfferItem>,
        gsonSpecial: java.util.ArrayList<PaywallPurchaseModelResponse.MainPaywall.SpecialOfferItem>
    ) {
        getPaywallPurchaseDataModel().mainPaywall.subscriptionOffer = gsonSubscription
        getPaywallPurchaseDataModel().mainPaywall.specialOffer = gsonSpecial

        // Special offers are split by their type string. For example, [{key "a", type "lifetime"},
        // {key "b", type "week"}] gives lifetime ["a"] and subscriptions ["b"]. Any type other
        // than exactly "lifetime" counts as a subscription.
        val lifetimeProducts =
            getPaywallPurchaseDataModel().mainPaywall.specialOffer.filter { it.type == "lifetime" }
                .map { it.key }
        val subscriptionProducts =
            getPaywallPurchaseDataModel().mainPaywall.specialOffer.filter { it.type != "lifetime" }
                .map { it.key }

        if (lifetimeProducts.isNotEmpty()) lifetimeProductKeys.addAll(lifetimeProducts)
        if (subscriptionProducts.isNotEmpty()) subscriptionProductKeys.addAll(subscriptionProducts)
    }

    /**
     * Swaps the receiver without touching the client; later events, and any reconnect, use the new
     * one.
     */
    fun setPurchaseListeners(listeners: ProductPurchaseListener) {
        purchaseListener = listeners
    }

    /**
     * Loads one-time product rows and then the current one-time purchases in a new main-dispatcher
     * coroutine. The callback runs once: from the purchase-query callback, or at once if the keys
     * are empty or the client is not ready.
     */
    fun initProductsKeys(context: Context, onInitializationComplete: () -> Unit) {
        CoroutineScope(Dispatchers.Main).launch {
            initInAppProducts(context) {
                onInitializationComplete.invoke()
            }
        }
    }

    /**
     * Runs the one-time load first and starts the subscription load only in its completion, so the
     * callback fires once, after both. The completion is a plain lambda, so a fresh coroutine is
     * needed to call the suspending initSubscriptions.
     */
    fun initPurchaseKeys(context: Context, onInitializationComplete: () -> Unit) {
        CoroutineScope(Dispatchers.Main).launch {
            initInAppProducts(context) {
                CoroutineScope(Dispatchers.Main).launch {
                    initSubscriptions(context) {
                        onInitializationComplete.invoke()
                    }
                }
            }
        }
    }

    /**
     * Loads subscription rows and the current subscription purchases, then runs the callback once;
     * initSubscriptions holds the early exits.
     */
    fun initSubscriptionKeys(context: Context, onInitializationComplete: () -> Unit) {
        CoroutineScope(Dispatchers.Main).launch {
            initSubscriptions(context) {
                onInitializationComplete.invoke()
            }
        }
    }

    /**
     * With no one-time keys it completes at once; otherwise it queries all of them as INAPP. The
     * "onetime" name is only a log prefix here, since one-time rows are typed "lifetime"
     * regardless.
     */
    private suspend fun initInAppProducts(
        context: Context,
        onComplete: () -> Unit,
    ) {
        if (lifetimeProductKeys.isNotEmpty()) {
            val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(lifetimeProductKeys.map {
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(it)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()
                })
                .build()
            fetchProductDetails(
                context,
                "onetime",
                queryProductDetailsParams,
                BillingClient.ProductType.INAPP,
                onComplete = onComplete
            )
        } else {
            onComplete()
        }
    }

    /**
     * Opens the store purchase sheet for one product. Details are queried fresh for every key of
     * the given type rather than read from the cache, and the one matching fProductId, ignoring
     * case, is used. The outcome does not come back here: a real purchase arrives later through
     * onPurchasesUpdated.
     */
    internal suspend fun launchPurchaseFlow(
        fMethodName: String,
        fActivity: Activity,
        fProductId: String?,
        fOfferToken: String?,
        fProductKey: ArrayList<String>,
        fProductType: String
    ) {
        // Ensure the billing client is ready
        if (billingClient?.isReady != true) {
            // When the client is not ready, showBillingNotReadyToastCoroutine runs on the main
            // dispatcher and no sheet is opened.
            CoroutineScope(Dispatchers.Main).launch {
                showBillingNotReadyToastCoroutine(fActivity)
            }
            Log.e(TAG, "$fMethodName: =>> The billing client is not ready")
            return
        }

        // apply makes queryProductDetails and launchBillingFlow resolve on the client itself.
        billingClient?.apply {
            // Build the query parameters for the product details
            val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(fProductKey.map {
                    // Every key is sent with the single fProductType, so an id that belongs to the
                    // other type yields no details and ends in onBillingKeyNotFound.
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(it)
                        .setProductType(fProductType)
                        .build()
                })
                .build()

            // Fetch product details asynchronously using Dispatchers.IO
            val productDetailsResult = withContext(Dispatchers.IO) {
                // The suspending query is moved to the IO dispatcher, and its result is awaited
                // before the lookup.
                queryProductDetails(queryProductDetailsParams)
            }

            // Find the product details for the specific product ID
            val productDetails =
                findProductDetails(fProductId, productDetailsResult.productDetailsList)

            // If product details are found, proceed with the purchase flow
            productDetails?.let { productDetail ->
                if (fOfferToken == null && fProductType == BillingClient.ProductType.SUBS) return@let

                // Build the product details parameters for the purchase
                val productDetailsParamsList = BillingFlowParams.ProductDetailsParams.newBuilder()
                    .apply {
                        // Reached only if details were found and, for subscriptions, an offer
                        // token was given. A subscription with a null token returns from let with
                        // Unit, so neither the sheet nor the not-found branch runs, and the call
                        // ends silently.
                        this.setProductDetails(productDetail)
                        // One-time purchases pass a null token, so only the product details are
                        // set for them.
                        fOfferToken?.let {
                            setOfferToken(it)
                        }
                    }
                    .build()

                // Build the billing flow parameters for the purchase
                val billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(listOf(productDetailsParamsList))
                    .build()

                // Launch the billing flow
                val billingResult = launchBillingFlow(fActivity, billingFlowParams)

                // launchBillingFlow's result only says whether the sheet could open, not whether
                // the user bought anything.
                when (billingResult.responseCode) {
                    BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                        // Item is already owned
                        Log.e(TAG, "$fMethodName: =>> ITEM_ALREADY_OWNED")
                        Log.i(TAG, "onPurchasedFound:002 $fProductType =>> ${null}")
                        // onPurchaseSuccess with a null list only logs and returns. The real
                        // effect of this branch is onPurchasedFound with a null list, plus the
                        // details log.
                        onPurchaseSuccess(fActivity, fProductType, null)
                        purchaseListener?.onPurchasedFound(fProductType, null)
                        logProductDetails(fMethodName, productDetail)
                    }

                    // OK here means the sheet opened; the purchase outcome comes later through
                    // onPurchasesUpdated.
                    BillingClient.BillingResponseCode.OK -> {
                        // Purchase is in progress
                        Log.e(TAG, "$fMethodName: =>> Purchase in Progress")
                    }

                    else -> {
                        // Other responses
                        logResponseCode(fMethodName, billingResult)
                    }
                }
            } ?: run {
                // Product details not found
                CoroutineScope(Dispatchers.Main).launch {
                    // The lookup found no match or the query returned no list, so the listener is
                    // told on the main dispatcher.
                    purchaseListener?.onBillingKeyNotFound(fProductId.toString())
                }
                Log.e(TAG, "$fMethodName: =>> Product Detail not found for product id:: $fProductId")
            }
        }
    }

    /**
     * Returns the first cached row whose id matches, ignoring case. A subscription with several
     * base plans has several rows under one id, and the one cached first is returned.
     */
    fun getProductInfo(id: String): ProductInfo? {
        return productInfoList.find { it.id.equals(id, true) }
    }

    /**
     * Acts only on PURCHASED purchases: it logs the ids that are configured keys, notifies
     * onPurchasedSuccess, then acknowledges on the IO dispatcher. Pending or other states reach
     * neither the listener nor acknowledgement here. This path does not consume, whatever
     * isConsumable holds.
     */
    private fun handlePurchase(context: Context, purchase: Purchase) {
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            purchase.products.forEach { productId ->
                when {
                    // Both branches only log the id.
                    lifetimeProductKeys.contains(productId) -> {
                        Log.i(TAG, "handlePurchase: =>> productId -> $productId")
                    }

                    subscriptionProductKeys.contains(productId) -> {
                        Log.i(TAG, "handlePurchase: =>> productId -> $productId")
                    }
                }
            }

            Log.i(TAG, "onPurchasedFound:003 onPurchasedSuccess =>> $purchase")
            purchaseListener?.onPurchasedSuccess(purchase)
        }

        // Acknowledgement runs after the listener call and does not hold it up; its result is only
        // logged.
        CoroutineScope(Dispatchers.IO).launch {
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                if (!purchase.isAcknowledged) {
                    acknowledgePurchase(purchase)
                }
            }
        }
    }

    /**
     * Records ownership from a purchase query. It sets renewal times on cached subscription rows,
     * saves the first product of the first purchase and the product type to preferences, then
     * notifies onPurchasedFound once for each cached row carrying that product id. Callers pass
     * either null, which returns after the first log, or a non-empty list, so the [0] lookups
     * below always have an element.
     */
    private fun onPurchaseSuccess(context: Context, fProductType: String, fPurchases: MutableList<Purchase>?) {
        Log.e(TAG, "onPurchased: Purchase Success $fProductType")
        if (fPurchases == null) return
        for (purchase in fPurchases) {
            Log.i(TAG, "getPackageName: =>> ${purchase.packageName}")
            Log.i(TAG, "getPurchaseToken: =>> ${purchase.purchaseToken}")
            Log.i(TAG, "getOriginalJson: =>> ${purchase.originalJson}")
            Log.i(TAG, "getPurchaseTime: =>> ${purchase.purchaseTime}")
            if (fProductType != BillingClient.ProductType.INAPP) {
                for (ids in purchase.products) {
                    Log.i(TAG, "ids: =>> $ids")
                    // Each subscription product must already be cached, since the !! throws
                    // otherwise. The period string from parseBillingPeriod is trimmed first: "P1M"
                    // is stored as " Month". Without the trim, getRenewalTime would split on the
                    // leading space and fail parsing an empty count. Trimmed, "Month" adds one
                    // month to purchaseTime.
                    updateRenewalTime(
                        ids,
                        getRenewalTime(purchase.purchaseTime, getProductInfo(ids)!!.billingPeriod.trim())
                    )
                }
            }
        }
        // Only the first product of the first purchase is stored, whatever else the list holds.
        PreferenceManager.saveData(
            context,
            PreferenceKeys.PURCAHSE_KEY,
            fPurchases[0].products[0]
        )
        Log.i(TAG, "onPurchasedFound:001 $fProductType =>> ${fPurchases}")
        // handleExpiredPurchase compares against this saved type later, so expiry is reported only
        // for the type stored here.
        context.saveValue("productType", fProductType)
        // Matching is exact-case here, unlike getProductInfo. For example, a subscription id with
        // two cached base plans makes the listener fire twice, while an id with no cached row
        // saves preferences but notifies nothing.
        for (productInfo in productInfoList) {
            if (productInfo.id == fPurchases[0].products[0]) {
                Log.e(TAG, "onPurchased: found-001")
                PreferenceManager.saveData(
                    context,
                    PreferenceKeys.PURCAHSE_KEY,
                    fPurchases[0].products[0]
                )
                context.saveValue("productType", fProductType)
                // Only the INAPP and SUBS types notify, and both pass the whole purchase list.
                if (fProductType == BillingClient.ProductType.INAPP) {
                    purchaseListener?.onPurchasedFound(fProductType, fPurchases)
                } else if (fProductType == BillingClient.ProductType.SUBS) {
                    purchaseListener?.onPurchasedFound(fProductType, fPurchases)
                }
            }
        }
    }

    /**
     * Completes at once when there are no subscription keys or the client is not ready. Otherwise
     * it reads the subscription purchase history, collects every product id in it, and continues
     * in querySubscriptions, passing an empty id list when the history call fails.
     */
    internal suspend fun initSubscriptions(context: Context, onComplete: () -> Unit) {
        if (subscriptionProductKeys.isEmpty()) {
            onComplete()
        } else {
            val queryPurchaseHistoryAsync = QueryPurchaseHistoryParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build()

            if (billingClient?.isReady != true) {
                Log.e(TAG, "initSubscription: =>> The billing client is not ready")
                onComplete()
                return
            }
            billingClient?.let { client ->
                val purchaseHistory = client.queryPurchaseHistory(queryPurchaseHistoryAsync)
                val fPurchasedHistory = purchaseHistory.purchaseHistoryRecordList

                if (purchaseHistory.billingResult.responseCode == BillingClient.BillingResponseCode.OK && fPurchasedHistory != null) {
                    val purchaseHistoryIds = arrayListOf<String>()
                    for (history in fPurchasedHistory) {
                        // A record with several products contributes all of them, and ids repeat
                        // across records as they appear.
                        history.products.let { purchaseHistoryIds.addAll(it) }
                    }
                    querySubscriptions(context, purchaseHistoryIds, onComplete)
                } else {
                    querySubscriptions(context, arrayListOf(), onComplete)
                }
            }
        }
    }

    /**
     * Builds the SUBS query from all subscription keys and hands it to fetchProductDetails with
     * the method name "sub", which becomes the type of every subscription row.
     */
    private suspend fun querySubscriptions(
        context: Context,
        historyList: ArrayList<String>,
        onComplete: () -> Unit
    ) {
        if (subscriptionProductKeys.isNotEmpty()) {
            val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(subscriptionProductKeys.map {
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(it)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                })
                .build()
            fetchProductDetails(
                context,
                "sub",
                queryProductDetailsParams,
                BillingClient.ProductType.SUBS,
                historyList,
                onComplete
            )
        } else {
            onComplete()
        }
    }

    /**
     * Turns the detail query result into cached rows, then always asks for current purchases of
     * the same type, whether or not details loaded. onComplete runs directly when the client is
     * not ready. Otherwise it runs from processPurchaseQuery inside the purchase query's callback,
     * after this function has already returned.
     */
    private suspend fun fetchProductDetails(
        context: Context,
        methodName: String,
        queryProductDetailsParams: QueryProductDetailsParams,
        productType: String,
        historyList: ArrayList<String>? = arrayListOf(),
        onComplete: () -> Unit
    ) {
        if (billingClient?.isReady != true) {
            Log.e(TAG, "$methodName: =>> The billing client is not ready")
            onComplete()
            return
        }

        billingClient?.let { client ->
            val productDetailsResultAsync = client.queryProductDetails(queryProductDetailsParams)
            val productDetailsResult = productDetailsResultAsync

            // A non-OK detail result skips row building but not the purchase query below.
            if (productDetailsResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                val fProductList = productDetailsResult.productDetailsList

                if (fProductList != null) {

                    // One-time rows: each product yields at most one row, keyed by product id,
                    // with a fixed "One Time Purchase" period of one day and no trial.
                    if (productType == BillingClient.ProductType.INAPP) {

                        for (ProductDetail in fProductList) {
                            val productID = ProductDetail.productId

                            // Without one-time offer details the row is still built, with 0 micros
                            // and "Not Found" texts.
                            val priceAmountMicros = ProductDetail.oneTimePurchaseOfferDetails?.priceAmountMicros ?: 0L
                            val priceCurrencyCode = ProductDetail.oneTimePurchaseOfferDetails?.priceCurrencyCode ?: "Not Found"

                            val billingPeriod = "One Time Purchase"
                            val billingPeriodInDays = 1f
                            val freeTrialPeriod = "Not Found"
                            val freeTrialInDays = 0f

                            val formattedPrice   =  ProductDetail.oneTimePurchaseOfferDetails?.formattedPrice ?: "Not Found"
                            // Long division drops the fraction: 4,990,000 micros gives 4, and
                            // dividing by 1f gives a pricePerDay of 4.0.
                            val finalPrice = priceAmountMicros / 1000000
                            val pricePerDay = finalPrice / billingPeriodInDays

                            val renewalTime = 0L

                            Log.i(TAG, "initProductParams: =>> ++++++++++++++++++++++++++++++++++" )
                            Log.i(TAG, "initProductParams: =>> productID ->${productID}<--" )
                            Log.i(TAG, "initProductParams: =>> formattedPrice ->${formattedPrice}<--" )
                            Log.i(TAG, "initProductParams: =>> priceAmountMicros ->${priceAmountMicros}<--" )
                            Log.i(TAG, "initProductParams: =>> priceCurrencyCode ->${priceCurrencyCode}<--" )
                            Log.i(TAG, "initProductParams: =>> billingPeriod ->${billingPeriod}<--" )
                            Log.i(TAG, "initProductParams: =>> billingPeriodInDays ->${billingPeriodInDays}<--" )
                            Log.i(TAG, "initProductParams: =>> freeTrialPeriod ->${freeTrialPeriod}<--" )
                            Log.i(TAG, "initProductParams: =>> freeTrialInDays ->${freeTrialInDays}<--" )
                            Log.i(TAG, "initProductParams: =>> productDetail ->${ProductDetail}<--" )
                            // The special offer whose key equals this id, or null, becomes the
                            // row's specialPlan. colors and subPaywall are copied from the shared
                            // model into every row.
                            val data = getPaywallPurchaseDataModel().mainPaywall.specialOffer.firstOrNull { it.key == productID }

                            val colors = getPaywallPurchaseDataModel().mainPaywall.colors
                            val subPaywall = getPaywallPurchaseDataModel().subPaywall

                            if (!productInfoList.any { it.id == productID }) {
                                // Each price has every ".00" removed: "$5.00" becomes "$5", while
                                // "$4.99" is unchanged.
                                productInfoList.add(
                                    ProductInfo(
                                        productID,
                                        "lifetime",
                                        "",
                                        "",
                                        formattedPrice.replace(".00",""),
                                        pricePerDay,
                                        priceAmountMicros,
                                        priceCurrencyCode,
                                        billingPeriod,
                                        billingPeriodInDays,
                                        freeTrialPeriod,
                                        freeTrialInDays,
                                        renewalTime,
                                        ProductDetail,
                                        null,
                                        data,
                                        colors,
                                        subPaywall
                                    )
                                )
                                // Set only when a new row is added, so a repeat load that finds
                                // every id already cached leaves it as it was.
                                isLifetimePlanAdded = true
                            }
                            logProductDetails(methodName, ProductDetail)
                        }
                    } else if (productType == BillingClient.ProductType.SUBS) {
                        // Subscription rows: each offer of each product is considered, but a row
                        // is added only for a base plan id not cached yet. So the first offer
                        // listed for a base plan wins, and a base plan id already cached under
                        // another product is skipped too.
                        for (ProductDetail in fProductList) {
                                val productID = ProductDetail.productId
                                // The !! treats subscription products as always having offer
                                // details; a null there throws.
                                for (offerDetail in ProductDetail.subscriptionOfferDetails!!) {

                                    val offerToken = offerDetail.offerToken
                                    val basePlanId = offerDetail.basePlanId

                                    if (!productInfoList.any { it.basePlanId == basePlanId }) {

                                        var formattedPrice: String?
                                        var priceAmountMicros: Long?
                                        var priceCurrencyCode: String?
                                        var billingPeriod: String?
                                        var billingPeriodInDays: Float?
                                        var freeTrialPeriod: String?
                                        var freeTrialInDays: Float?
                                        var renewalTime: Long?

                                        val pricingPhaseList =
                                            offerDetail.pricingPhases?.pricingPhaseList

                                        // A single-phase offer is a plain base plan, and its
                                        // phases with a nonzero price give the price and period.
                                        // For example, one phase "P1M" at 9,990,000 micros gives
                                        // the period " Month" and 30 days. A single free phase
                                        // leaves "Not Found", 0 micros and 1 day.
                                        if (offerDetail.pricingPhases != null && pricingPhaseList?.size == 1) {
                                            val renewal =
                                                pricingPhaseList.filter { it.priceAmountMicros.toString() != "0" }
                                            formattedPrice =
                                                renewal?.firstOrNull()?.formattedPrice
                                                    ?: "Not Found"
                                            priceAmountMicros =
                                                renewal?.firstOrNull()?.priceAmountMicros ?: 0L
                                            priceCurrencyCode =
                                                renewal?.firstOrNull()?.priceCurrencyCode
                                                    ?: "Not Found"

                                            // billing
                                            billingPeriod = if (renewal.isNotEmpty()) {
                                                renewal[0].billingPeriod?.let {
                                                    it.parseBillingPeriod().first
                                                } ?: "Not Found"
                                            } else "Not Found"

                                            billingPeriodInDays = if (renewal.isNotEmpty()) {
                                                renewal[0].billingPeriod?.let {
                                                    it.parseBillingPeriod().second
                                                } ?: 1f
                                            } else 1f
                                            freeTrialPeriod = "Not Found"
                                            freeTrialInDays = 0f
                                            renewalTime = 0L

                                        } else {
                                            // Otherwise the second phase is read as the paid price
                                            // and the first as the trial. Phases [P1W at 0, P1M at
                                            // 9,990,000] take the price from the monthly phase,
                                            // with " Month" and 30 days, and give a trial of "
                                            // Week" and 7 days. With three phases the second is
                                            // used, not the last, and an empty or missing list
                                            // gives "Not Found" values.
                                            formattedPrice =
                                                if (!pricingPhaseList.isNullOrEmpty()) {
                                                    pricingPhaseList[1].formattedPrice
                                                        ?: "Not Found"
                                                } else "Not Found"

                                            priceAmountMicros =
                                                if (!pricingPhaseList.isNullOrEmpty()) {
                                                    pricingPhaseList[1].priceAmountMicros
                                                } else 0L

                                            priceCurrencyCode =
                                                if (!pricingPhaseList.isNullOrEmpty()) pricingPhaseList[1].priceCurrencyCode
                                                    ?: "Not Found" else "Not Found"
                                            // billing
                                            billingPeriod = if (!pricingPhaseList.isNullOrEmpty()) {
                                                pricingPhaseList[1].billingPeriod?.let {
                                                    it.parseBillingPeriod().first
                                                } ?: "Not Found"
                                            } else "Not Found"

                                            billingPeriodInDays =
                                                if (!pricingPhaseList.isNullOrEmpty()) {
                                                    pricingPhaseList[1].billingPeriod?.let {
                                                        it.parseBillingPeriod().second
                                                    } ?: 1f
                                                } else 1f

                                            // free trial
                                            freeTrialPeriod = if (!pricingPhaseList.isNullOrEmpty()) {
                                                pricingPhaseList[0].billingPeriod?.let {
                                                    it.parseBillingPeriod().first
                                                } ?: "Not Found"
                                            } else "Not Found"
                                            freeTrialInDays = if (!pricingPhaseList.isNullOrEmpty()) {
                                                pricingPhaseList[0].billingPeriod?.let {
                                                    it.parseBillingPeriod().second
                                                } ?: 0f
                                            } else 0f

                                            renewalTime = 0L
                                        }

                                        // Both branches assign the micros, so the !! holds here.
                                        // 9,990,000 micros gives 9 by Long division, and 9 / 30f
                                        // makes pricePerDay 0.3.
                                        val finalPrice = priceAmountMicros!! / 1000000
                                        val pricePerDay = (finalPrice / billingPeriodInDays)

                                        val colors = getPaywallPurchaseDataModel().mainPaywall.colors
                                        val subPaywall = getPaywallPurchaseDataModel().subPaywall

                                        Log.i(TAG, "initProductParams: =>> ++++++++++++++++++++++++++++++++++" )
                                        Log.i(TAG, "initProductParams: =>> basePlanId ->${basePlanId}<--" )
                                        Log.i(TAG, "initProductParams: =>> productID ->${productID}<--" )
                                        Log.i(TAG, "initProductParams: =>> formattedPrice ->${formattedPrice}<--" )
                                        Log.i(TAG, "initProductParams: =>> priceAmountMicros ->${priceAmountMicros}<--" )
                                        Log.i(TAG, "initProductParams: =>> priceCurrencyCode ->${priceCurrencyCode}<--" )
                                        Log.i(TAG, "initProductParams: =>> billingPeriod ->${billingPeriod}<--" )
                                        Log.i(TAG, "initProductParams: =>> billingPeriodInDays ->${billingPeriodInDays}<--" )
                                        Log.i(TAG, "initProductParams: =>> freeTrialPeriod ->${freeTrialPeriod}<--" )
                                        Log.i(TAG, "initProductParams: =>> freeTrialInDays ->${freeTrialInDays}<--" )
                                        Log.i(TAG, "initProductParams: =>> productDetail ->${ProductDetail}<--" )

                                        if (!productInfoList.any { it.id == productID && it.basePlanId == basePlanId }) {
                                            // The purchasePlan is the first subscription offer
                                            // whose basePlan equals this base plan id. first
                                            // throws when setPurchasePlanJson supplied no such
                                            // offer, and the exception leaves the load before
                                            // onComplete. The price also loses every ".00".
                                            productInfoList.add(
                                                ProductInfo(
                                                    productID,
                                                    methodName,
                                                    basePlanId,
                                                    offerToken,
                                                    formattedPrice.replace(".00",""),
                                                    pricePerDay,
                                                    priceAmountMicros,
                                                    priceCurrencyCode,
                                                    billingPeriod,
                                                    billingPeriodInDays,
                                                    freeTrialPeriod,
                                                    freeTrialInDays,
                                                    renewalTime,
                                                    ProductDetail,
                                                    getPaywallPurchaseDataModel().mainPaywall.subscriptionOffer.first { it.basePlan == basePlanId },
                                                    null,
                                                    colors,
                                                    subPaywall
                                                )
                                            )
                                            // Set only when a new subscription row is added.
                                            isRegularPlanAdded = true
                                        }
                                        // Logged once per offer, so a product with several offers
                                        // prints its full details several times.
                                        logProductDetails(methodName, ProductDetail)
                                }
                            }
                        }
                    }
                }
            } else {
                // Logged under the response name; the purchase query below still runs and
                // completes the caller.
                logResponseCode("$methodName: ", productDetailsResult.billingResult)
            }

            // Purchases are queried for the same product type, so one-time and subscription
            // ownership are checked separately.
            val purchasesParams = QueryPurchasesParams.newBuilder()
                .setProductType(productType)
                .build()

            // The async listener runs processPurchaseQuery, which ends by calling onComplete.
            client.queryPurchasesAsync(purchasesParams)
            { result: BillingResult, list: MutableList<Purchase> ->
                processPurchaseQuery(context, productType, methodName, onComplete, result, list)
            }
        }
    }

    /**
     * Turns the purchase query into ownership or expiry. OK or ITEM_ALREADY_OWNED with purchases
     * goes to onPurchaseSuccess. An empty list, or any other code, goes to handleExpiredPurchase,
     * so a failed query can report expiry as well. onComplete runs after either branch.
     */
    private fun processPurchaseQuery(
        context: Context,
        fProductType: String,
        methodName: String,
        onComplete: () -> Unit,
        billingResult: BillingResult,
        fPurchases: MutableList<Purchase>
    ) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK, BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                if (!fPurchases.isNullOrEmpty()) {
                    onPurchaseSuccess(context, fProductType, fPurchases)
                } else {
                    handleExpiredPurchase(context, fProductType)
                    Log.i(TAG, "$methodName: =>> Purchases History Not Found")
                }
            }
            else -> {
                handleExpiredPurchase(context, fProductType)
                logResponseCode("$methodName: ", billingResult)
            }
        }

        onComplete()
    }

    /**
     * Matches on product id, ignoring case; a null id or list gives null, which launchPurchaseFlow
     * treats as not found.
     */
    private fun findProductDetails(
        productId: String?,
        productDetailsList: List<ProductDetails>?
    ): ProductDetails? {
        return productDetailsList?.firstOrNull { it.productId.equals(productId, true) }
    }

    /**
     * Acknowledges a purchased, unacknowledged purchase on the IO dispatcher and logs the outcome
     * under its response name, OK included. Without a client the result is null and a not-found
     * line is logged. The purchase is logged in every case.
     */
    private suspend fun acknowledgePurchase(purchase: Purchase) {

        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged) {

                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()

                    .setPurchaseToken(purchase.purchaseToken)

                val acknowledgePurchaseResult = withContext(Dispatchers.IO) {
                    billingClient?.acknowledgePurchase(acknowledgePurchaseParams.build())
                }
                acknowledgePurchaseResult?.let {
                    logResponseCode("acknowledgePurchase: ", it)
                } ?: run {
                    Log.e(TAG, "acknowledgePurchase: =>> Not Found Any Purchase Result")
                }
            }
        }

        purchase.logPurchaseDetails()
    }

    /**
     * Consumes by purchase token and logs the result code; with no client nothing is sent or
     * logged. Only purchaseHandlingLambda calls it, after acknowledgement.
     */
    private suspend fun consumePurchase(purchase: Purchase) {

        val consumePurchaseParams =
            ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()

        val consumePurchaseResult = billingClient?.consumePurchase(consumePurchaseParams)

        consumePurchaseResult?.let {
            logResponseCode("consumePurchase: ", it.billingResult)
        }
    }

    /**
     * Maps a response code to its name and logs it with the debug message at error level, whatever
     * the code. It returns the name lowercased: USER_CANCELED gives "user_canceled", OK gives
     * "result ok", and an unlisted code gives "undefined error". Callers here ignore the return
     * value.
     */
    fun logResponseCode(responseMsg: String, billingResult: BillingResult): String {
        val errorCode = when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> "ITEM_ALREADY_OWNED"
            BillingClient.BillingResponseCode.OK -> "RESULT OK"
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> "BILLING_UNAVAILABLE"
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> "SERVICE_UNAVAILABLE"
            BillingClient.BillingResponseCode.ERROR -> "ERROR"
            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> "FEATURE_NOT_SUPPORTED"
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> "SERVICE_DISCONNECTED"
            BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> "SERVICE_TIMEOUT"
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> "ITEM_NOT_OWNED"
            BillingClient.BillingResponseCode.USER_CANCELED -> "USER_CANCELED"
            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> "DEVELOPER_ERROR"
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> "ITEM_UNAVAILABLE"
            else -> "unDefined Error"
        }

        Log.e(
            TAG,
            "$responseMsg :: \nerrorCode::${errorCode},\nMessage::${billingResult.debugMessage}"
        )
        return errorCode.lowercase()
    }

    /**
     * Writes to the private "default" preferences file; apply updates memory at once and writes to
     * disk in the background.
     */
    private fun Context.saveValue(key: String, value: String) {
        return getSharedPreferences("default", Context.MODE_PRIVATE)
            .edit().putString(key, value).apply()
    }

    /**
     * Reads the same "default" file; a missing key gives "", which matches no product type.
     */
    private fun Context.getSavedValue(key: String): String {
        return getSharedPreferences(// spName
            "default",
            Context.MODE_PRIVATE
        ).getString(key, "")!!
    }

    /**
     * Dumps a product at warning level: identity fields, the one-time offer if any, then each
     * subscription offer with every pricing phase, indexed so that several offers can be told
     * apart.
     */
    private fun logProductDetails(fMethodName: String, fProductDetail: ProductDetails) {
        Log.w(TAG, "\n")
        Log.w(
            TAG,
            "$fMethodName: <<<-----------------   \"${fProductDetail.productId}\" Product Details   ----------------->>>"
        )
        Log.w(TAG, "$fMethodName: Product Id:: ${fProductDetail.productId}")
        Log.w(TAG, "$fMethodName: Name:: ${fProductDetail.name}")
        Log.w(TAG, "$fMethodName: Title:: ${fProductDetail.title}")
        Log.w(TAG, "$fMethodName: Description:: ${fProductDetail.description}")
        Log.w(TAG, "$fMethodName: Product Type:: ${fProductDetail.productType}")
        fProductDetail.oneTimePurchaseOfferDetails?.let {
            Log.w(TAG, "\n")
            Log.w(
                TAG,
                "$fMethodName: <<<-----------------   Life-Time Purchase Product Price Details   ----------------->>>"
            )
            Log.w(
                TAG, "$fMethodName: Price Amount Micros:: ${
                    it.priceAmountMicros
                }"
            )
            Log.w(TAG, "$fMethodName: Formatted Price:: ${it.formattedPrice}")
            Log.w(TAG, "$fMethodName: Price Currency Code:: ${it.priceCurrencyCode}")
            Log.w(
                TAG,
                "$fMethodName: <<<-----------------   End of Life-Time Purchase Product Price Details   ----------------->>>"
            )
        }

        fProductDetail.subscriptionOfferDetails?.let { offerDetails ->
            if (offerDetails.isNotEmpty()) {
                for ((index, shareIt) in offerDetails.withIndex()) {
                    Log.w(
                        TAG,
                        "$fMethodName: <<<-----------------   Product Offer Details of Index:: $index   ----------------->>>"
                    )
                    Log.w(TAG, "$fMethodName: Offer Token:: ${shareIt.offerToken}")
                    Log.w(TAG, "$fMethodName: Offer Tags:: ${shareIt.offerTags}")

                    // Phases print in the order the store lists them, the same order
                    // fetchProductDetails reads with [0] and [1].
                    val pricePhasesList = shareIt.pricingPhases.pricingPhaseList
                    if (pricePhasesList.isNotEmpty()) {
                        for ((index2, it) in pricePhasesList.withIndex()) {
                            Log.w(
                                TAG,
                                "$fMethodName: <<<-----------------   Product Offer Price Details of Index:: $index2   ----------------->>>"
                            )
                            Log.w(TAG, "$fMethodName: Billing Period:: ${it.billingPeriod}")
                            Log.w(TAG, "$fMethodName: Formatted Price:: ${it.formattedPrice}")
                            Log.w(TAG, "$fMethodName: Price Amount Micros:: ${
                                it.priceAmountMicros
                            }")
                            Log.w(TAG, "$fMethodName: Price Currency Code:: ${it.priceCurrencyCode}")
                            Log.w(TAG, "$fMethodName: Recurrence Mode:: ${it.recurrenceMode}")
                            Log.w(TAG, "$fMethodName: Billing Cycle Count:: ${
                                it.billingCycleCount
                            }")
                            Log.w(
                                TAG,
                                "$fMethodName: <<<-----------------   End of Product Offer Price Details of Index:: $index2   ----------------->>>"
                            )
                        }
                    }
                    Log.w(
                        TAG,
                        "$fMethodName: <<<-----------------   End of Product Offer Details of Index:: $index   ----------------->>>"
                    )
                }
            }
        }

        Log.w(
            TAG,
            "$fMethodName: <<<-----------------   End of \"${fProductDetail.productId}\" Product Details   ----------------->>>"
        )
    }

    /**
     * Logs a purchase field by field. The price comes from the cache via getProductInfo and prints
     * "null" for a product not loaded yet.
     */
    private fun Purchase.logPurchaseDetails() {
        Log.w(TAG, "<<<-----------------   Purchase Details   ----------------->>>")
        Log.w(TAG, "Order Id: ${this.orderId}")
        Log.w(TAG, "Original Json: ${this.originalJson}")
        Log.w(TAG, "Package Name: ${this.packageName}")
        Log.w(TAG, "Purchase Token: ${this.purchaseToken}")
        Log.w(TAG, "Signature: ${this.signature}")
        this.products.forEach {
            Log.w(TAG, "Products: $it")
            val productInfo = getProductInfo(it)
            Log.w(TAG, "Price: ${productInfo?.formattedPrice}")
        }
        Log.w(TAG, "Purchase State: ${this.purchaseState.getPurchaseStateName()}")
        Log.w(TAG, "Quantity: ${this.quantity}")
        Log.w(TAG, "Purchase Time: ${this.purchaseTime}")
        Log.w(TAG, "Acknowledged: ${this.isAcknowledged}")
        Log.w(TAG, "AutoRenewing: ${this.isAutoRenewing}")
        Log.w(TAG, "<<<-----------------   End of Purchase Details   ----------------->>>")
    }

    /**
     * Names a purchase state for logs; any other value prints "Unknown".
     */
    private fun Int.getPurchaseStateName(): String {
        return when (this) {
            Purchase.PurchaseState.PENDING -> "PENDING"
            Purchase.PurchaseState.PURCHASED -> "PURCHASED"
            Purchase.PurchaseState.UNSPECIFIED_STATE -> "UNSPECIFIED_STATE"
            else -> "Unknown"
        }
    }

    /**
     * Reports expiry only when the type saved by onPurchaseSuccess equals this one, ignoring case.
     * With "subs" saved, an empty one-time query says nothing, while an empty subscription query
     * calls onPurchasedExpired("subs"). The saved type is not cleared, so each later empty query
     * repeats the call.
     */
    private fun handleExpiredPurchase(context: Context, fProductType: String) {
        Log.i(TAG, "onPurchasedFound:004 onExpired =>> $fProductType")
        val type = context.getSavedValue("productType")
        if (type.equals(fProductType, true)) {
            if (fProductType == BillingClient.ProductType.INAPP) {
                purchaseListener?.onPurchasedExpired(fProductType)
            } else if (fProductType == BillingClient.ProductType.SUBS) {
                purchaseListener?.onPurchasedExpired(fProductType)
            }
        }
    }

    /**
     * Adds one billing period to the purchase time. "Not Found" returns the purchase time
     * unchanged, and "Month" adds one month. "2 Week" splits at the space into count 2 and unit
     * "Week", then adds 14 days. A unit other than Day, Week, Month or Year adds nothing, and the
     * !! requires a non-null time.
     */
    private fun getRenewalTime(purchaseDate: Long?, period: String): Long {
        Log.i(TAG, "getRenewalTime:period:$period")
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = purchaseDate!!
        if (!period.equals("Not Found", true)) {

            var count = 1
            var duration = period.trim()


            if (period.contains(" ")) {
                // A count that is not a number throws NumberFormatException from toInt, and
                // nothing here catches it.
                count = period.substring(0, period.indexOf(" ")).trim().toInt()
                duration = period.substring(period.indexOf(" ")).trim()
            }
            Log.i(TAG, "getRenewalTime:period:$period")
            Log.i(TAG, "getRenewalTime:prefix:$duration")
            Log.i(TAG, "getRenewalTime:num:$count")

            if (duration.equals("Day", true)) {
                calendar.add(Calendar.DAY_OF_MONTH, count)
            } else if (duration.equals("Week", true)) {
                // Adding to WEEK_OF_MONTH moves the date by seven days per count, crossing month
                // ends.
                calendar.add(Calendar.WEEK_OF_MONTH, count)
            } else if (duration.equals("Month", true)) {
                calendar.add(Calendar.MONTH, count)
            } else if (duration.equals("Year", true)) {
                calendar.add(Calendar.YEAR, count)
            }

        }
        return calendar.timeInMillis
    }

    /**
     * Every row with this id, ignoring case, gets the same time, so all base plans of one
     * subscription share one renewal time.
     */
    private fun updateRenewalTime(id: String, renewalDate: Long) {
        for (i in productInfoList.indices) {
            if (productInfoList[i].id.equals(id, true)) {
                productInfoList[i].renewalTime = renewalDate
            }
        }
    }

    /**
     * Returns a new list ordered by price in micros, cheapest first; the cache keeps its own
     * order.
     */
    fun getAllPaywallPlan(): List<ProductInfo> {
        val sortedList = productInfoList.sortedBy { it.priceAmountMicros }
        return sortedList
    }

    /**
     * Joins rows with a visible special plan to rows whose purchase plan is visible or visible
     * with lifetime, then sorts by price. One-time rows never have a purchasePlan and subscription
     * rows never have a specialPlan, so no row appears in both parts.
     */
    fun getFilterPaywallPlan(): List<ProductInfo> {
        return (productInfoList.filter {
            it.specialPlan != null && it.specialPlan.isVisible == 1
        } + productInfoList.filter {
            it.purchasePlan != null && (it.purchasePlan.isVisible == 1 || it.purchasePlan.isVisibleWithLifetime == 1)
        }).sortedBy { it.priceAmountMicros }
    }

    /**
     * Compares four weeks of the weekly price with the monthly price. For example, "$2.99" and
     * "$9.96" give 4 × 2.99 = 11.96, and (11.96 − 9.96) / 11.96 × 100 gives 16.72 after
     * truncating. The label is the weekly string with "2.99" swapped for the month's weekly share,
     * 9.96 / 4 = "2.49", giving "$2.49".
     */
    fun getWeekBaseMonthlyDiscount(
        weekPrice: String,
        monthPrice: String,
        onDiscountCalculated: (Double, String) -> Unit
    ) {
        val baseRatePerWeek = weekPrice.parsePriceToDouble()
        val baseRatePerMonth = monthPrice.parsePriceToDouble()
        val totalBaseRatePerMonth = baseRatePerWeek * 4
        // Multiplying by 100 again, cutting with toInt and dividing by 100.0 truncates to two
        // decimals rather than rounding: 16.7224 becomes 16.72, and 16.729 also becomes 16.72.
        val discount =
            ((totalBaseRatePerMonth - baseRatePerMonth) / totalBaseRatePerMonth * 100 * 100).toInt() / 100.0
        val formattedPerMonth = "%.2f".format(baseRatePerWeek)
        val formattedPerWeekInMonth = "%.2f".format(baseRatePerMonth / 4)
        // The swap finds the parsed price only as two-decimal text; a price string without that
        // exact text comes back unchanged.
        val parsedAmountPerMonthOfWeek =
            weekPrice.replace(formattedPerMonth, formattedPerWeekInMonth, false)
        onDiscountCalculated(discount, parsedAmountPerMonthOfWeek)
    }

    /**
     * Compares twelve months with the yearly price. "$4.99" and "$39.99" give 59.88 a year and
     * (59.88 − 39.99) / 59.88 × 100, truncated to 33.21. The monthly string becomes "$3.33", that
     * is 39.99 / 12 written with two decimals.
     */
    fun getMonthBaseYearlyDiscount(
        monthPrice: String,
        yearPrice: String,
        onDiscountCalculated: (Double, String) -> Unit
    ) {
        val baseRatePerMonth = monthPrice.parsePriceToDouble()
        val baseRatePerYear = yearPrice.parsePriceToDouble()
        val totalBaseRatePerYear = baseRatePerMonth * 12
        val discount =
            ((totalBaseRatePerYear - baseRatePerYear) / totalBaseRatePerYear * 100 * 100).toInt() / 100.0
        val formattedPerYear = "%.2f".format(baseRatePerMonth)
        val formattedPerMonthInYear = "%.2f".format(baseRatePerYear / 12)
        val parsedAmountPerMonthOfYear =
            monthPrice.replace(formattedPerYear, formattedPerMonthInYear, false)
        onDiscountCalculated(discount, parsedAmountPerMonthOfYear)
    }

    /**
     * Compares 52 weeks with the yearly price. "$1.99" and "$49.99" give 103.48 and a discount of
     * 51.69, and the weekly string becomes "$0.96", that is 49.99 / 52 written with two decimals.
     */
    fun getWeekBaseYearlyDiscount(
        weekPrice: String,
        yearPrice: String,
        onDiscountCalculated: (Double, String) -> Unit
    ) {
        val baseRatePerWeek = weekPrice.parsePriceToDouble()
        val baseRatePerYear = yearPrice.parsePriceToDouble()
        val totalBaseRatePerYear = baseRatePerWeek * 52
        val discount =
            ((totalBaseRatePerYear - baseRatePerYear) / totalBaseRatePerYear * 100 * 100).toInt() / 100.0
        val formattedPerYear = "%.2f".format(baseRatePerWeek)
        val formattedPerWeekInYear = "%.2f".format(baseRatePerYear / 52)
        val parsedAmountPerMonthOfYear =
            weekPrice.replace(formattedPerYear, formattedPerWeekInYear, false)
        onDiscountCalculated(discount, parsedAmountPerMonthOfYear)
    }

    private fun String.parsePriceToDouble(): Double {
        return if (this.isNotEmpty() && this != "Not Found") {
            this.replace(Regex("[^0-9.]"), "").toDouble()
        } else {
            0.0
        }
    }

    /**
     * Turns a store billing period such as "P3M" into a label and a day count. The text between
     * the first character and the unit letter is the count, with "1" dropped. "P1M" gives ("
     * Month", 30f), "P3M" gives ("3 Months", 90f), "P2W" gives ("2 Weeks", 14f) and "P1Y" gives ("
     * Year", 365f). A compound period such as "P1Y2M" fails on toInt, the exception is caught, and
     * ("Not Found", 1f) comes back.
     */
    private fun String.parseBillingPeriod(): Pair<String, Float> {
        var fullBillingPeriod = "Not Found"
        var billingDays = 1f
        try {
            val shortBillingTime = this.substring(1, this.length - 1)
                .run { if (this.equals("1", true)) "" else this }
            Log.i(
                TAG,
                "getFullBillingPeriod: =>> period -> ::${shortBillingTime}::"
            )
            Log.i(
                TAG,
                "getFullBillingPeriod: =>> billingDays -> ::${billingDays}::"
            )
            val billingTimeIn =
                this.substring(this.length - 1, this.length)
            fullBillingPeriod = when (billingTimeIn) {
                "D", "d" -> {
                    // Days start at 1, so "P1D" gives (" Day", 1f) and "P7D" gives ("7 Days", 7f).
                    if (shortBillingTime.isNotEmpty()) {
                        billingDays = shortBillingTime.toInt() * 1f
                    }
                    "$shortBillingTime Day"
                }

                "W", "w" -> {
                    if (shortBillingTime.isNotEmpty()) {
                        billingDays = (shortBillingTime.toInt() * 7) * 1f
                    } else {
                        billingDays = 7f
                    }
                    "$shortBillingTime Week"
                }

                "M", "m" -> {
                    if (shortBillingTime.isNotEmpty()) {
                        billingDays = (shortBillingTime.toInt() * 30) * 1f
                    } else {
                        billingDays = 30f
                    }
                    "$shortBillingTime Month"
                }

                "Y", "y" -> {
                    if (shortBillingTime.isNotEmpty()) {
                        billingDays = (shortBillingTime.toInt() * 365) * 1f
                    } else {
                        billingDays = 365f
                    }
                    "$shortBillingTime Year"
                }

                else -> {
                    "Not Found"
                }
            }
            // An "s" is added only when an explicit count survived, which is why single units keep
            // a leading space and no plural.
            fullBillingPeriod =
                if (shortBillingTime.isNotEmpty() && shortBillingTime != "Not Found") "${fullBillingPeriod}s" else fullBillingPeriod

        } catch (ex: Exception) {
            Log.i(
                TAG,
                "getFullBillingPeriod: =>> Exception -> $ex"
            )
        }
        Log.i(
            TAG,
            "getFullBillingPeriod: =>> billingPeriod -> $fullBillingPeriod"
        )
        Log.i(
            TAG,
            "getFullBillingPeriod: =>> billingDays -> $billingDays"
        )
        return Pair(fullBillingPeriod, billingDays)
    }

    /**
     * Records the consumable flag and opens the subscription sheet on the main dispatcher for a
     * product id and offer token, such as a row's id and offer_token. It returns before the sheet
     * opens, and the outcome arrives through onPurchasesUpdated.
     */
    fun subscribeProduct(
        activity: Activity,
        productId: String,
        offerToken: String,
        fIsConsumable: Boolean = false
    ) {
        isConsumable = fIsConsumable
        CoroutineScope(Dispatchers.Main).launch {
            launchPurchaseFlow(
                "sub",
                activity,
                productId,
                offerToken,
                subscriptionProductKeys,
                BillingClient.ProductType.SUBS
            )
        }
    }

    /**
     * One-time counterpart of subscribeProduct: no offer token, the one-time key list and the
     * INAPP type.
     */
    fun purchaseProduct(
        activity: Activity,
        productId: String,
        fIsConsumable: Boolean = false
    ) {
        isConsumable = fIsConsumable
        CoroutineScope(Dispatchers.Main).launch {
            launchPurchaseFlow(
                "onetime",
                activity,
                productId,
                null,
                lifetimeProductKeys,
                BillingClient.ProductType.INAPP
            )
        }
    }

    /**
     * Builds and sends an acknowledgement, returning null when no client exists.
     */
    private suspend fun acknowledgePurchaseLambda(builder: AcknowledgePurchaseParams.Builder): BillingResult? =
        billingClient?.acknowledgePurchase(builder.build())

    /**
     * Acknowledges first and consumes afterwards only when the last purchase call asked for a
     * consumable. The flag therefore reflects the most recent call, not this particular purchase.
     */
    private suspend fun purchaseHandlingLambda(purchase: Purchase) {
        acknowledgePurchase(purchase)
        if (isConsumable) {
            consumePurchase(purchase)
        }
    }

    /**
     * Runs the block in a fresh main-dispatcher coroutine and returns at once, without waiting for
     * it.
     */
    internal fun launchBlockOnMain(block: () -> Unit) {
        CoroutineScope(Dispatchers.Main).launch {
            block()
        }
    }

    /**
     * Loads one-time rows for this context, then runs the function in a new main-dispatcher
     * coroutine, so it runs on main however the completion was reached.
     */
    private suspend fun Context.runWithContextSuspend(function: () -> Unit) {
        initInAppProducts(this) {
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
        // Each completion is a plain lambda, so one new coroutine is needed to call the suspending
        // initSubscriptions, and another puts the final function back on the main dispatcher.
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
