/*
 * Shares a generated InstaFont deep link as plain text.
 */
package com.seltetra.utility

import android.content.Context
import com.selrabex.commondata.utils.checkStringValue
import my.photo.picture.keyboard.keyboard.theme.manager.DeepLinkManager
import my.photo.picture.keyboard.keyboard.theme.utils.extensions.shareText

/**
 * Nothing is shared when the id fails checkStringValue, and any exception from building or sharing
 * the link is swallowed.
 */
fun Context.shareInstaFontDeepLink(instaFontId :String) {
    try {
        if (checkStringValue(instaFontId))
            shareText(shareMessage = with(DeepLinkManager) { generateInstaFontDeepLink(instaFontId) })
    } catch (_: Exception) { }
}
