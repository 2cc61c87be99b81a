package com.seltetra.viewmodel.cool_font

import androidx.paging.PagingSource
import com.seltetra.apiservice.APIService
import contentserver.ContentServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The insta-font store pages the content server's fancy fonts. */
@RunWith(RobolectricTestRunner::class)
class CoolFontPaggingSourceTest {

    @After
    fun tearDown() {
        ContentServer.stop()
    }

    @Test
    fun firstPageListsTheServersFontsAndEndsTheList() = runBlocking {
        val port = ContentServer.start(0)
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1:$port/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(APIService::class.java)
        val source = CoolFontPaggingSource(api, "v1/fancyfonts/getFancyFonts", "US", "35", "1.0", "US")

        val page = source.load(PagingSource.LoadParams.Refresh(null, 20, false)) as PagingSource.LoadResult.Page

        assertEquals(listOf("Bold Script"), page.data.map { it.fontName }.take(1))
        assertEquals(4, page.data.size)
        assertNull(page.prevKey)
        assertNull(page.nextKey)
    }
}
