package com.seltetra.activities

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.example.admob.adLoader.CustomTabResultLauncher
import com.example.admob.adLoader.FirebaseKeys
import com.example.admob.prefrence.PreferenceManager
import com.seltetra.MainApp
import com.seltetra.crashLog.FirebaseCrashManager
import com.seltetra.inapp.PaywallDialogDismissed
import my.photo.picture.keyboard.keyboard.theme.utils.setLocaleLanguage

/**
 * Lifecycle:
 * 1. onCreate() sets up ActivityResultLauncher and CustomTabResultLauncher.
 * 2. launchActivityWithLauncher() stores a callback and launches intent.
 * 3. onLaunchResult() executes the stored callback when activity completes.
 *
 * Usage:
 * - Extend this class instead of AppCompatActivity for automatic launcher setup and network monitoring.
 * - Use launchActivityWithLauncher() for any intent you want to handle with a callback on result.
 *
 * Network Monitoring:
 * - Automatically monitors internet connection changes and logs events
 * - Registers network callback in onStart() and unregisters in onStop()
 */
open class BaseActivity : AppCompatActivity(), PaywallDialogDismissed {
    /**
     * Assigned in onCreate. While it is null, launchActivityWithLauncher runs its callback
     * immediately without launching.
     */
    private var resultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Holds only the latest callback, so a second launch before a result replaces the first.
     */
    private var pendingCallback: (() -> Unit)? = null

    /**
     * Fetched when the activity is constructed, before onCreate runs.
     */
    var connectivityManager: ConnectivityManager? =
        MainApp.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

    var networkCallback: ConnectivityManager.NetworkCallback = object : ConnectivityManager.NetworkCallback() {
        // Logs true when a default network appears and false when it is lost. Logging failures are
        // swallowed.
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            try {
                FirebaseCrashManager.getInstance().logInternetOnOffEvents(true)
            } catch (e: Exception) {
                // Silent handling - don't crash app for logging
            }
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            try {
                FirebaseCrashManager.getInstance().logInternetOnOffEvents(false)
            } catch (e: Exception) {
                // Silent handling - don't crash app for logging
            }
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The locale is applied before launchers are registered and before subclasses inflate
        // views after super.onCreate.
        setLocaleLanguage()
        // Activity result launchers must be registered before the activity is started, which is
        // why this happens in onCreate.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onLaunchResult(this, it)
        }
        CustomTabResultLauncher.create(this) {
            // The custom-ad-opened flag is cleared before the shared close callback runs.
            PreferenceManager.saveData(this, FirebaseKeys.is_custom_ad_opened, false)
            CustomTabResultLauncher.closeIntentCallback.invoke()
        }
    }

    override fun onDialogDismissed() {
        // Re-runs the resume logic directly after a paywall dialog closes.
        onResume()
    }

    override fun onStart() {
        super.onStart()
        // Register network monitoring
        try {
            // The callback is active only between onStart and onStop. Unregistering a callback
            // that was never registered throws, and the catch absorbs that.
            connectivityManager?.registerDefaultNetworkCallback(networkCallback)

        } catch (e: Exception) {
            // Silent handling - don't crash app for network monitoring
        }
    }

    override fun onStop() {
        super.onStop()
        // Unregister network monitoring
        try {
            connectivityManager?.unregisterNetworkCallback(networkCallback)
        } catch (e: Exception) {
            // Silent handling - don't crash app for network monitoring
        }
    }

    /**
     * Launches an intent and invokes the provided callback when the activity returns a result.
     * Handles cases where ActivityResultLauncher is not yet initialized by falling back to a direct callback.
     *
     * @param intent The intent to launch.
     * @param callback The lambda to execute on activity result.
     */
    fun launchActivityWithLauncher(intent: Intent, callback: () -> Unit) {
        // Stored before launch so the result handler can find it.
        pendingCallback = callback
        resultLauncher?.let {
            it.launch(intent)
        } ?: run {
            // If launcher not ready, execute callback immediately
            callback.invoke()
        }
    }

    /**
     * Called when the launched activity returns a result. Executes the stored callback if present.
     */
    private fun onLaunchResult(activity: BaseActivity, result: ActivityResult) {
        // Runs for every result code, including cancellation, because the result is ignored.
        activity.pendingCallback?.invoke()
    }

}
