/*
 * Calls the app's remote endpoints inside coroutines launched on backgroundScope and publishes
 * each outcome through LiveData for the UI to observe. Every call builds its API service from the
 * base URL that the given Context supplies, and every result is published with postValue, which
 * can be called from any thread. Image-to-prompt is a two-step chain: imageUpload sends the file,
 * and a non-empty returned url is passed on to generatePrompt, whose result appears in
 * generatedPrompt. Image generation reports its failures on imageGenerateError, while the other
 * calls share error. Styles are served as a paged Flow instead of LiveData.
 */
package com.seltetra.wallpaper.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.selrabex.commondata.coroutine.backgroundScope
import com.seltetra.apiservice.RetrofitClient
import com.seltetra.apiservice.UtilsApi
import com.seltetra.utility.getBaseUrlNode
import com.seltetra.wallpaper.extra.StylePagingSource
import com.seltetra.wallpaper.model.AiImageGenerateRequest
import com.seltetra.wallpaper.model.GetAspectRatio
import com.seltetra.wallpaper.model.GetRandom
import com.seltetra.wallpaper.model.PromptGeneratorResponse
import com.seltetra.wallpaper.model.Style
import com.seltetra.wallpaper.model.TextToImageResponse
import java.io.File
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.HttpException

class ImageGenerateViewModel : ViewModel() {
    /**
     * Receives a response only when its status is exactly true, so observers never see a failed
     * random result.
     */
    private val randomResult = MutableLiveData<GetRandom>()

    val random: LiveData<GetRandom> get() = randomResult


    /**
     * errorData is declared further down, but every property initializer runs at construction, so
     * it already exists when this coroutine posts to it.
     */
    fun getRandom(mContext: Context) {
        backgroundScope.launch {
            try {
                val service = UtilsApi.getAPIServiceEmojiNew(mContext.getBaseUrlNode())
                // A status of null or false both take the else branch, because the check compares
                // against true.
                val response = service.getRandom()
                if (response.status == true) {
                    randomResult.postValue(response)
                } else {
                    errorData.postValue("Error: ${response.message}")
                }
            } catch (e: IOException) {
                errorData.postValue("Network Error: Please check your internet connection ${e.message}")
            } catch (e: HttpException) {
                // message() is HttpException's HTTP status message, not the Throwable message.
                errorData.postValue("Server Error: ${e.message()}")
            } catch (e: Exception) {
                errorData.postValue("Unexpected Error: ${e.localizedMessage}")
            }
        }
    }


    /**
     * Each call builds a new Pager and a new cached stream, so a caller that calls this again gets
     * a separate cache instead of sharing the earlier one.
     */
    fun getStyles(mContext: Context): Flow<PagingData<Style>> {
        // With pageSize 10 and prefetchDistance 2, the next page is requested once the user
        // scrolls to within 2 items of the end of what is loaded.
        return Pager(
            config = PagingConfig(
                pageSize = 10, // Number of items loaded per page
                prefetchDistance = 2, // Threshold for prefetching
                enablePlaceholders = false // Placeholder support
            ),
            pagingSourceFactory = { StylePagingSource(UtilsApi.getAPIServiceEmojiNew(mContext.getBaseUrlNode())) }
        ).flow.cachedIn(backgroundScope)
    }

    // ---------------Liveadata ------------------
    private val errorData = MutableLiveData<String>()
    private val generatedImageFromTextData = MutableLiveData<TextToImageResponse>()
    private val generatedImageFromImageData = MutableLiveData<TextToImageResponse>()
    private val generatedPromptData = MutableLiveData<PromptGeneratorResponse>()
    private val aspectRatioResult = MutableLiveData<GetAspectRatio>()
    private val imageGenerateErrorData = MutableLiveData<String>()
    /**
     * Written only through setImageRequest.
     */
    private val imageRequestData = MutableLiveData<AiImageGenerateRequest>()

    // Expose request as immutable LiveData
    val imageRequest: LiveData<AiImageGenerateRequest> get() = imageRequestData

    // ---------------Getter Liveadata ------------------
    val error: LiveData<String> get() = errorData
    val generatedImageFromImage: LiveData<TextToImageResponse> get() = generatedImageFromImageData
    val generatedImageFromText: LiveData<TextToImageResponse> get() = generatedImageFromTextData
    val generatedPrompt: LiveData<PromptGeneratorResponse> get() = generatedPromptData
    val getAspectRatio: LiveData<GetAspectRatio> get() = aspectRatioResult
    val imageGenerateError: LiveData<String> get() = imageGenerateErrorData

