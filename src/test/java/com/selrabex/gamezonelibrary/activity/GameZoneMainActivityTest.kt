package com.selrabex.gamezonelibrary.activity

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.selrabex.gamezonelibrary.R
import com.selrabex.gamezonelibrary.builder.GameZoneBuilder
import com.selrabex.gamezonelibrary.model.GameModel
import com.selrabex.gamezonelibrary.utils.DrawableUtils
import com.seltetra.activities.DiyActivityTest
import com.seltetra.newhome.helper.loadImage
import com.seltetra.wallpaper.fragment.WallpaperStoreFragmentTest.waitFor
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The game zone lists the content server's categories and games, and a tapped game is played (J43). */
@RunWith(RobolectricTestRunner::class)
class GameZoneMainActivityTest {

    @After
    fun tearDown() {
        ContentServer.stop()
    }

    @Test
    fun listsTheServersCategoriesAndPlaysATappedGame() {
        val port = ContentServer.start(0)
        val app = RuntimeEnvironment.getApplication()
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, wifi)
        GameZoneBuilder.with().setAPIData(
            app.packageName, "http://127.0.0.1:$port/", "v1/gamezone/getGameCategory", "v1/gamezone/getGameList", "key"
        ) { imageView, url, placeholder -> imageView.loadImage(url, placeholder) }

        val screen = Robolectric.buildActivity(GameZoneMainActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rv_all_list)
        for (i in 0 until 200) {
            if ((list.adapter?.itemCount ?: 0) >= 3 && list.childCount >= 3) break
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
            list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        }
        // the head row, then the first category's games (Puzzle: Word Hunt, Sudoku); Action is the featured one
        assertEquals(listOf("Puzzle", "Action"), screen.dataItems.map { it.name })
        assertEquals("Puzzle", list.getChildAt(0).findViewById<View>(R.id.game_text_new).findViewById<TextView>(R.id.text_title).text.toString())
        assertEquals("Word Hunt", list.getChildAt(1).findViewById<TextView>(R.id.tv_new_game_title).text.toString())
        assertEquals("Sudoku", list.getChildAt(2).findViewById<TextView>(R.id.tv_new_game_title).text.toString())

        list.getChildAt(2).performClick()
        val played = shadowOf(app).nextStartedActivity
        assertEquals(GameWebActivity::class.java.name, played.component!!.className)
        val game = Gson().fromJson(played.getStringExtra("GAMEZONE_PLAY_ITEM"), GameModel::class.java)
        assertEquals("g4", game.gamesid)

        // the first trending game's picture fills its tile, and so does the first game's, scrolled to
        val trending = list.getChildAt(0)
        waitFor { trending.findViewById<View>(R.id.iv_game_preview) != null }
        DiyActivityTest.assertShownLargerThanPlaceholder(trending.findViewById(R.id.iv_game_preview), DrawableUtils.getImagePlaceHolders()[1])
        list.scrollToPosition(1)
        shadowOf(Looper.getMainLooper()).idle()
        DiyActivityTest.assertShownLargerThanPlaceholder(list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.iv_game_preview), DrawableUtils.getImagePlaceHolders()[0])
    }
}
