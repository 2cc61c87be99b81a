/*
 * Supplies the search screen's data: keyword and tag lists fetched through safeApiCall, and a
 * paged theme list. The paged list comes from a Pager of SearchThemePaggingSource, passes through
 * MappedPagingFlow, which numbers the items, and then into SeparatorInsertedFlow, which adds ad
 * slots. The ad rules depend on the numbers assigned upstream.
 */
package com.seltetra.viewmodel.search_theme

import android.content.Context
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.seltetra.apiservice.APIService
import com.seltetra.models.ThemeSealedItem
import com.seltetra.utility.safeApiCall
import kotlinx.coroutines.flow.Flow

class SearchThemeRepository(private val apiService: APIService) {
    /**
     * Pages hold 20 items. The factory builds a new paging source whenever the Pager asks for one,
     * and each source carries the same request parameters.
     */
    private fun createPagingFlow(
        url: String,
        tagName: String,
        searchKeyword: String,
        countryCode: String,
        appVersion: String,
        deviceVersion: String,
        regionName: String
    ) = Pager(
        config = PagingConfig(pageSize = 20),
        pagingSourceFactory = {
            SearchThemePaggingSource(
                apiService,
                url,
                tagName,
                searchKeyword,
                countryCode,
                appVersion,
                deviceVersion,
                regionName
            )
        }
    ).flow

    /**
     * Both list fetches hand the service call to safeApiCall together with the caller's context.
     */
    fun getSearchKeywordsList(
        context: Context,
        url: String,
        countryCode: String,
        deviceVersion: String,
        appVersion: String,
        regionName: String
    ) = safeApiCall(context) {
        apiService.getSearchKeywordsList(url, countryCode, deviceVersion, appVersion, regionName)
    }

    fun getSearchTagList(
        context: Context,
        url: String,
        countryCode: String,
        deviceVersion: String,
        appVersion: String,
        regionName: String
    ) = safeApiCall(context) {
        apiService.getSearchTagList(url, countryCode, deviceVersion, appVersion, regionName)
    }

    fun getSearchThemeList(
        url: String,
        tagName: String,
        searchKeyword: String,
        adsIntervalValue: Int,
        ifCanShowAds: Boolean,
        countryCode: String,
        appVersion: String,
        deviceVersion: String,
        regionName: String
    ): Flow<PagingData<ThemeSealedItem>> {
        // The lazy value is read on the return line, so the whole chain is built at once. No
        // paging request runs until the returned flow is collected.
        val themesWithSeparators by lazy {
            SeparatorInsertedFlow(
                MappedPagingFlow(
                    createPagingFlow(
                        url = url,
                        tagName = tagName,
                        searchKeyword = searchKeyword,
                        countryCode,
                        appVersion,
                        deviceVersion,
                        regionName
                    )
                ),
                shouldShowAds = ifCanShowAds,
                adsIntervalValue = adsIntervalValue
            )
        }
        return themesWithSeparators
    }

}
