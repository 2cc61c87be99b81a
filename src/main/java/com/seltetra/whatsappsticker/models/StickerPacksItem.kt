/*
 * Describes one sticker pack with its identifier, name, publisher contacts, policy and licence
 * links, tray image file name, integer total size, whitelist flag and its stickers.
 */
package com.seltetra.whatsappsticker.models

data class StickerPacksItem(

    val licenseAgreementWebsite: String,

    val identifier: String,

    val publisherWebsite: String,

    val totalSize: Int,

    val name: String,

    val publisher: String,

    val stickers: List<StickersItem>,

    val publisherEmail: String,

    val isWhitelisted: Boolean,

    val trayImageFile: String,

    val privacyPolicyWebsite: String
)
