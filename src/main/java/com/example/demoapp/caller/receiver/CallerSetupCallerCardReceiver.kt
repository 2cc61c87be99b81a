/*
 * Reacts to phone-state broadcasts by recording the call number, time and status in the static
 * fields of CallPopup and by showing or removing an overlay popup. When a call goes back to idle,
 * it posts a notification if the device is locked and opens CallEndActivity if it is not. All of
 * this runs only when the network is available, isCallerFunctionalityCapable passes, and the four
 * caller preferences are all true (each defaults to true). Each accepted broadcast also registers
 * a phoneState listener that copies any non-empty number into CallPopup.privateNumber.
 */
package com.example.demoapp.caller.receiver

import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import com.example.demoapp.caller.activity.CallEndActivity
import com.example.demoapp.utils.AppString
import com.example.demoapp.utils.CallerPreference
import com.example.demoapp.utils.isCallEnded
import com.selrabex.commondata.utils.isNetworkAvailable
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler
import my.photo.picture.keyboard.keyboard.theme.utils.extensions.isCallerFunctionalityCapable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class CallerSetupCallerCardReceiver : BroadcastReceiver() {
    /**
     * Created along with the receiver object, so the hour and minute read below come from that
     * moment rather than from a fresh read for each broadcast.
     */
    var calendar: Calendar = Calendar.getInstance()
    lateinit var callerPreference: CallerPreference

    override fun onReceive(context: Context, intent: Intent) {
        try {
            if (context.isNetworkAvailable() && context.isCallerFunctionalityCapable()) {
                callerPreference = CallerPreference(context)
                if (callerPreference.getBooleanData("isMissCall", true) && callerPreference.getBooleanData("isCompletedCall", true) && callerPreference.getBooleanData("isNoAnswerCall", true) && callerPreference.getBooleanData("isUnKnownCall", true)) {
                    if (intent.action == TelephonyManager.ACTION_PHONE_STATE_CHANGED) {
                        val hour: Int = calendar.get(Calendar.HOUR_OF_DAY)
                        val minute = calendar.get(Calendar.MINUTE)
                        // Only the minute is zero-padded, so 9 hours and 5 minutes gives "9:05"
                        // and 14 hours and 30 minutes gives "14:30".
                        val time =
                            hour.toString() + ":" + if (minute <= 9) "0$minute" else minute.toString()
                        AppString.callTime = time
                        // Keeps the number already captured when the extra is absent. The branches below may
                        // overwrite it, and an empty value on IDLE marks the call as "No answer".
                        CallPopup.privateNumber =
                            intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER) ?: CallPopup.privateNumber
                        val stateStr = intent.getStringExtra(TelephonyManager.EXTRA_STATE)
                        if (stateStr == TelephonyManager.EXTRA_STATE_IDLE) {
                            // Tears down a popup left over from RINGING or OFFHOOK. The timer is
                            // cancelled first. The view is removed only while overlay permission
                            // still holds, but the flag is cleared either way, so the next ring
                            // can show a popup again.
                            if (CallPopup.isPopupShowing) {
                                CallPopup.timer?.cancel()
                                if (Settings.canDrawOverlays(context))
                                    CallPopup.windowManager?.removeViewImmediate(CallPopup.binding?.root)
                                CallPopup.isPopupShowing = false
                            }
                            if (Settings.canDrawOverlays(context)) {
                                val km =
                                    context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                                // A locked device gets a notification instead of the end screen,
                                // because an activity started over the lock screen could not be
                                // seen or used.
                                if (km.isKeyguardLocked) {
                                    val bundle = Bundle()
                                    bundle.putString("callerMain", "callNotification")
                                    AppEventHandler.instance.logFirebaseEventsBundleMessages(
                                        "caller_main",
                                        bundle
                                    )
                                    Notification.notification(context)
                                } else {
                                    // The shared flag stops a second IDLE broadcast from opening
                                    // the end screen again. It is set before the launch, so it
                                    // stays true even if startActivity throws and the error is
                                    // only logged.
                                    if (!isCallEnded) {
                                        isCallEnded = true
                                        try {
                                            val bundle = Bundle()
                                            bundle.putString("callerMain", "callEndScreen")
                                            AppEventHandler.instance.logFirebaseEventsBundleMessages(
                                                "caller_main",
                                                bundle
                                            )
                                            val intent = Intent(
                                                context,
                                                CallEndActivity::class.java
                                            )
                                            intent.action = intent.action
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                            context.startActivity(intent)
                                        } catch (e: Exception) {
                                            val bundle = Bundle()
                                            bundle.putString("callerMain", e.message)
                                            AppEventHandler.instance.logFirebaseEventsBundleMessages(
                                                "caller_exception",
                                                bundle
                                            )
                                        }
                                    }
                                }
                            }
                            // An empty number at IDLE marks the call as unanswered. Any number
                            // kept from an earlier broadcast or from the listener clears the
                            // status instead.
                            CallPopup.callerAns =
                                if (CallPopup.privateNumber.isEmpty()) "No answer" else ""
                        } else if (stateStr == TelephonyManager.EXTRA_STATE_RINGING) {
                            // RINGING overwrites the number with the incoming-number extra, or
                            // with an empty string when the extra is missing.
                            CallPopup.privateNumber =
                                intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER) ?: ""
                            if (!CallPopup.isPopupShowing && Settings.canDrawOverlays(context)) {
                                CallPopup.callPopup(context, PhoneState.phoneState)
                                // The hour and minute are concatenated without padding, so 14
                                // hours and 5 minutes becomes "14:5".
                                val calendar: Calendar = Calendar.getInstance()
                                CallPopup.callerName =
                                    "" + calendar[Calendar.HOUR_OF_DAY] + ":" + calendar[Calendar.MINUTE]
                            }
                            CallPopup.callerAns = "Incoming call"
                        } else if (stateStr == TelephonyManager.EXTRA_STATE_OFFHOOK) {
                            CallPopup.privateNumber =
                                intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER) ?: ""
                            if (!CallPopup.isPopupShowing && Settings.canDrawOverlays(context)) {
                                CallPopup.callPopup(context, PhoneState.offhookState)
                                // callerName and callerInfo are filled only when callerName is
                                // still empty. A call that first rang keeps the time taken at
                                // RINGING. callerInfo uses a 12-hour clock, so 14:05 becomes
                                // "02:05 PM" in an English locale.
                                if (CallPopup.callerName == "") {
                                    val calendar = Calendar.getInstance()
                                    CallPopup.callerName =
                                        "" + calendar[Calendar.HOUR_OF_DAY] + ":" + calendar[Calendar.MINUTE]

                                    val sdf = SimpleDateFormat("hh:mm a", Locale.getDefault())
                                    CallPopup.callerInfo = sdf.format(Date())
                                }
                                // Marking the popup as shown stops later RINGING or OFFHOOK
                                // broadcasts from opening a second one, and lets IDLE find and
                                // remove it.
                                CallPopup.isPopupShowing = true
                            }
                            CallPopup.callerAns = "Call answered"
                        }
                    }
                    // This registration sits outside the action check, so it runs on every
                    // broadcast that passes the preference check, whatever its action, and each
                    // time with a new listener object.
                    val manager =
                        context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                    manager.listen(phoneState(), PhoneStateListener.LISTEN_CALL_STATE)
                }
            }
        } catch (e: Exception) {
            // Any failure above, including a missing system service or a failed view removal, is
            // caught and logged with its message under "caller_main" rather than crashing the
            // receiver.
            val bundle = Bundle()
            bundle.putString("callerMain", e.message)
            AppEventHandler.instance.logFirebaseEventsBundleMessages("caller_main", bundle)
        }
    }

    /**
     * For RINGING and OFFHOOK, it replaces CallPopup.privateNumber only with a non-null, non-empty
     * number, so a number hidden by the platform never erases one already captured.
     */
    class phoneState : PhoneStateListener() {
        override fun onCallStateChanged(state: Int, incomingNumber: String?) {
            super.onCallStateChanged(state, incomingNumber)
            if (state == TelephonyManager.CALL_STATE_RINGING || state == TelephonyManager.CALL_STATE_OFFHOOK) {
                if (incomingNumber != null && incomingNumber != "") {
                    CallPopup.privateNumber = incomingNumber
                }
            }
        }
    }
}
