/*
 * Builds a paged stream of themes from the API, numbers each theme, and inserts ad placeholders
 * between themes according to remote-config flags and the caller's interval.
 */
package com.seltetra.viewmodel.theme

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.insertSeparators
import androidx.paging.map
import com.seltetra.apiservice.APIService
import com.seltetra.models.ThemeListItem
import com.seltetra.models.ThemeResponsePassingData
import com.seltetra.models.ThemeSealedItem
import com.seltetra.staticData.FirebaseConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ThemeRepository(private val apiService: APIService) {
    /**
     * Paging calls this factory on each refresh to get a new ThemePaggingSource, which loads pages
     * of 20.
     */
    private fun createThemePager(url: String, themeResponsePassingData: ThemeResponsePassingData): Flow<PagingData<ThemeListItem>> {
        return Pager(
            config = PagingConfig(pageSize = 20),
            pagingSourceFactory = { ThemePaggingSource(apiService, url, themeResponsePassingData) }
        ).flow
    }

    fun getThemes(url: String, themeResponsePassingData: ThemeResponsePassingData, index: Int, isLifeTime: Boolean): Flow<PagingData<ThemeSealedItem>> {
        return createThemePager(url, themeResponsePassingData)
            .map { pagingData ->
                var index = 1
                // The counter belongs to this lambda, so numbering starts again at 1 for each new
                // PagingData and runs on across all of its pages.
                pagingData.map { ThemeSealedItem.ThemeItem(it, index++) }
            }
            .map { newData ->
                newData.insertSeparators { before, after ->
                    // Check if remote config is enabled before showing ad
                    if (after == null) return@insertSeparators null
                    // A FirstAdItem goes just before the theme numbered 1, but only when both
                    // flags and isLifeTime are true.
                    if (FirebaseConfig.remoteConfig.getBoolean("enable_home_themes_fragment_native") && isLifeTime && FirebaseConfig.remoteConfig.getBoolean("native_recyclerview_ad_enable") && after.index == 1) {
                        return@insertSeparators ThemeSealedItem.FirstAdItem()
                    }
                    if (before == null) return@insertSeparators null
                    // Here index means the function parameter, not the counter above. With index
                    // 5, an AdItem follows themes 5, 10, 15 and so on.
                    if (isLifeTime && FirebaseConfig.remoteConfig.getBoolean("native_recyclerview_ad_enable") && before.index % index == 0) {
                        ThemeSealedItem.AdItem()
                    } else {
                        null
                    }
                }
            }
    }
}
