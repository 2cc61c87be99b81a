/*
 * Decides whether a paywall is shown for a named event, and which kind, from the current app
 * session count and the per-session place data returned by getPaywallSessionData.
 * paywallRedirection hands straight back to the callback when subscription setup failed, the app
 * is ad-free, the installer check fails, or no entry matches the session and place. Otherwise it
 * records the type in triggeredPaywallTypes, so a type opens at most once per event until
 * clearOldTriggeredData runs. "main" launches SubscriptionPurchaseActivity, "sub" shows
 * DialogSubscriptionPurchase, and "both" does the first and then the second if the app is still
 * not ad-free; each branch either calls the callback or hands it on.
 */
package com.seltetra.inapp

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.example.admob.adLoader.OpenAdApplication
import com.seltetra.activities.BaseActivity
import com.seltetra.inapp.dialog.DialogSubscriptionPurchase
import com.seltetra.staticData.StaticMethod
import com.seltetra.utility.isOnline
import com.seltetra.utility.getPaywallSessionData
import my.photo.picture.keyboard.keyboard.theme.R
import my.photo.picture.keyboard.keyboard.theme.base.R as BaseR
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager

// Paywall types already shown for each event name
val triggeredPaywallTypes = mutableMapOf<String, MutableSet<String>>()

/**
 * Shows the thank-you toast, notifies a BaseActivity host through onDialogDismissed, then runs
 * onDismiss; di and i are unused.
 */
private fun onAlertOkClicked(activity: Activity, onDismiss: () -> Unit, di: DialogInterface, i: Int) {
    Toast.makeText(
        activity,
        activity.getString(R.string.thank_you_for_subscribing),
        Toast.LENGTH_SHORT
    ).show()

    (activity as? BaseActivity)?.onDialogDismissed()
    onDismiss()
}

/**
 * Nothing is shown for a finishing activity. Because the dialog is non-cancelable, onDismiss runs
 * only from the OK button, and not at all if an exception is caught.
 */
fun showPurchaseAlert(activity: Activity, message: String, onDismiss: () -> Unit) {
    try {
        if (!activity.isFinishing) {
            val builder = AlertDialog.Builder(activity)
            builder.setMessage(message)
            builder.setCancelable(false)
            builder.setNeutralButton(R.string.ok) { di, i ->
                onAlertOkClicked(
                    activity,
                    onDismiss,
                    di,
                    i
                )
            }
            Log.w("TAG", "inAppPurchase Showing alert dialog: $message")
            val dialog = builder.create()
            dialog.show()
        }
    } catch (e: Exception) {
        Log.e("TAG", "Exception: $e")
    }
}

/**
 * Empties every event's record, so each paywall type can open again.
 */
fun clearOldTriggeredData() {
    triggeredPaywallTypes.clear()
}

/**
 * The sub-paywall flag selects a different event-name string resource; the logged bundle carries
 * the event name under the key from BaseR.string._name, tagged with the activity's simple class
 * name.
 */
fun logPaywallEvent(activity: Activity, eventName: String, isForSubPaywall: Boolean = false) {
    val o_from_event = if (isForSubPaywall) {
        activity.getString(BaseR.string.sub_paywall_o_from_event)
    } else {
        activity.getString(BaseR.string.paywall_o_from_event)
    }
    AppEventHandler.getInstance().logFirebaseEventsMessagesNewModel(
        activity.javaClass.simpleName, o_from_event, Bundle().apply {
            putString(activity.getString(BaseR.string._name), eventName)
        })
}

