/*
 * Holds a piece of text paired with a Long time value.
 */
package com.seltetra.models

data class RecentClipboardboardList(val text: String, val time: Long)
