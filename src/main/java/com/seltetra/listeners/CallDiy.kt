/*
 * Runs a caller-supplied navigation step, gated on the remote-config boolean
 * is_show_int_before_diy. When the flag is true, goToDiy first hands off to
 * IntertitialAdLoader.loadAdWithControl and continues only from its callbacks. When the flag is
 * false, it continues at once. Each of the three callbacks (adfinished, rewareddismiss,
 * rewaredfailed) calls the same gotoDiy, so the caller's step runs whether the ad finished, was
 * dismissed or failed.
 */
package com.seltetra.listeners

import androidx.appcompat.app.AppCompatActivity
import com.example.admob.adLoader.IntertitialAdLoader
import com.example.admob.helper.RCManager
import com.seltetra.MainApp
import com.seltetra.staticData.Constants
import com.seltetra.staticData.FireBaseLogKey
import com.seltetra.staticData.FirebaseConfig

class CallDiy {

    fun goToDiy(activity: AppCompatActivity, goTODIyWithControl: GoToDiyWithControl) {
        if (FirebaseConfig.remoteConfig.getBoolean(FirebaseConfig.is_show_int_before_diy)) {
            IntertitialAdLoader.loadAdWithControl(
                activity,
                Constants.isDialogueshow,
                Constants.isLastAd,
                RCManager.getInstance().getCustomTabIntentManager()?.common_inter_type,
                object : IntertitialAdLoader.adfinishwithControl {
                    override fun adfinished() {
                        goTODIyWithControl.gotoDiy()
                    }

                    override fun rewareddismiss(isReworded: Boolean) {
                        goTODIyWithControl.gotoDiy()
                    }

                    override fun rewaredfailed() {
                        goTODIyWithControl.gotoDiy()
                    }

                },
                activity::class.java.simpleName,
                FireBaseLogKey.Admob_Interstitial,
                MainApp.getInstance().firebaseAnalytics
            )

        } else {
            goTODIyWithControl.gotoDiy()
        }
    }


    /**
     * Implemented by the caller to hold its own next step. goToDiy invokes it on the direct path
     * and from every ad callback.
     */
    interface GoToDiyWithControl {
        fun gotoDiy()
    }
}
