/*
 * Pairs an integer img value with its text, with no JSON mapping declared.
 */
package com.seltetra.models

data class ClipboardTipListModel(
    val img:Int,
    val txt:String
)
