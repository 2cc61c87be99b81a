package com.seltetra.wallpaper.extra

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.seltetra.apiservice.APIService
import com.seltetra.wallpaper.model.Style

/** The AI styles page by page (style/getStyle, sorted by name), from page 1 until the last page. */
class StylePagingSource(private val apiService: APIService) : PagingSource<Int, Style>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Style> {
        val page = params.key ?: 1
        return try {
            val response = apiService.getStyle(page, params.loadSize, true)
            val styles = response?.data.orEmpty()
            LoadResult.Page(
                data = styles,
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (styles.isEmpty() || page >= (response?.totalPage ?: page)) null else page + 1
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Style>): Int? =
        state.anchorPosition?.let { state.closestPageToPosition(it)?.prevKey?.plus(1) }
}