    // ---------------- Function ------------------
    fun imageUpload(mContext: Context, imageUrl: File) {
        // The file is sent with a wildcard media type under the multipart field "image", keeping
        // its own file name.
        val requestFile = RequestBody.create("*/*".toMediaTypeOrNull(), imageUrl)
        val body = MultipartBody.Part.createFormData("image", imageUrl.name, requestFile)

        backgroundScope.launch {
            try {
                val response = RetrofitClient.apiServiceGenerateImageUpload.imageUpload(body)
                // Only a non-empty url moves on to prompt generation; otherwise the whole response
                // object's text goes to error.
                if (!response.url.isNullOrEmpty() && response.url!!.isNotEmpty()) {
                    // generatePrompt launches its own coroutine, so failures there are caught by
                    // its handlers, not by the catches below.
                    generatePrompt(mContext, response.url!!)
                } else {
                    errorData.postValue("Error: $response")
                }
            } catch (e: IOException) {
                errorData.postValue("Network Error: Please check your internet connection ${e.message}")
            } catch (e: HttpException) {
                errorData.postValue("Server Error: ${e.message()}")
            } catch (e: Exception) {
                errorData.postValue("Unexpected Error: ${e.localizedMessage}")
            }
        }
    }

    private fun generatePrompt(mContext: Context, imageUrl: String) {
        backgroundScope.launch {
            try {
                val response = UtilsApi.getAPIServiceEmojiNew(mContext.getBaseUrlNode()).generatePrompt("application/x-www-form-urlencoded", imageUrl)
                if (response.status == true) {
                    generatedPromptData.postValue(response)
                } else {
                    errorData.postValue("Error: ${response.message}")
                }
            } catch (e: IOException) {
                errorData.postValue("Network Error: Please check your internet connection ${e.message}")
            } catch (e: HttpException) {
                errorData.postValue("Server Error: ${e.message()}")
            } catch (e: Exception) {
                errorData.postValue("Unexpected Error: ${e.message}")
            }
        }
    }

    /**
     * isImageToImage is not sent to the server. It only chooses which LiveData receives a
     * successful response, so text and image screens can observe separate results.
     */
    fun generateImage(
        mContext: Context,
        positivePrompt: String,
        negativePrompt: String,
        imageStyle: String,
        imageSize: String,
        isHighQuality: Boolean,
        isImageToImage: Boolean
    ) {
        backgroundScope.launch {
            try {
                val response = UtilsApi.getAPIServiceEmojiNew(mContext.getBaseUrlNode()).generateImage("application/x-www-form-urlencoded", positivePrompt, negativePrompt, imageStyle, imageSize, isHighQuality)
                if (response.status == true) {
                    if (isImageToImage) {
                        generatedImageFromImageData.postValue(response)
                    } else {
                        generatedImageFromTextData.postValue(response)
                    }
                } else {
                    // Generation failures use imageGenerateErrorData instead of errorData, keeping
                    // them apart from upload, prompt, style and ratio errors.
                    imageGenerateErrorData.postValue("Error: ${response.message}")
                }
            } catch (e: IOException) {
                imageGenerateErrorData.postValue("Network Error: Please check your internet connection ${e.message}")
            } catch (e: HttpException) {
                imageGenerateErrorData.postValue("Server Error: ${e.message()}")
            } catch (e: Exception) {
                imageGenerateErrorData.postValue("Unexpected Error: ${e.message}")
            }
        }
    }

    /**
     * Maps the request onto generateImage with a fixed negative prompt, passing aspectRatio as the
     * image size.
     */
    fun generateImageByToken(mContext: Context, requestData: AiImageGenerateRequest) {
        // This try covers only the synchronous launch; exceptions inside the coroutine are handled
        // by generateImage's own catches.
        try {
            generateImage(
                mContext,
                requestData.prompt,
                "bad quality, blurry, nude,naked",
                requestData.style,
                requestData.aspectRatio,
                requestData.isHighQuality,
                requestData.isImageToImage
            )

        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("msg", "generateImageByRequest Exception : ${e.message}")
        }
    }

    fun getAspectRatio(mContext: Context) {
        backgroundScope.launch {
            try {
                val response = UtilsApi.getAPIServiceEmojiNew(mContext.getBaseUrlNode()).getAspectRatio()
                if (response.status == true) {
                    aspectRatioResult.postValue(response)
                } else {

                    // The failure text here is read from the response's messages property.
                    errorData.postValue("Error: ${response.messages}")
                }
            } catch (e: IOException) {
                errorData.postValue("Network Error: Please check your internet connection ${e.message}")
            } catch (e: HttpException) {
                errorData.postValue("Server Error: ${e.message()}")
            } catch (e: Exception) {
                errorData.postValue("Unexpected Error: ${e.localizedMessage}")
            }
        }

    }

    fun setImageRequest(request: AiImageGenerateRequest) {
        // If this is called several times before the main thread dispatches, observers receive
        // only the last request.
        imageRequestData.postValue(request) // Safely update from any thread
    }

}