fun Activity.paywallRedirection(
    eventName: String,
    callback: () -> Unit = {}
) {
    // Any of these conditions skips the paywall entirely and returns control to the caller.
    if (PreferenceManager.getBooleanData(
            this,
            PreferenceKeys.in_app_subscription_setup_failed
        ) || StaticMethod.checkIsAppAdFree(this) || !StaticMethod.verifyInstallerId(this)
    ) {
        callback()
        return
    }

    val subIntent = Intent(this, SubscriptionPurchaseActivity::class.java)
    subIntent.putExtra("isFromEventBase", true)
    subIntent.putExtra(
        "isFromSplash",
        intent.getBooleanExtra("isFromSplash", false)
    )
    subIntent.putExtra(
        "need_to_show_splash_ads",
        intent.getBooleanExtra("need_to_show_splash_ads", false)
    )
    subIntent.putExtra(
        "is_from_enable_kbd",
        intent.getBooleanExtra("is_from_enable_kbd", false)
    )

    // The flag is read with a default of false and saved back, so the key is stored explicitly
    // afterward.
    val is_enable_flow_done = PreferenceKeys.is_enable_flow_done
    PreferenceManager.saveData(
        this,
        is_enable_flow_done,
        PreferenceManager.getBooleanData(this, is_enable_flow_done, false)
    )

    val sessionNumber = OpenAdApplication.getAppSessionCount()
    val paywallSessionData = getPaywallSessionData()

    if (paywallSessionData.isEmpty()) {
        callback()
        return
    }

    // For example, a session count of 3 uses the entry whose session is 3; with no such entry, no
    // paywall is shown this session.
    val sessionWisePaywallData =
        paywallSessionData.find { it.session == sessionNumber } ?: run {
            callback()
            return
        }

    val paywallPlaceData = sessionWisePaywallData.data.find { it.place == eventName } ?: run {
        callback()
        return
    }

    // For example, " Main " becomes "main", which matches PaywallKeys.paywall_main.
    val normalizedType = paywallPlaceData.paywallType.trim().lowercase()

    if (triggeredPaywallTypes[eventName]?.contains(normalizedType) == true) {
        callback()
        return
    }

    // The type is marked before anything opens, so it is not retried for this event even if the
    // launch fails.
    triggeredPaywallTypes.getOrPut(eventName) { mutableSetOf() }.add(normalizedType)

    when (normalizedType) {
        PaywallKeys.paywall_main -> {
            // Only a BaseActivity can launch the purchase screen; other hosts get the callback
            // immediately.
            logPaywallEvent(this, eventName)
            (this as? BaseActivity)?.let { baseActivity ->
                baseActivity.launchActivityWithLauncher(subIntent) {
                    callback()
                }
            } ?: callback()
        }

        PaywallKeys.paywall_sub -> {
            logPaywallEvent(this, eventName, true)
            showSubscriptionDialog(eventName, callback)
        }

        PaywallKeys.paywall_both -> {
            logPaywallEvent(this, eventName)
            (this as? BaseActivity)?.let { baseActivity ->
                baseActivity.launchActivityWithLauncher(subIntent) {
                    // Ad-free status is rechecked after the purchase screen returns, so a purchase
                    // made there skips the sub dialog.
                    if (StaticMethod.checkIsAppAdFree(this)) {
                        callback()
                    } else {
                        logPaywallEvent(this, eventName, true)
                        showSubscriptionDialog(eventName, callback)
                    }
                }
            } ?: callback()
        }

        else -> callback()
    }
}

fun Activity.showSubscriptionDialog(
    eventName: String,
    onDismiss: () -> Unit
) {
    // Picks the first distinct plan whose id, type and basePlanId all equal those of its own
    // subPaywall.
    val matchedPaywallPlan = ProductPurchaseHelper.getAllPaywallPlan()
        .distinct()
        .firstOrNull { plan ->
            plan.subPaywall != null && plan.id == plan.subPaywall.key && plan.type == plan.subPaywall.type && plan.basePlanId == plan.subPaywall.basePlanId
        }

    // When offline, no dialog appears and onDismiss runs at once, even if a plan matched.
    if(!isOnline()){
        onDismiss()
        return
    }

    // A successful purchase shows the thank-you alert, whose OK button runs onDismiss; with no
    // matched plan, onDismiss runs immediately.
    matchedPaywallPlan?.let { plan ->
        DialogSubscriptionPurchase(
            this,
            plan,
            eventName,
            onDismiss = {
                onDismiss()
            },
            onSuccess = {
                showPurchaseAlert(
                    this,
                    getString(R.string.thank_you_for_subscribing)
                ) {
                    onDismiss()
                }
            }
        ).show()
    } ?: run {
        onDismiss()
    }
}
