package com.seltetra.keyboard.instafont

import android.os.Looper
import com.selrabex.emoji.gif.service.DownloadFile
import com.seltetra.AppRunner
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Fancy (insta) fonts: each line of a downloaded font file is one of the font's 54 characters. */
@RunWith(RobolectricTestRunner::class)
class InstaFontHelperTest {

    @Test
    fun aDownloadedFontFileGivesOneCharacterPerLine() {
        val context = RuntimeEnvironment.getApplication()
        AppRunner.connectWifi(context)
        val url = "https://example.com/instafont/bubble.txt"
        val characters = (('a'..'z') + ('A'..'Z') + listOf('0', '1')).map { it.toString() }
        File(DownloadFile.getInstaFontPath(context, url, false), "bubble.txt")
            .writeText(characters.joinToString("\n", postfix = "\n"))

        assertEquals(characters, download(url)!!.getOrThrow().toList())
    }

    @Test
    fun aDownloadThatCannotConnectReportsAFailure() {
        AppRunner.connectWifi(RuntimeEnvironment.getApplication())
        val closedPort = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }

        assertTrue(download("http://127.0.0.1:$closedPort/instafont/offline.txt")!!.isFailure)
    }

    @Test
    fun aDownloadCutOffPartWayReportsAFailure() {
        AppRunner.connectWifi(RuntimeEnvironment.getApplication())
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { server ->
            thread { server.accept().use { it.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 100\r\n\r\na\n".toByteArray()) } }

            assertTrue(download("http://127.0.0.1:${server.localPort}/instafont/cut.txt")!!.isFailure)
        }
    }

    private fun download(url: String): Result<Array<String?>>? {
        var read: Result<Array<String?>>? = null
        InstaFontHelper.downloadInstaFontFile(RuntimeEnvironment.getApplication(), url, false) { read = it }
        val end = System.currentTimeMillis() + 10_000
        while (read == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return read
    }
}
