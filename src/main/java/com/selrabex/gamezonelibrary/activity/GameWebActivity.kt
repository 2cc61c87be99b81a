package com.selrabex.gamezonelibrary.activity

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.selrabex.gamezonelibrary.databinding.ActivityGameWebBinding
import com.selrabex.gamezonelibrary.extension.gone
import com.selrabex.gamezonelibrary.model.GameModel

/**
 * Plays one game in a web view: the game comes as JSON under GAMEZONE_PLAY_ITEM (the form every
 * launcher of the game zone hands on); its link is loaded in the game's own orientation, and the
 * progress panel goes once the page has loaded.
 */
class GameWebActivity : AppCompatActivity() {
    lateinit var binding: ActivityGameWebBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        val game: GameModel? = Gson().fromJson(intent.getStringExtra("GAMEZONE_PLAY_ITEM"), GameModel::class.java)
        requestedOrientation = if (game?.screenOrientation == "landscape") ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onCreate(savedInstanceState)
        binding = ActivityGameWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.gameWebView.settings.javaScriptEnabled = true
        binding.gameWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                binding.progressView.gone()
            }
        }
        game?.link?.let { binding.gameWebView.loadUrl(it) }
    }
}
