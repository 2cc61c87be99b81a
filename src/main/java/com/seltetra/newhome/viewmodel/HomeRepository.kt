/*
 * Fetches the home-screen response and publishes each stage as an ApiState on LiveData. Offline
 * gives NoInternet. Online gives Loading, followed by Success or Failure. fetchData reads country,
 * device version, app version and region from the Context, calls APIService, and passes the
 * Response to handleResponse. Every update uses postValue, so it can run off the main thread, but
 * observers may see only the last of values posted in quick succession.
 */
package com.seltetra.newhome.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seltetra.newhome.helper.ApiState
import com.seltetra.newhome.helper.isOnline
import com.seltetra.newhome.model.NewHomeResponse
import com.seltetra.newhome.network.APIService
import com.seltetra.utility.getAppVersion
import com.seltetra.utility.getDeviceVersion
import com.seltetra.utility.getRegionName
import java.io.IOException
import my.photo.picture.keyboard.keyboard.theme.utils.getCountryCode
import retrofit2.Response

class HomeRepository(private val apiService: APIService) {

    private val responseLiveData = MutableLiveData<ApiState<NewHomeResponse>>()
    /**
     * Observers get a read-only view, so only this class can publish states.
     */
    val homeResponse: LiveData<ApiState<NewHomeResponse>>
        get() = responseLiveData

    private fun handleResponse(response: Response<NewHomeResponse>) {
        if (response.isSuccessful && response.body() != null) {

            response.body()?.let {
                responseLiveData.postValue(ApiState.Success(it))
                Log.w("msg", "handlePicsResponse: ${it}")
            } ?: kotlin.run {
                responseLiveData.postValue(ApiState.Failure(Throwable("Result is null ")))
                Log.w("msg", "error ${response.message()}")
            }
        } else {
            // A non-2xx status becomes Failure carrying the HTTP status message.
            responseLiveData.postValue(ApiState.Failure(Throwable(response.message())))
        }
    }


    suspend fun fetchData(context: Context, url: String) {
        try {
            if (isOnline(context)) {
                // Loading is posted before the request so observers can show progress while it
                // runs.
                responseLiveData.postValue(ApiState.Loading)
                try {
                    val response = apiService.getHomeScreen(
                        url,
                        context.getCountryCode(),
                        context.getDeviceVersion(),
                        context.getAppVersion(),
                        context.getRegionName()
                    )
                    handleResponse(response)
                } catch (e: Exception) {
                    responseLiveData.postValue(ApiState.Failure(Throwable(e.message)))
                }
            } else {
                responseLiveData.postValue(ApiState.NoInternet("Check Internet"))
            }
        } catch (e: Throwable) {
            if (e is IOException) {
                responseLiveData.postValue(ApiState.Failure(IOException(e.message)))
            } else {
                responseLiveData.postValue(ApiState.Failure(Throwable(e.message)))
            }
        }
    }

}
