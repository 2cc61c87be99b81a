/*
 * Fetches category and color-category data from APIService and publishes each outcome as an
 * ApiState through two separate LiveData streams. A fetch first checks connectivity. If the device
 * is online it posts Loading, calls the suspend service method and passes the Retrofit Response to
 * the matching handler, which posts Success or Failure. If the device is offline it posts
 * NoInternet and makes no request. Exceptions are turned into Failure states rather than thrown,
 * so callers learn outcomes only by observing. The two paths share no state, and each writes only
 * its own MutableLiveData.
 */
package com.seltetra.viewmodel.color

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seltetra.apiservice.APIService
import com.seltetra.models.CategoryItem
import com.seltetra.models.ColorCategoryItem
import com.seltetra.utility.ApiState
import com.seltetra.utility.isOnline
import java.io.IOException
import my.photo.picture.keyboard.keyboard.theme.R
import retrofit2.Response

class ColorRepository(private val apiService: APIService) {

    /**
     * Only this class writes these holders; outside code gets them through the read-only category
     * and colorCategory getters.
     */
    private val categoryData: MutableLiveData<ApiState<CategoryItem>> = MutableLiveData()
    private val colorCategoryData: MutableLiveData<ApiState<ColorCategoryItem>> = MutableLiveData()


    val category: LiveData<ApiState<CategoryItem>>
        get() {
            return categoryData
        }
    val colorCategory: LiveData<ApiState<ColorCategoryItem>>
        get() {
            return colorCategoryData
        }


    /**
     * Success is posted only for a 2xx status with a non-null body; any other response becomes a
     * Failure that carries the HTTP status message, so a 404 yields a Failure holding its reason
     * phrase.
     */
    fun handleCategoryResponse(r: Response<CategoryItem>) {
        if (r.isSuccessful && r.body() != null) {
            val result = r.body()
            if (result != null) {
                categoryData.postValue(ApiState.Success(result))
                Log.w("DEVLOG", "handlePicsResponse: $result")
            } else {
                categoryData.postValue(ApiState.Failure(Throwable("Result is null ")))
                Log.w("DEVLOG", "error ${r.message()}")
            }
        } else {
            // Retrofit leaves body() null for non-2xx responses, so the status message is the only
            // detail passed on.
            categoryData.postValue(ApiState.Failure(Throwable(r.message())))
        }
    }

    /**
     * Same decision as handleCategoryResponse, but it posts to colorCategoryData.
     */
    fun handleColorCategoryResponse(r: Response<ColorCategoryItem>) {
        if (r.isSuccessful && r.body() != null) {
            val result = r.body()
            if (result != null) {
                colorCategoryData.postValue(ApiState.Success(result))
                Log.w("DEVLOG", "handlePicsResponse: $result")
            } else {
                colorCategoryData.postValue(ApiState.Failure(Throwable("Result is null ")))
                Log.w("DEVLOG", "error ${r.message()}")
            }
        } else {
            colorCategoryData.postValue(ApiState.Failure(Throwable(r.message())))
        }
    }

    suspend fun fetchCategoryData(
        context: Context,
        url: String,
        countryCode: String,
        deviceVersion: String,
        appVersion: String,
        regionName: String
    ) {
        try {
            // Connectivity is checked before Loading is posted, so an offline observer gets
            // NoInternet without first seeing Loading.
            if (context.isOnline()) {
                // postValue delivers on the main thread later. If the result is posted before that
                // dispatch, observers see only the result and never Loading.
                categoryData.postValue(ApiState.Loading)
                try {
                    val response =
                        apiService.getCategory(url, countryCode, deviceVersion, appVersion, regionName)
                    handleCategoryResponse(response)
                } catch (e: Exception) {
                    categoryData.postValue(ApiState.Failure(Throwable(e.message)))
                }

            } else {
                categoryData.postValue(ApiState.NoInternet(context.getString(R.string.network_error)))
            }
        } catch (e: Throwable) {
            if (e is IOException) {
                categoryData.postValue(ApiState.Failure(IOException(e.message)))
            } else {
                categoryData.postValue(ApiState.Failure(Throwable(e.message)))
            }
        }
    }
    /**
     * Same flow as fetchCategoryData, but it uses getColorCategory and posts to colorCategoryData.
     */
    suspend fun fetchColorData(
        context: Context,
        url: String,
        countryCode: String,
        deviceVersion: String,
        appVersion: String,
        regionName: String
    ) {
        try {
            if (context.isOnline()) {
                colorCategoryData.postValue(ApiState.Loading)
                try {
                    val response =
                        apiService.getColorCategory(
                            url,
                            countryCode,
                            deviceVersion,
                            appVersion,
                            regionName
                        )
                    handleColorCategoryResponse(response)
                } catch (e: Exception) {
                    colorCategoryData.postValue(ApiState.Failure(Throwable(e.message)))
                }

            } else {
                colorCategoryData.postValue(ApiState.NoInternet(context.getString(R.string.network_error)))
            }
        } catch (e: Throwable) {
            if (e is IOException) {
                colorCategoryData.postValue(ApiState.Failure(IOException(e.message)))
            } else {
                colorCategoryData.postValue(ApiState.Failure(Throwable(e.message)))
            }
        }
    }

}
