/*
 * Turns an incoming app link into a launch of one of the app's screens, and shows nothing of its
 * own on the way. onCreate makes the window transparent and hands the launching intent to
 * handleDeepLink. That method reads the target and theme values from the URI query and asks
 * getRedirectionIntent for a matching intent. When no intent matches, it opens the splash screen
 * instead. The chosen intent gets deep-link extras, starts as the root of a new task, and this
 * activity then finishes along with its task stack.
 */
package com.seltetra.deeplink

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.seltetra.activities.SplashScreenActivity
import com.seltetra.utility.getRedirectionIntent
import my.photo.picture.keyboard.keyboard.theme.base.R
import my.photo.picture.keyboard.keyboard.theme.databinding.ActivityDeeplinkRedirectBinding

class DeepLinkRedirectActivity : AppCompatActivity() {


    /**
     * Filled in onCreate before setContentView, which is why the non-null assertion there holds.
     */
    var binding: ActivityDeeplinkRedirectBinding? = null


    private fun handleDeepLink(intent: Intent?) {
        val appLinkData: Uri? = intent?.data

        // Uri.getQueryParameter throws UnsupportedOperationException on opaque URIs, so only
        // hierarchical ones are read; a missing or opaque URI launches nothing.
        if (appLinkData != null && appLinkData.isHierarchical) {
            // Extract parameters from the URI

            val isInternalRedirect = appLinkData.getBooleanQueryParameter(
                getString(R.string.key_is_internal_redirect), true
            )

            // Each of these three is null when its key is absent, and is passed on unchanged.
            val activityCode = appLinkData.getQueryParameter(
                "activity_name",
            )

            val themeName = appLinkData.getQueryParameter(
                "themeName",
            )
            val themeFlag = appLinkData.getQueryParameter(
                "themeFlag",
            )


                try {

                    // The try block covers both the lookup and startActivity; any exception is
                    // only printed, and this activity stays open.
                    val deepLinkActivity =
                        getRedirectionIntent(activityCode, themeName, themeFlag)

                    // Fall back to the splash screen when no target activity matches
                    val forceStartActivity = if (deepLinkActivity == null) {
                        Intent(this, SplashScreenActivity::class.java)
                    } else {
                        deepLinkActivity
                    }

                    // Sent as the string "true", not a boolean extra, so the receiver must read it
                    // as a string.
                    forceStartActivity.putExtra(
                        getString(R.string.key_from_deep_link),
                        "true"
                    )

                    // Sent as "true" or "false". An absent parameter yields "true" because of the
                    // default above; only "false" or "0" give false.
                    forceStartActivity.putExtra(
                        getString(R.string.key_is_internal_redirect),
                        isInternalRedirect.toString()
                    )
                    // CLEAR_TASK together with NEW_TASK clears the target task, so the opened
                    // screen becomes its root.
                    forceStartActivity.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(forceStartActivity)
                    // Finishes this activity and the ones below it in the same task that share its
                    // affinity.
                    finishAffinity()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No layout limits plus a transparent background let the redirect pass without a visible
        // window.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        window.setBackgroundDrawableResource(android.R.color.transparent)
        binding = ActivityDeeplinkRedirectBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        if (intent!=null) {
            handleDeepLink(intent)
        }
        else {
            finish()
        }
    }

}
