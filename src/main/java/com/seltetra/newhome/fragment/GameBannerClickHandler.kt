/*
 * Handles game banner events by index, and only "click" events act. A click either hands the
 * banner item to the fragment's redirect handling or opens the item's redirect link with a view
 * intent.
 */
package com.seltetra.newhome.fragment

import android.content.Intent
import android.net.Uri
import com.seltetra.crashLog.FirebaseCrashManager
import com.seltetra.newhome.model.NewHomeResponse
import kotlin.jvm.internal.Ref

class GameBannerClickHandler(val response: NewHomeResponse, val home: FragHome, val ref: Ref.ObjectRef<String?>): (Int, String, String, Int) -> Unit{
    override fun invoke(i: Int, eventType: String, type: String, extra: Int) {
        onGameBannerEvent(i,eventType,type,extra)
    }

    /**
     * i must be a valid index into response.gameBanner, or the lookup throws.
     */
    private fun onGameBannerEvent(i: Int, erventType: String, type: String, extra: Int){
        val gameItem=response.gameBanner[i]
        if (type == "click") {
            // A null or empty link falls back to the fragment's redirect handling, passing the
            // string held by ref at the moment of the click.
            if (gameItem.redirectLink == null || gameItem.redirectLink.length==0) {

                home.handleRedirect(
                    "gameBanner",
                    response.gameBanner[i],
                    ref.element,
                    erventType
                )

            } else {
                val url = gameItem.redirectLink
                // The redirect is logged before the view intent is built and started.
                FirebaseCrashManager.instance.logRedirectionEvents(home.requireContext(), url)

                val intentBrowse = Intent(Intent.ACTION_VIEW)
                intentBrowse.data = Uri.parse(url)
                home.startActivity(intentBrowse)
            }
        }
    }
}
