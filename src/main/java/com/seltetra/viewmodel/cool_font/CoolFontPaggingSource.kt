/*
 * Supplies the Paging library with font pages that getCoolFont fetches by page number, passing
 * along the fixed request fields; any exception becomes an error result.
 */
package com.seltetra.viewmodel.cool_font

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.seltetra.apiservice.APIService
import com.seltetra.models.FancyFontListItem

class CoolFontPaggingSource(
    private val apiService: APIService,
    private val url: String,
    private val countryCode: String,
    private val deviceVersion: String,
    private val appVersion: String,
    private val regionName: String
) : PagingSource<Int, FancyFontListItem>() {
    private val tag = CoolFontPaggingSource::class.java.simpleName

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, FancyFontListItem> {
        try {
            // A null key, as on the first load, starts at page 1.
            val page = params.key ?: 1
            val response = apiService.getCoolFont(
                url, page.toString(), countryCode, deviceVersion,
                appVersion, regionName
            )
            Log.d("msg", " " + tag + " load: " + response.body())

            // A null body throws here, and the catch below turns it into LoadResult.Error.
            for (jsonObject in response.body()!!.fancyFontList) {
                Log.d("msg", " " + tag + " load: " + jsonObject.fontName)
            }

            // The next key comes from the server's page and totalPage, so page 3 of 5 gives
            // nextKey 4 and page 5 of 5 gives null, which ends loading; page 1 has no previous
            // key.
            return LoadResult.Page(
                data = response.body()?.fancyFontList!!,
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (response.body()?.page!! < response.body()?.totalPage!!) page + 1 else null
            )
        } catch (e: Exception) {
            Log.d("msg", " " + tag + " load:Exception " + e.message)

            return LoadResult.Error(e)

        }
    }

    override fun getRefreshKey(state: PagingState<Int, FancyFontListItem>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Refresh restarts at the anchor page: prevKey 2 gives 3, and a first page with
            // prevKey null and nextKey 2 gives 1.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }
}
