/*
 * Shows one full Unsplash image with its author's name and lets the user accept or dismiss it. The
 * launch data arrives as intent extras built by getStartingIntent. onCreate reads those extras to
 * load the image and the label, then sends clicks to companion handlers that take the activity as
 * an argument. Accepting returns the image URL under "key" with RESULT_OK, while cancel and back
 * return RESULT_CANCELED.
 */
package com.elnofen.pickerandroid.photopicker.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.elnofen.pickerandroid.photopicker.databinding.ActivityImageShowBinding
import com.elnofen.pickerandroid.photopicker.preference.PreferenceKeys
import com.elnofen.pickerandroid.photopicker.preference.PreferenceManager
import com.elnofen.pickerandroid.photopicker.prefixAds.AdData

import my.photo.picture.keyboard.keyboard.theme.utils.setLocaleLanguage

class PhotoShowActivity : AppCompatActivity() {

    private lateinit var binding: ActivityImageShowBinding
    /**
     * Set to this in onCreate. onSelectClick uses it for its success toast.
     */
    var context: Activity? = null

    override fun attachBaseContext(base: Context) {
        // The context returned by setLocaleLanguage is attached in place of base, so resources
        // resolve through that returned context.
        super.attachBaseContext((base.setLocaleLanguage()))
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImageShowBinding.inflate(layoutInflater)
        setContentView(binding.root)

        context = this
        AdData.screenOrientation(this)


        // The image URL is read from EXTRA_URL, as it was put there by getStartingIntent.
        Glide.with(this)
            .load(intent.getStringExtra(EXTRA_URL)).into(binding.ivUnsplashImg)

        // set Author text view underlined
        binding.tvPhotoUnsplash.paintFlags = binding.tvPhotoUnsplash.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.tvPhotoByName.paintFlags = binding.tvPhotoByName.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        Log.w("msg", "led name " + intent.getStringExtra((EXTRA_NAME)))
        binding.tvPhotoByName.text = intent.getStringExtra(EXTRA_NAME)
        binding.setCancel.setOnClickListener { onCancelClick(this,it) }
        binding.tvPhotoUnsplash.setOnClickListener { onUnsplashLinkClick(this, it) }
        // setOnClickListener keeps only one listener, so this one replaces the one set on the line
        // above. Both handlers store the same flag and open EXTRA_HTML.
        binding.tvPhotoUnsplash.setOnClickListener { onHtmlLinkClick(this,it) }
        binding.setSelect.setOnClickListener { onSelectClick(this,it) }
    }

    override fun onBackPressed() {
        // Back counts as a cancel and returns no data.
        setResult(RESULT_CANCELED)
        finish()
    }

    companion object {
        private const val EXTRA_URL: String = "EXTRA_URL"
        private const val EXTRA_NAME: String = "EXTRA_NAME"
        private const val EXTRA_HTML: String = "EXTRA_HTML"


        /**
         * Puts url, username and html into extras named by the constants above. username becomes
         * the author label, and html is the link that tvPhotoUnsplash opens.
         */
        fun getStartingIntent(
            callingContext: Context,
            url: String,
            username: String,
            html: String
        ): Intent {
            val startingIntent = Intent(callingContext, PhotoShowActivity::class.java)
            startingIntent.putExtra(EXTRA_URL, url)
            Log.w("msg", "led getStartingIntent-----------")
            startingIntent.putExtra(EXTRA_NAME, username)
            startingIntent.putExtra(EXTRA_HTML, html)

            return startingIntent
        }

        private fun onHtmlLinkClick(photoshowActivity: PhotoShowActivity, view: View) {
            // Saves the SystemDialogOpened preference as true before handing the html link to
            // another activity through ACTION_VIEW.
            PreferenceManager.saveData(photoshowActivity, PreferenceKeys.SystemDialogOpened, true)
            photoshowActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(photoshowActivity.intent.getStringExtra(EXTRA_HTML))))
        }


        private fun onCancelClick(photoshowActivity: PhotoShowActivity, view: View) {
            // Ends the screen with RESULT_CANCELED and no result intent.
            photoshowActivity.setResult(RESULT_CANCELED)
            photoshowActivity.finish()
        }

        private fun onUnsplashLinkClick(photoshowActivity: PhotoShowActivity, view: View) {
            PreferenceManager.saveData(photoshowActivity, PreferenceKeys.SystemDialogOpened, true)
            photoshowActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(photoshowActivity.intent.getStringExtra(EXTRA_HTML))))
        }

        private fun onSelectClick(photoshowActivity: PhotoShowActivity, view: View) {

            // The URL is returned only when the AdData storage check against thresholdInMegabytes
            // passes. Otherwise the screen stays open and shows a toast.
            if (AdData.isStorageSpaceAvailable(photoshowActivity, AdData.thresholdInMegabytes)) {

                Toast.makeText(photoshowActivity.context, "Background Select Succesfullly..", Toast.LENGTH_SHORT).show()

                try {

                    val resultIntent = Intent()
                    // The calling activity receives the image URL under the "key" extra, together
                    // with RESULT_OK.
                    resultIntent.putExtra("key", photoshowActivity.intent.getStringExtra(EXTRA_URL))
                    photoshowActivity.setResult(RESULT_OK, resultIntent)
                    photoshowActivity.finish()

                } catch (e: Exception) {

                }
            }
            else
            {
                Toast.makeText(photoshowActivity,"storage is full",Toast.LENGTH_SHORT).show()
            }
        }
    }
}
