/*
 * Fetches text-art category data through APIService and publishes each stage of the request to one
 * LiveData. fetchData checks connectivity first. If the device is offline, it posts NoInternet
 * with a localized message. If it is online, it posts Loading, calls getCategoryArt and passes the
 * Response to handlePicsResponse, which posts Success or Failure. Observers read the same holder
 * through getTexArtCategory. Because postValue is used, states can be posted from any thread, and
 * rapid posts may collapse into the latest one.
 */
package com.seltetra.viewmodel.textart

import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.seltetra.apiservice.APIService
import com.seltetra.models.TextArt
import com.seltetra.utility.ApiState
import com.dalrarix.rateusexitdialog.utils.isOnline

import java.io.IOException

import my.photo.picture.keyboard.keyboard.theme.R

import retrofit2.Response

class TextArtRepository(private val apiService: APIService) {

    /**
     * Shared by every fetch, so each new request overwrites the state left by the previous one.
     */
    private val categoryLiveData = MutableLiveData<ApiState<TextArt>>()

    fun getTexArtCategory(): LiveData<ApiState<TextArt>> = categoryLiveData

    fun handlePicsResponse(response: Response<TextArt>) {
        // A non-2xx status, such as 404, skips to the else branch, and the HTTP status message
        // becomes the failure text.
        if (response.isSuccessful && response.body() != null) {
            response.body()?.let {
                categoryLiveData.postValue(ApiState.Success(it))
                Log.w("msg", "handlePicsResponse: $it")
            } ?: run {
                categoryLiveData.postValue(ApiState.Failure(Throwable("Result is null ")))
                Log.w("msg", "error ${response.message()}")
            }
        } else {
            categoryLiveData.postValue(ApiState.Failure(Throwable(response.message())))
        }
    }

    suspend fun fetchData(
        context: Context,
        url: String,
        countryCode: String,
        deviceVersion: String,
        appVersion: String,
        regionName: String
    ) {
        try {
            if (isOnline(context)) {
                categoryLiveData.postValue(ApiState.Loading)

                try {
                    val response = apiService.getCategoryArt(
                        url,
                        countryCode,
                        deviceVersion,
                        appVersion,
                        regionName
                    )
                    handlePicsResponse(response)
                } catch (ex: Exception) {
                    categoryLiveData.postValue(ApiState.Failure(Throwable(ex.message)))
                }
            } else {
                categoryLiveData.postValue(ApiState.NoInternet(context.getString(R.string.network_error)))
            }
        } catch (ex: Throwable) {
            if (ex is IOException) {
                categoryLiveData.postValue(ApiState.Failure(IOException(ex.message)))
            } else {
                categoryLiveData.postValue(ApiState.Failure(Throwable(ex.message)))
            }
        }
    }
}
