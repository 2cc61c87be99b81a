/*
 * Loads the text-art category from the API service and reports progress as ApiState values on a
 * single LiveData exposed by textArtCategory. fetchData checks connectivity with the isOnline
 * helper, posts Loading and calls getCategoryTextArt. It then passes the Retrofit response to
 * handleResponse, which posts Success or Failure.
 */
package com.seltetra.viewmodel.category

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seltetra.apiservice.APIService
import com.seltetra.models.CategoryTextArt
import com.seltetra.utility.ApiState
import com.dalrarix.rateusexitdialog.utils.isOnline
import my.photo.picture.keyboard.keyboard.theme.R
import retrofit2.Response
import java.io.IOException

class CategoryRepository(private val apiService: APIService) {
    private val categoryData = MutableLiveData<ApiState<CategoryTextArt>>()
    private fun handleResponse(response: Response<*>) {
        if (response.isSuccessful && response.body() != null) {
            // The cast assumes the body is a CategoryTextArt; a body of any other type throws
            // ClassCastException, which the catch in fetchData turns into a Failure.
            val result: CategoryTextArt? = response.body() as CategoryTextArt?
            if (result != null) {
                categoryData.postValue(ApiState.Success(result))
                Log.w("msg", "handlePicsResponse: " + result.texmojiList)

            } else {
                categoryData.postValue(ApiState.Failure(Throwable("Result is null ")))
                Log.w("msg", "error " + response.message())
            }
        } else {
            categoryData.postValue(ApiState.Failure(Throwable(response.message())))

        }
    }

    suspend fun fetchData(
        context: Context, url: String, countryCode: String,
        deviceVersion: String,
        appVersion: String,
        regionName: String
    ) {
        try {
            // When offline, no request is sent; only NoInternet with the localized network error
            // string is posted.
            if (isOnline(context)) {
                // postValue delivers on the main thread later, so observers may see only the last
                // of several states posted in quick succession; for example, Loading can be
                // skipped in favour of a fast Failure.
                categoryData.postValue(com.seltetra.utility.ApiState.Loading)
                try {
                    val response = apiService.getCategoryTextArt(
                        url,
                        countryCode,
                        deviceVersion,
                        appVersion,
                        regionName
                    )
                    handleResponse(response)
                } catch (e: Exception) {
                    categoryData.postValue(ApiState.Failure(Throwable(e.message)))
                }

            } else {
                categoryData.postValue(com.seltetra.utility.ApiState.NoInternet(context.getString(R.string.network_error)))

            }
        } catch (e: Throwable) {
            if (e is IOException) {
                categoryData.postValue(ApiState.Failure(IOException(e.message)))
            } else {
                categoryData.postValue(ApiState.Failure(Throwable(e.message)))
            }
        }

    }

    val textArtCategory: LiveData<ApiState<CategoryTextArt>>
        get() = categoryData
}
