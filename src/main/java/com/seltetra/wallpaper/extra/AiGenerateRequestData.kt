package com.seltetra.wallpaper.extra

import com.seltetra.wallpaper.model.AiImageGenerateRequest

/** Hands the last generation request from the prompt screen to the result screen. */
object AiGenerateRequestData {
    private var imageRequestData: AiImageGenerateRequest? = null

    fun setImageRequestData(data: AiImageGenerateRequest) {
        imageRequestData = data
    }

    fun getImageRequestData(): AiImageGenerateRequest? = imageRequestData

    fun clearRequestData() {
        imageRequestData = null
    }
}
