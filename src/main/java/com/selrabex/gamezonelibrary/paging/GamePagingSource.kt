/*
 * Feeds a Paging list with one category's games, fetching each page by POST through APIService.
 * Pages count from 1. A null requiredItemNumbers allows open-ended paging, while a set value loads
 * one page of that size with no next key. In infinite mode the page after the last is page 1
 * again.
 */
package com.selrabex.gamezonelibrary.paging

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.selrabex.gamezonelibrary.model.GameModel
import com.selrabex.gamezonelibrary.model.GameMorePassingResponse
import com.selrabex.gamezonelibrary.network.APIService

class GamePagingSource (
    private val apiService: APIService,
    private val url: String,
    private val apiKey:String,
    private val categoryId: String,
    private val isInfinite:Boolean,
    private val requiredItemNumbers: String?
):PagingSource<Int, GameModel>(){
    /**
     * Takes the page nearest the viewed position and derives its key from a neighbour, e.g.
     * prevKey 2 gives 3.
     */
    override fun getRefreshKey(state: PagingState<Int, GameModel>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val anchorPage = state.closestPageToPosition(anchorPosition)
        return anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, GameModel> {
        try {

            val currentPage = params.key ?: 1

            // Page size: "25" gives 25, while null or unparsable text such as "abc" gives 10.
            val count = requiredItemNumbers?. let{
                try {
                    requiredItemNumbers.toInt()
                } catch (e: Exception){
                    10
                }
            } ?: 10
            val passingResponse = apiService.getGameCategoryMoreData(url,apiKey, GameMorePassingResponse(count,categoryId,currentPage))
            val responseData =  passingResponse.body()?.data ?: emptyList()

            // In infinite mode the last page wraps around to the first one
            val nextPage = if (isInfinite) {
                // A missing body makes !! throw, which the catch turns into LoadResult.Error. With
                // totalPage 3 at page 3, this branch gives 1 and the one below gives null.
                if(passingResponse.body()?.totalPage!! == currentPage) 1 else currentPage + 1
            } else {
                if(passingResponse.body()?.totalPage!! == currentPage) null else currentPage + 1
            }

            Log.e("MSG", "load: ----------$nextPage")
            return LoadResult.Page(
                data = responseData,
                prevKey = if (currentPage == 1) null else currentPage - 1,
                nextKey = if(requiredItemNumbers == null ) nextPage else null
            )
        } catch (e: Exception) {
            Log.w("MSG", "ThemePaggingSource load: Exception ${e.message}")
            return LoadResult.Error(e)
        }
    }
}
