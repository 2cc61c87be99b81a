/*
 * Validates strings and converts objects to and from JSON with a new Gson instance on each call.
 */
package com.selrabex.commondata.utils

import com.google.gson.Gson

/**
 * Returns false for null, blank text and the literal "null". Trimming drops every char up to
 * space, so " null\n" fails.
 */
fun checkStringValue(text: String?): Boolean = text != null && text.trim { it <= ' ' } != "null" && text.trim { it <= ' ' }.isNotEmpty()

fun checkStringReturnValue(text: String?, returnValue: String = "") = if (checkStringValue(text)) text!! else returnValue

fun <T> convertStringToObject(value: String?, defValue: Class<T>): T = Gson().fromJson(value, defValue)

fun convertObjectToString(value: Any): String = Gson().toJson(value)
