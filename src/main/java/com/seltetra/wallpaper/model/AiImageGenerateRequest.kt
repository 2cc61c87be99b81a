package com.seltetra.wallpaper.model

/** What the text-to-image screen asks the result screen to generate. */
data class AiImageGenerateRequest(
    val prompt: String,
    val style: String,
    val aspectRatio: String,
    val isHighQuality: Boolean,
    val isImageToImage: Boolean,
)
