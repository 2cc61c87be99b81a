/*
 * Top-level sticker data holding two store link strings and the list of sticker packs.
 */
package com.seltetra.whatsappsticker.models

data class StickerJsonModel(

	val iosAppStoreLink: String,

	val stickerPacks: List<StickerPacksItem>,

	val androidPlayStoreLink: String
)
