/*
 * Forwards search requests from the UI to SearchThemeRepository and holds no state of its own. The
 * keyword-list and tag-list calls return whatever the repository returns for them.
 * getSearchThemeList returns the repository's paged Flow of ThemeSealedItem, so paging, and any
 * items mixed in based on the ad parameters, are handled entirely downstream.
 */
package com.seltetra.viewmodel.search_theme

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.paging.PagingData

import com.seltetra.models.ThemeSealedItem

import kotlinx.coroutines.flow.Flow

class SearchThemeViewmodel(private val repository: SearchThemeRepository) : ViewModel() {

    /**
     * The return type is inferred from the repository, so a change to the repository's signature
     * changes this method's type as well.
     */
    fun getSearchKeywordsList(
        context: Context,
        url: String,
        countryCode: String,
        deviceVersion: String,
        appVersion: String,
        regionName: String
    ) = repository.getSearchKeywordsList(
        context = context,
        url = url,
        countryCode = countryCode,
        appVersion = appVersion,
        regionName = regionName,
        deviceVersion = deviceVersion
    )

    fun getSearchTagList(
        context: Context,
        url: String,
        countryCode: String,
        deviceVersion: String,
        appVersion: String,
        regionName: String
    ) = repository.getSearchTagList(
        context = context,
        url = url,
        countryCode = countryCode,
        appVersion = appVersion,
        regionName = regionName,
        deviceVersion = deviceVersion
    )

    fun getSearchThemeList(
        url: String,
        tag_name: String,
        search_keyword: String,
        position: Int,
        isAdFree: Boolean,
        countryCode: String,
        appVersion: String,
        deviceVersion: String,
        regionName: String
    ): Flow<PagingData<ThemeSealedItem>> {
        // position is passed as adsIntervalValue and isAdFree as ifCanShowAds, unchanged. Callers
        // must supply values that match the repository's meaning of those names.
        return repository.getSearchThemeList(
            url = url,
            tagName = tag_name,
            searchKeyword = search_keyword,
            adsIntervalValue = position,
            ifCanShowAds = isAdFree,
            countryCode = countryCode,
            appVersion = appVersion,
            regionName = regionName,
            deviceVersion = deviceVersion
        )
    }
}
