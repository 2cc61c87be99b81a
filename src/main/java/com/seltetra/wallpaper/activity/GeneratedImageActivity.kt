/*
 * Shows one image, whose source is the launching intent's "image" string extra, on a
 * portrait-locked screen where both the back icon and the generate-more text leave through the
 * back dispatcher.
 */
package com.seltetra.wallpaper.activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.seltetra.activities.BaseActivity
import kotlinx.coroutines.launch
import my.photo.picture.keyboard.keyboard.theme.databinding.ActivityGeneratedImageBinding

class GeneratedImageActivity : BaseActivity() {
    lateinit var binding: ActivityGeneratedImageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned here before loadImage and setListeners run, since both read
        // this lateinit field.
        binding = ActivityGeneratedImageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        loadImage()
        setListeners()
    }

    fun setListeners() {
        binding.mtvGenerateMore.setOnClickListener(::onGenerateMoreClick)
        binding.ivBack.setOnClickListener(::onBackClick)
    }

    private fun onBackClick(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Behaves exactly like onBackClick: it dispatches back rather than starting a new generation.
     */
    private fun onGenerateMoreClick(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    fun loadImage() {
        // The load starts inside the activity's lifecycle scope.
        lifecycleScope.launch {
            Glide.with(this@GeneratedImageActivity)
                .load(intent.getStringExtra("image"))
                .into(binding.ivGenerated)
        }
    }
}
