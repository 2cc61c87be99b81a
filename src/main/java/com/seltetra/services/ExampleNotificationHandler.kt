/*
 * Handles taps on pushed notifications by parsing the data string as JSON and reading an optional
 * actionType. The values "0", "1" and "2" each open the splash screen in a new task from the
 * application instance. Any other value opens nothing, and malformed JSON is logged and dropped.
 * Payloads that only arrive are ignored.
 */
package com.seltetra.services

import android.content.Intent
import android.util.Log
import com.miretix.NotificationHelperListener
import com.miretix.Payload
import com.seltetra.MainApp
import com.seltetra.activities.SplashScreenActivity
import org.json.JSONException
import org.json.JSONObject

class ExampleNotificationHandler : NotificationHelperListener {

    override fun onNotificationOpened(data: String) {
        try {
            val custom = JSONObject(data)
            // A missing actionType key counts as "0", so a bare JSON object still opens the splash
            // screen.
            var actionType = "0"
            if (custom.has("actionType")) {
                actionType = custom.getString("actionType")
            }

            // The application instance is not an activity, so each launch below adds
            // FLAG_ACTIVITY_NEW_TASK for startActivity to accept it.
            val context = MainApp.getInstance()
            if (actionType == "0") {
                val intent = Intent(context, SplashScreenActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } else if (actionType == "1") {
                val intent = Intent(context, SplashScreenActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } else if (actionType == "2") {
                val intent = Intent(context, SplashScreenActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        } catch (e: JSONException) {
            Log.e("TAG", "notificationOpened: ${e}")
            e.printStackTrace()
        }
    }

    /**
     * Arrival alone does nothing; only onNotificationOpened acts.
     */
    override fun onNotificationReceived(payload: Payload) {
    }
}
