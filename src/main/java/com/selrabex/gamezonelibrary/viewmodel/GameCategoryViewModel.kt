/*
 * Passes UI requests through to the repository and shapes the results for the screen. Category and
 * trending data come back as flows of ApiState, and new games come back as a paged flow. Recent
 * games are exposed as LiveData that is fetched once. Inserting a recent game runs in the
 * background.
 */
package com.selrabex.gamezonelibrary.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.selrabex.gamezonelibrary.model.GameCategoryModel
import com.selrabex.gamezonelibrary.model.GameMoreGameDataModel
import com.selrabex.gamezonelibrary.model.GameMorePassingResponse
import com.selrabex.gamezonelibrary.model.GameSealedItem
import com.selrabex.gamezonelibrary.model.RecentGameEntity
import com.selrabex.gamezonelibrary.repository.GameCategoryRepository
import com.selrabex.gamezonelibrary.utils.ApiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class GameCategoryViewModel(private val repository: GameCategoryRepository) : ViewModel() {
   /**
    * Fetched once when the view model is built, so every getRecentAll call returns this same
    * LiveData instance, which may be null.
    */
   private var recentGames: LiveData<List<RecentGameEntity>>? = repository.getAllRecentGames()
    fun getGameCategoryDataList(
        context: Context,
        url: String,
        apiKey: String
    ): Flow<ApiState<GameCategoryModel>> {
        return repository.getGameCategoryData(context, url, apiKey)
    }
    fun getGameNewDataList(
        url: String,
        apiKey: String,
        categoryId: String,
        isInfinite: Boolean,
        isAdNeeded: Boolean,
        requiredItemNumbers: String?
    ): Flow<PagingData<GameSealedItem>> {
        // Each call builds a new cached flow, so callers should keep the returned flow rather than
        // calling this again on every recomposition or rebind.
        return repository.getGameNewData(url, apiKey, categoryId, isInfinite, isAdNeeded, requiredItemNumbers)
            .cachedIn(viewModelScope) // Cache data in viewModelScope
    }

    fun getGameTrendingDataList(
        context: Context,
        url: String,
        apiKey: String,
        body: GameMorePassingResponse
    ): Flow<ApiState<GameMoreGameDataModel>> {
        return repository.getGameTrendingData(context, url, apiKey, body)
    }

    fun getRecentAll(): LiveData<List<RecentGameEntity>>? = recentGames

    fun insertGame(game: RecentGameEntity) {
        // The insert runs in viewModelScope, so it is cancelled if the view model is cleared
        // before it finishes.
        viewModelScope.launch {
            try {
                repository.insertAll(game)

            }catch (e:Exception){
                // Failures are only printed and the caller gets no signal, so the recent list
                // simply stays unchanged.
                e.printStackTrace()
            }
        }
    }

}
