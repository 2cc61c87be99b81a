/*
 * Shows short or long toasts from a String or a string resource id. The Int overloads resolve the
 * text through getStringValue first.
 */
package com.selrabex.commondata.utils

import android.content.Context
import android.widget.Toast

fun Context.showLongToast(message: String) = Toast.makeText(this, message, Toast.LENGTH_LONG).show()

fun Context.showToast(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

fun Context.showLongToast(message: Int) = Toast.makeText(this, getStringValue(message), Toast.LENGTH_LONG).show()

fun Context.showToast(strId: Int) = Toast.makeText(this, getStringValue(strId), Toast.LENGTH_SHORT).show()
