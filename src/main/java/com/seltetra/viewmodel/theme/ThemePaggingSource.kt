/*
 * Loads theme items for Paging in pages of 10, with page numbers starting at 1 as keys. Paging
 * calls load for each key and getRefreshKey after invalidation. The filters in
 * themeResponsePassingData are sent unchanged with every page request.
 */
package com.seltetra.viewmodel.theme

import android.util.Log

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.seltetra.apiservice.APIService
import com.seltetra.models.ThemeListItem
import com.seltetra.models.ThemeResponsePassingData

class ThemePaggingSource(
    private val apiService: APIService,
    private val url: String,
    private val themeResponsePassingData: ThemeResponsePassingData
) : PagingSource<Int, ThemeListItem>() {

    var id = 1

    override fun getRefreshKey(state: PagingState<Int, ThemeListItem>): Int? {

        // Picks a page next to the anchor: a prevKey of 2 gives 3, and a first page with a null
        // prevKey and a nextKey of 2 gives 1.
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }

    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ThemeListItem> {
        return try {
            // The initial load has no key, so it requests page 1.
            val currentPage = params.key ?: 1
            val response = apiService.getThemes(
                url, currentPage, 10,
                themeResponsePassingData.tag,
                themeResponsePassingData.version,
                themeResponsePassingData.country,
                themeResponsePassingData.deviceVersion,
                themeResponsePassingData.regionName,
            )

            val responseData = response.body()
            val data = responseData?.themeList ?: emptyList()
            // A null prevKey on page 1 stops loading toward earlier pages.
            val prevKey = if (currentPage == 1) null else currentPage - 1
            // A next page exists while the server's current page is below its total page count
            val nextKey = if (responseData?.page!! < responseData?.totalPage!!) currentPage + 1
            else null

            // Page 1 of 3 returns a prevKey of null and a nextKey of 2; page 3 of 3 returns a
            // prevKey of 2 and a nextKey of null, which ends appending.
            LoadResult.Page(
                data, prevKey, nextKey
            )

        } catch (e: Exception) {
            Log.w("MSG", "ThemePaggingSource load: Exception ${e.message}")
            LoadResult.Error(e)
        }
    }
}
