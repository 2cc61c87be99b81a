/*
 * Pairs one sticker's image file name with an integer property named B.
 */
package com.seltetra.whatsappsticker.models

data class StickersItem(

    val B: Int,

    val imageFileName: String
)
