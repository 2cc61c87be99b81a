/*
 * Pages theme search results from the API for the Paging library, ten items per page. load uses
 * the tag endpoint when tag_name is non-empty and the keyword endpoint otherwise. It turns the
 * response into a Page with neighbouring keys and turns any exception into LoadResult.Error.
 * getRefreshKey lets a refresh resume near the position the user was viewing.
 */
package com.seltetra.viewmodel.search_theme

import android.util.Log

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.seltetra.apiservice.APIService
import com.seltetra.models.ThemeListItem

class SearchThemePaggingSource(
    private val apiService: APIService,
    private val url: String,
    private val tag_name: String,
    private val search_keyword: String,
    private val countryCode: String,
    private val appVersion: String,
    private val deviceVersion: String,
    private val regionName: String
) :
    PagingSource<Int, ThemeListItem>() {

    override fun getRefreshKey(state: PagingState<Int, ThemeListItem>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Recovers the anchor page's own key from a neighbour. For example, prevKey 2 gives 3,
            // and on the first page, where prevKey is null, nextKey 2 gives 1.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ThemeListItem> {
        return try {
            // Page numbering starts at 1, and the initial load has no key.
            val currentPage = params.key ?: 1
            // A non-empty tag searches by tag, otherwise by keyword
            val response = when (tag_name.isNotEmpty()) {
                true -> {
                    apiService.getSearchTagWiseTheme(
                        url = url,
                        searchedKeyword = tag_name,
                        page = currentPage.toString(),
                        perPage = "10",
                        country = countryCode,
                        version = appVersion,
                        region = regionName,
                        deviceVersion = deviceVersion
                    )
                }
                false -> {
                    apiService.getSearchThemeList(
                        url = url,
                        page = currentPage.toString(),
                        perPage = "10",
                        searchedKeyword = search_keyword,
                        country = countryCode,
                        version = appVersion,
                        region = regionName,
                        deviceVersion = deviceVersion
                    )
                }
            }
            val resData = response.body()
            Log.w("msg", " SearchThemePaggingSource load: ${resData?.themeList}")
            // A missing body, themeList, page or totalPage throws NullPointerException through !!,
            // and the catch returns it as LoadResult.Error. nextKey depends on the server's page:
            // page 2 of totalPage 3 gives currentPage + 1, while page 3 of 3 gives null and ends
            // paging.
            LoadResult.Page(
                data = resData?.themeList!!,
                prevKey = if (currentPage == 1) null else currentPage - 1,
                nextKey = if (resData.page!! < resData.totalPage!!) currentPage + 1 else null
            )
        } catch (ex: Exception) {
            LoadResult.Error(ex)
        }
    }
}
