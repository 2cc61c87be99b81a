/*
 * Fetches recommended themes from APIService and reports each stage through one LiveData of
 * ApiState: Loading, then Success or Failure, or NoInternet when the device is offline.
 * fetchDataForRecommended drives the request, and handleResponse turns the HTTP Response into the
 * final state. Every state goes through postValue, so the fetch may run off the main thread, and
 * LiveData may merge a quick Loading and result so observers see only the last.
 */
package com.seltetra.viewmodel.theme_detail

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seltetra.apiservice.APIService
import com.seltetra.models.ThemeListResponse
import com.seltetra.models.ThemeRecommendedPassingData
import com.seltetra.utility.ApiState
import com.seltetra.utility.isOnline
import my.photo.picture.keyboard.keyboard.theme.R
import retrofit2.Response
import java.io.IOException

class ThemeDetailsRepository(private val apiService: APIService) {
    /**
     * Backing state, exposed read-only through recommemdedThemeItem so only this class posts to
     * it.
     */
    private val recommendedThemes = MutableLiveData<ApiState<ThemeListResponse>>()
    val recommemdedThemeItem: LiveData<ApiState<ThemeListResponse>> get() = recommendedThemes

    /**
     * Success needs both a 2xx status and a non-null body; otherwise Failure carries the HTTP
     * status message.
     */
    private fun handleResponse(response: Response<ThemeListResponse>) {
        if (response.isSuccessful && response.body() != null) {
            val result = response.body()
            if (result != null) {
                recommendedThemes.postValue(ApiState.Success(result!!))
                Log.w("msg", "handlePicsResponse: $result")
            } else {
                recommendedThemes.postValue(ApiState.Failure(Throwable("Result is null ")))
                Log.w("msg", "error " + response.message())
            }
        } else {
            recommendedThemes.postValue(ApiState.Failure(Throwable(response.message())))
        }
    }

    suspend fun fetchDataForRecommended(
        context: Context,
        url: String,
        themeRecommendedPassingData: ThemeRecommendedPassingData
    ) {
        try{
            if(context.isOnline()) {
                recommendedThemes.postValue(ApiState.Loading)

                try {
                    val result = apiService.getRecommendedThemes(url,themeRecommendedPassingData)
                    handleResponse(result)

                } catch (e: Exception) {
                    recommendedThemes.postValue(ApiState.Failure(Throwable(e.message)))
                }
            }
            else{
                recommendedThemes.postValue(ApiState.NoInternet(context.getString(R.string.network_error)))
            }
        }
        catch (e:Throwable){
            // Catches what the inner block does not, such as throws from isOnline or getString; an
            // IOException keeps its type for observers.
            if (e is IOException) {
                recommendedThemes.postValue(ApiState.Failure(IOException(e.message)))
            }
            else{
                recommendedThemes.postValue(ApiState.Failure(Throwable(e.message)))
            }
        }

    }
}
