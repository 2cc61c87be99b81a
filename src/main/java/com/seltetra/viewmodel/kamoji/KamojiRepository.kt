/*
 * Fetches one Kamoji payload from the API and publishes each stage of the request as an ApiState
 * on a single LiveData. fetchData checks connectivity, posts Loading, calls the service and hands
 * the response to handlePicsResponse, which posts Success or Failure. When offline it posts
 * NoInternet with a string resource instead. Consumers read the same LiveData through
 * getArtKamoji, so each fetch replaces the previous state.
 */
package com.seltetra.viewmodel.kamoji

import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.seltetra.apiservice.APIService
import com.seltetra.models.Kamoji
import com.seltetra.utility.ApiState
import com.dalrarix.rateusexitdialog.utils.isOnline

import java.io.IOException

import my.photo.picture.keyboard.keyboard.theme.R

import retrofit2.Response

class KamojiRepository(private val apiService: APIService) {

    /**
     * postValue is used throughout so that fetchData can run off the main thread. Posts made in
     * quick succession may be merged, so an observer can miss the Loading state.
     */
    private val artKamoji = MutableLiveData<ApiState<Kamoji>>()

    private fun handlePicsResponse(response: Response<Kamoji>) {
        // A non-2xx status or an empty body goes to the outer else, where the HTTP status message
        // becomes the failure text.
        if (response.isSuccessful && response.body() != null) {
            val result = response.body()
            if (result != null) {
                artKamoji.postValue(ApiState.Success(result))
                Log.w("msg", "handlePicsResponse: $result")
            } else {
                artKamoji.postValue(ApiState.Failure(Throwable("Result is null ")))
                Log.w("msg", "error ${response.message()}")
            }
        } else {
            artKamoji.postValue(ApiState.Failure(Throwable(response.message())))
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
            if (context.isOnline()) {
                artKamoji.postValue(ApiState.Loading)
                try {
                    val response = apiService.getThemeCategoryKamoji(
                        url = url,
                        countryCode = countryCode,
                        appVersion = appVersion,
                        deviceVersion = deviceVersion,
                        regionName = regionName
                    )
                    handlePicsResponse(response)
                } catch (ex: Exception) {
                    // Exceptions thrown by the service call, network IOExceptions included, are
                    // wrapped here as plain Throwable. The outer IOException branch therefore sees
                    // only errors from isOnline or getString.
                    artKamoji.postValue(ApiState.Failure(Throwable(ex.message)))
                }
            } else {
                artKamoji.postValue(ApiState.NoInternet(context.getString(R.string.network_error)))
            }
        } catch (e: Throwable) {
            if (e is IOException) artKamoji.postValue(ApiState.Failure(IOException(e.message)))
            else artKamoji.postValue(ApiState.Failure(Throwable(e.message)))
        }
    }

    fun getArtKamoji(): LiveData<ApiState<Kamoji>> {
        return artKamoji
    }

}
