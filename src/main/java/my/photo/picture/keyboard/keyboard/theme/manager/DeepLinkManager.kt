/*
 * Builds deep-link URI strings from string resources and caller values. buildDeepLinkUri assembles
 * the URI in this order: scheme, a host picked by AppEventHandler's flavour flag, a path made of
 * separator, activity segment, separator and redirection value, and then query parameters.
 * generateInstaFontDeepLink is a Context extension that calls it with fixed values for one case.
 * Any exception while building yields an empty string, so callers must treat "" as failure.
 */
package my.photo.picture.keyboard.keyboard.theme.manager

import android.content.Context
import android.net.Uri
import com.selrabex.commondata.utils.getStringValue
import my.photo.picture.keyboard.keyboard.theme.base.R
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler

/**
 * Centralized Deep Link Manager
 * Single place to handle deep link URI generation
 */
object DeepLinkManager {
    
    /**
     * Build deep link URI centrally with all available data
     */
    fun buildDeepLinkUri(
        context: Context,
        isInternalRedirect: Boolean,
        redirectionValue: String,
        activityName: String,
        key: String = "",
        id: String = "",
        name: String = "",
        preview: String = ""
    ): String {
        // Because the whole build sits inside try, a failed resource lookup or flavour check
        // returns "" instead of throwing to the caller.
        return try {
            val uriBuilder = Uri.Builder()
            
            uriBuilder
                .scheme(context.getStringValue(R.string.deep_link_scheme))
                .run {
                    // A true flavour flag selects the dev host resource, and false selects the
                    // regular host.
                    if (AppEventHandler.getInstance().getFlavour()) {
                        authority(context.getStringValue(R.string.dev_host_name))
                    } else {
                        authority(context.getStringValue(R.string.host_name))
                    }
                }
                .path(
                    context.getStringValue(R.string.deep_link_path_separator)
                        .plus(context.getStringValue(R.string.deep_link_path_activity))
                        .plus(context.getStringValue(R.string.deep_link_path_separator))
                        .plus(redirectionValue)
                )
                .appendQueryParameter("isInternalRedirection", isInternalRedirect.toString())
            
            // Add all optional parameters
            if (activityName.isNotEmpty()) {
                // Each optional value is appended only when it is non-empty, so an empty default
                // leaves its key out of the query. Keys that are present always follow
                // isInternalRedirection in this fixed order.
                uriBuilder.appendQueryParameter("activity_name", activityName)
            }
            
            if (key.isNotEmpty()) {
                // The key argument goes out under the literal name themeName, while the names for
                // id, name and preview are read from string resources.
                uriBuilder.appendQueryParameter("themeName", key)
            }
            
            if (id.isNotEmpty()) {
                val paramId = context.getString(R.string.deep_link_param_id)
                uriBuilder.appendQueryParameter(paramId, id)
            }
            
            if (name.isNotEmpty()) {
                val paramName = context.getString(R.string.deep_link_param_name)
                uriBuilder.appendQueryParameter(paramName, name)
            }
            
            if (preview.isNotEmpty()) {
                val paramPreview = context.getString(R.string.deep_link_param_preview)
                uriBuilder.appendQueryParameter(paramPreview, preview)
            }
            
            uriBuilder.build().toString()
            
        } catch (e: Exception) {
            // If anything fails while building, return empty
            ""
        }
    }
    
    /**
     * Get InstaFont deep link with all data
     */
    fun Context.generateInstaFontDeepLink(instaFontId: String): String {
        // With instaFontId "f1" the query becomes
        // isInternalRedirection=true&activity_name=insta_font&themeName=f1 and the path ends in
        // home. An empty id drops themeName from the query.
        return buildDeepLinkUri(
            context = this,
            isInternalRedirect = true,
            redirectionValue = "home",
            activityName = "insta_font",
            key = instaFontId
        )
    }
}
