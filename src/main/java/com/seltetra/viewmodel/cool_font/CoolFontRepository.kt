/*
 * Builds the font paging stream as LiveData from a Pager that creates a fresh
 * CoolFontPaggingSource with the given request fields whenever Paging needs a new source.
 */
package com.seltetra.viewmodel.cool_font

import androidx.lifecycle.LiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.liveData
import com.seltetra.apiservice.APIService
import com.seltetra.models.FancyFontListItem

class CoolFontRepository(private val apiService: APIService) {
    fun getThemes(
        url: String,
        countryCode: String,
        deviceVersion: String,
        appVersion: String,
        regionName: String
    ): LiveData<PagingData<FancyFontListItem>> {
        // Each call builds an independent Pager; pageSize 20 guides Paging's load sizes, and
        // maxSize 100 drops far pages so they reload later.
        return Pager(
            config = PagingConfig(
                pageSize = 20,
                maxSize = 100,
            ),
            pagingSourceFactory = {
                CoolFontPaggingSource(
                    apiService,
                    url,
                    countryCode,
                    deviceVersion,
                    appVersion,
                    regionName
                )
            }
        ).liveData
    }

}
