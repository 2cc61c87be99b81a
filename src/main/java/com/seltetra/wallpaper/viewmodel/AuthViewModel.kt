/*
 * Asks the image-generation API whether a user is within their usage limits, and publishes the
 * result through two LiveData streams. checkUserLimit passes its arguments straight to the API
 * inside viewModelScope. It publishes the response to userLimits only when its status is true. Any
 * other status, and any exception thrown, becomes a text message in error. Observers see only the
 * read-only views, and the mutable backing fields stay private.
 */
package com.seltetra.wallpaper.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seltetra.apiservice.RetrofitClient
import com.seltetra.wallpaper.model.CheckUserLimitResponse
import java.io.IOException
import kotlinx.coroutines.launch
import retrofit2.HttpException

class AuthViewModel : ViewModel() {

    private val userLimitsData = MutableLiveData<CheckUserLimitResponse>()
    private val errorData = MutableLiveData<String>()
    val userLimits: LiveData<CheckUserLimitResponse> get() = userLimitsData
    val error: LiveData<String> get() = errorData

    fun checkUserLimit(
        header: String,
        isPremiumUser: Boolean,
        promptGeneratorTotalLimit: Int,
        textToImageTotalLimit: Int,
        generativeFillTotalLimit: Int,
        headshotTotalLimit: Int
    ) {
        viewModelScope.launch {
            try {
                val response = RetrofitClient.apiServiceGenerateImage.checkUserLimit(
                    header,
                    isPremiumUser,
                    promptGeneratorTotalLimit,
                    textToImageTotalLimit,
                    generativeFillTotalLimit,
                    headshotTotalLimit
                )
                // Any status other than true goes to error, including null if the field allows it.
                if (response.status == true) {
                    // Setting value directly works here because viewModelScope runs on the main
                    // thread.
                    userLimitsData.value = response
                } else {
                    errorData.value = "Error: ${response.message}"
                }
            } catch (e: IOException) {
                errorData.value = "Network Error: Please check your internet connection ${e.message}"
            } catch (e: HttpException) {
                errorData.value = "Server Error: ${e.message()}"
            } catch (e: Exception) {
                errorData.value = "Unexpected Error: ${e.localizedMessage}"
            }
        }
    }
}
