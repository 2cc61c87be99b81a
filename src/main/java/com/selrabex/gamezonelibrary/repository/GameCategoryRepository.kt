/*
 * Gathers the game data access: network requests wrapped by safeApiCall into flows of ApiState, a
 * paged game feed built on GamePagingSource, and the recent-games table reached through recentDao.
 * The class holds no state beyond the API service and database handed to its constructor.
 */
package com.selrabex.gamezonelibrary.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.insertSeparators
import androidx.paging.map
import com.selrabex.gamezonelibrary.database.RecentGameDatabase
import com.selrabex.gamezonelibrary.model.GameCategoryModel
import com.selrabex.gamezonelibrary.model.GameMoreGameDataModel
import com.selrabex.gamezonelibrary.model.GameMorePassingResponse
import com.selrabex.gamezonelibrary.model.GameSealedItem
import com.selrabex.gamezonelibrary.model.RecentGameEntity
import com.selrabex.gamezonelibrary.network.APIService
import com.selrabex.gamezonelibrary.paging.GamePagingSource
import com.selrabex.gamezonelibrary.utils.ApiState
import com.selrabex.gamezonelibrary.utils.safeApiCall
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GameCategoryRepository(
    val apiService: APIService,
    private val recentGameDatabase: RecentGameDatabase
){
    fun getAllRecentGames(): LiveData<List<RecentGameEntity>> {
        return recentGameDatabase.recentDao.getAllGames()
    }

    fun getGameCategoryData(
        context: Context,
        url: String,
        apiKey: String
    ): Flow<ApiState<GameCategoryModel>> = safeApiCall(
        context
    ) {
        apiService.getGameCategoryData(
            url,
            apiKey
        )
    }

    /**
     * Each collection builds a Pager of 20-item pages, wraps every game as GameModelItem, then
     * inserts separators; isAdNeeded is used only here, not passed to the paging source.
     */
    fun getGameNewData(url: String, apiKey: String, categoryId: String, isNumberNeeded:Boolean, isAdNeeded:Boolean, isRequired: String?): Flow<PagingData<GameSealedItem>> {
        return Pager(
            config = PagingConfig(pageSize = 20),
            pagingSourceFactory = { GamePagingSource(apiService,url, apiKey, categoryId, isNumberNeeded, isRequired) }
        ).flow
            .map { pagingData -> pagingData.map { GameSealedItem.GameModelItem(it) } }
            .map { pagingData ->
                pagingData.insertSeparators { before, after ->
                    when {
                        after == null -> null  // Skip insertion at the end of the list
                        // before is null only at the head of the list, so at most one AdItem is
                        // placed, ahead of the first game; an empty list gets none because the
                        // after check comes first.
                        before == null && isAdNeeded -> GameSealedItem.AdItem()
                        else -> null
                    }
                }
            }
    }

    fun getGameTrendingData(   context: Context,
                               url : String,
                               apiKey : String,
                               body : GameMorePassingResponse
    ): Flow<ApiState<GameMoreGameDataModel>> =
        safeApiCall(
            context
        ){
            apiService.getGameCategoryMoreData(
                url,
                apiKey,
                body
            )
        }

    suspend fun insertAll(game: RecentGameEntity) {
        // remove an existing entry for this game so it can be added again
        recentGameDatabase.recentDao.deleteGame(game.gameID,game.name)
        // The count is read after the delete, so a game already stored does not count toward the
        // limit.
        val isCount = recentGameDatabase.recentDao.getTotalCount()
        // keep at most 20 recent games by dropping the oldest one
        if (isCount == 20){
            recentGameDatabase.recentDao.deleteLeastDateItem()
        }
        recentGameDatabase.recentDao.insert(game)
    }

}
