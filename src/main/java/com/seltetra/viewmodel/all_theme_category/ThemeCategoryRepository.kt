/*
 * Fetches a theme category from the API service and publishes each stage as an ApiState on one
 * LiveData. fetchData checks connectivity, posts Loading and calls getThemeCategory. It then hands
 * the response to handleResponse, which posts Success or Failure. Observers read every state
 * through themeCategory.
 */
package com.seltetra.viewmodel.all_theme_category

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seltetra.apiservice.APIService
import com.seltetra.models.ThemeCategoryItem
import com.seltetra.utility.ApiState
import com.seltetra.utility.isOnline
import my.photo.picture.keyboard.keyboard.theme.R
import retrofit2.Response
import java.io.IOException

class ThemeCategoryRepository(private val apiService: APIService) {

    private val themeCategoryData = MutableLiveData<ApiState<ThemeCategoryItem>>()

    /**
     * Posts Success only when the call succeeded and the body casts to a non-null
     * ThemeCategoryItem; any other outcome posts Failure with the HTTP status message.
     */
    private fun handleResponse(response: Response<*>) {
        if (response.isSuccessful && response.body() != null) {
            val result: ThemeCategoryItem? = response.body() as ThemeCategoryItem?
            if (result != null) {
                themeCategoryData.postValue(ApiState.Success(result))

            } else {
                themeCategoryData.postValue(ApiState.Failure(Throwable("Result is null ")))
            }
        } else {
            themeCategoryData.postValue(ApiState.Failure(Throwable(response.message())))

        }
    }

    suspend fun fetchData(
        context: Context, url: String, countryCode: String,
        deviceVersion: String,
        appVersion: String,
        regionName: String
    ) {
        try {
            // When offline, no request is sent and Loading is never posted; only NoInternet with
            // the localized network error string is posted.
            if (context.isOnline()) {
                themeCategoryData.postValue(ApiState.Loading)
                try {
                    val response = apiService.getThemeCategory(
                        url, countryCode,
                        deviceVersion,
                        appVersion,
                        regionName
                    )
                    handleResponse(response)
                } catch (e: Exception) {
                    // Any exception from the call becomes a Failure that keeps only its message,
                    // so observers cannot tell which exception type occurred.
                    themeCategoryData.postValue(ApiState.Failure(Throwable(e.message)))
                }

            } else {
                themeCategoryData.postValue(ApiState.NoInternet(context.getString(R.string.network_error)))

            }
        } catch (e: Throwable) {
            if (e is IOException) {
                themeCategoryData.postValue(ApiState.Failure(IOException(e.message)))
            } else {
                themeCategoryData.postValue(ApiState.Failure(Throwable(e.message)))
            }
        }

    }

    val themeCategory: LiveData<ApiState<ThemeCategoryItem>>
        get() = themeCategoryData

}
