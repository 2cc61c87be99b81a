package com.seltetra.viewmodel.theme

import androidx.paging.PagingSource
import com.seltetra.apiservice.APIService
import com.seltetra.models.ThemeResponsePassingData
import contentserver.ContentServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The theme list pages a category's themes from the content server. */
@RunWith(RobolectricTestRunner::class)
class ThemePaggingSourceTest {

    @After
    fun tearDown() {
        ContentServer.stop()
    }

    private fun source(category: String): ThemePaggingSource {
        val port = ContentServer.start(0)
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1:$port/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(APIService::class.java)
        return ThemePaggingSource(api, "v1/theme/getTheme", ThemeResponsePassingData("IN", "1.0", 1, category, 10, "35", "Asia"))
    }

    @Test
    fun firstPageHoldsTheCategoryThemesAndNoFurtherPage() = runBlocking {
        val page = source("cat2").load(PagingSource.LoadParams.Refresh(null, 10, false)) as PagingSource.LoadResult.Page
        assertEquals(listOf("Forest", "Ocean Wave"), page.data.map { it.name })
        assertNull(page.prevKey)
        assertNull(page.nextKey)
    }

    @Test
    fun aFailedRequestIsAnError() = runBlocking {
        val source = source("cat2")
        ContentServer.stop()
        assertTrue(source.load(PagingSource.LoadParams.Refresh(null, 10, false)) is PagingSource.LoadResult.Error)
    }
}
