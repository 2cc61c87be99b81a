/*
 * Gathers top-level helpers: shared coroutine scopes and flags, font choice driven by the
 * systemFont preference, keyboard hiding, and call launching. makePhoneCall picks the call intent
 * from the permission check and hands it to startActivityExternal.
 */
@file:JvmName("CallerBaseCommonKt")

package com.example.demoapp.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Typeface
import android.net.Uri
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import com.example.demoapp.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

var isCallEnded = false
/**
 * These scopes live as long as the process, so work launched on them is not tied to any screen.
 */
val mainScope = CoroutineScope(Dispatchers.Main)
val backGroundScope = CoroutineScope(Dispatchers.IO)
var DARK_MODE_CHECK = true

fun getFontTypeface(callerPreference: CallerPreference, context: Context): Typeface {
    // The bundled font is used unless systemFont is stored true; a null or missing font falls back
    // to Typeface.DEFAULT.
    return if (callerPreference.getBooleanData("systemFont", false).not())
        try {
            ResourcesCompat.getFont(context, R.font.font_regular) ?: Typeface.DEFAULT
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
            Typeface.DEFAULT
        } else Typeface.DEFAULT
}

fun EditText.hideKeyboard() {
    this.requestFocus()
    val imm =
        this.context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(this.windowToken, 0)
}


fun Activity.makePhoneCall(address: String) {
    // An empty address opens the dialer with no number; otherwise tel:123 is called directly only
    // when CALL_PHONE is granted, and is dialed otherwise.
    val intent = if (address.isEmpty()) {
        Intent(Intent.ACTION_DIAL)
    } else {
        Intent(
            if (CallerCallerPermissionManagerImpl(this).hasCalling()) Intent.ACTION_CALL else Intent.ACTION_DIAL,
            Uri.parse("tel:$address")
        )
    }
    startActivityExternal(intent)
}

fun Activity.startActivityExternal(intent: Intent) {
    // When no activity matches, the intent is wrapped in a chooser instead.
    if (intent.resolveActivity(packageManager) != null) {
        startActivity(intent)
    } else {
        val message = Intent.createChooser(intent, null)
        startActivity(message)
    }
}

fun Activity.toastBaseMsg(message: CharSequence) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
