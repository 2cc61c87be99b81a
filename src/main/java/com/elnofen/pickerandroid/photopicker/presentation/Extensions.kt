package com.elnofen.pickerandroid.photopicker.presentation

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/** True for text that is neither empty nor the word "null". */
fun checkStringValue(text: String?): Boolean = com.selrabex.commondata.utils.checkStringValue(text)

fun openKeyboard(editText: EditText, context: Context) {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
}

fun closeKeyboard(editText: EditText, context: Context) {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(editText.windowToken, 0)
}
