/*
 * Shows a paged grid of wallpaper photos loaded by a view model and hands a chosen image back to
 * the host activity as its result. On every setup it asks for an interstitial ad, then checks the
 * network and either fetches photos or shows a retry layout. The view model's live data updates
 * the progress bar, toasts and the adapter list. A long press opens a detail activity for a
 * result, and an OK reply returns the stored regular URL. Adapter selection returns the selected
 * images as EXTRA_PHOTOS. The binding must be inflated and the adapter built before setup runs.
 */
package com.elnofen.pickerandroid.photopicker.fragments

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.paging.PagedList

import com.example.admob.adLoader.IntertitialAdLoader
import com.example.admob.helper.RCManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.elnofen.pickerandroid.photopicker.Injector
import com.elnofen.pickerandroid.photopicker.data.UnsplashPhoto
import com.elnofen.pickerandroid.photopicker.databinding.FragmentUnsplashWallpaperBinding
import com.elnofen.pickerandroid.photopicker.preference.PreferenceManager
import com.elnofen.pickerandroid.photopicker.prefixAds.AdData
import com.elnofen.pickerandroid.photopicker.presentation.OnPhotoSelectedListener
import com.elnofen.pickerandroid.photopicker.presentation.UnsplashPickerViewModel
import com.elnofen.pickerandroid.photopicker.presentation.UnsplashWallpaperImageActivity

class UnsplashWallpaperFragment : Fragment(), OnPhotoSelectedListener {

    private val tag = UnsplashWallpaperImageActivity::class.java.simpleName
    /**
     * Set on each long press and read back in onActivityResult, so only the most recently pressed
     * photo is returned.
     */
    var regularUrl = ""

    lateinit var binding: FragmentUnsplashWallpaperBinding

    private lateinit var viewModel: UnsplashPickerViewModel
    private lateinit var photoAdapter: UnsplashWallpaperPhotoAdapter

    companion object {
        /**
         * Held in the companion, so every instance shares one value. If getInstance was never
         * called it stays null, so long presses launch nothing and the ad loader receives null.
         */
        private var firebaseAnalytics: FirebaseAnalytics? = null
        const val EXTRA_PHOTOS = "EXTRA_PHOTOS"
        const val CONTACT_REQUEST = 1

        fun getInstance(firebaseAnalytics: FirebaseAnalytics): UnsplashWallpaperFragment {
            val fragment = UnsplashWallpaperFragment()
            // Overwrites the shared field, so the last call wins for all instances, including ones
            // created earlier.
            this.firebaseAnalytics = firebaseAnalytics
            return fragment
        }

        /** Method to show message */
        private fun showMessage(fragment: UnsplashWallpaperFragment, message: String?) {
            Toast.makeText(fragment.activity, message, Toast.LENGTH_SHORT).show()
        }

        /** Method to show error message */
        private fun showError(fragment: UnsplashWallpaperFragment, isError: Boolean?) {
            Toast.makeText(fragment.activity, "error", Toast.LENGTH_SHORT).show()
        }

        /** Method to show progress bar when data are loading */
        private fun showProgress(fragment: UnsplashWallpaperFragment, isLoading: Boolean?) {
            fragment.binding.llUnsplashProgressBar.visibility =
                (if (isLoading == true) View.VISIBLE else View.GONE)

        }

        /** Method to show list data when pagedlist is loaded */
        private fun submitPhotos(
            fragment: UnsplashWallpaperFragment,
            photos: PagedList<UnsplashPhoto>?
        ) {
            // The bar stays visible while the list is null or empty, so an empty result keeps the
            // spinner showing instead of an empty grid.
            fragment.binding.llUnsplashProgressBar.visibility =
                (if (photos.isNullOrEmpty()) View.VISIBLE else View.GONE)
            fragment.photoAdapter.submitList(photos)
        }

        fun onRetryClick(fragment: UnsplashWallpaperFragment?, clNoInternetlayout: View?) {
            // Re-runs the whole setup, including another ad load and network check; the view
            // argument is unused and a null fragment throws.
            fragment!!.setUpWallpaper()
        }
    }

    private fun setUpWallpaper() {
        IntertitialAdLoader.loadAd(
            activity,
            RCManager.instance.getCustomTabIntentManager()?.common_inter_type,
            tag,
            AdData.Admob_Interstitial,
            false,
            firebaseAnalytics
        )
        // The view model is only obtained and observed on this path, so while offline nothing
        // observes its live data until a retry succeeds.
        if (AdData.isNetworkAvailable(context)) {
            hideNetworkErrorLayout()
            viewModel =
                ViewModelProviders.of(this ,Injector.createPickerViewModelFactory())
                    .get(UnsplashPickerViewModel::class.java)
            // A fixed query text is written into the field before the field itself is handed to
            // the view model.
            binding.etWallpaper.setText("wallapaper")
            viewModel.showWallpaper(binding.etWallpaper)
            observeViewModel()
        } else {
            showNetworkErrorLayout()
        }
    }

    private fun observeViewModel() {
        // Observers are bound to the view lifecycle, so they stop delivering once the view is
        // destroyed.
        viewModel.errorLiveData.observe(viewLifecycleOwner) { showError(this, it) }
        viewModel.messageLiveData.observe(viewLifecycleOwner) { showMessage(this, it) }
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { showProgress(this, it) }
        viewModel.photosLiveData.observe(viewLifecycleOwner) { submitPhotos(this, it) }
    }

    private fun sendPhotosAsResult() {
        Log.w("msg", "led sendPhotosAsResult ")
        // The same list is reported to the view model for download tracking and placed in the
        // result intent.
        val images = photoAdapter.getImages()
        viewModel.trackDownloads(images)
        val intent = Intent()
        intent.putExtra(EXTRA_PHOTOS, images)
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    /** Invoked by the interface [OnPhotoSelectedListener] */
    override fun onPhotoSelected(nbOfSelectedPhotos: Int) {
        Log.w("msg", "led onPhotoSelected -----------")
        // Only a positive count ends the screen; zero or negative counts keep the picker open.
        if (nbOfSelectedPhotos > 0) sendPhotosAsResult()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must exist before setUpWallpaper, because submitPhotos dereferences photoAdapter as soon
        // as photos arrive.
        photoAdapter = UnsplashWallpaperPhotoAdapter(requireContext(), false)
        photoAdapter.setOnImageSelectedListener(this)

        binding.rvWallpaper.setHasFixedSize(true)
        binding.rvWallpaper.itemAnimator = null
        binding.rvWallpaper.adapter = photoAdapter
        setUpWallpaper()

        binding.clNoInternetlayout.rlRefresh.setOnClickListener {
            onRetryClick(this, it)
        }
    }

    private fun hideNetworkErrorLayout() {
        binding.clNoInternetlayout.root.visibility = View.GONE
        binding.rvWallpaper.visibility = View.VISIBLE
    }

    private fun showNetworkErrorLayout() {
        Log.w("msg", "wallpaper showNetworkErrorLayout")
        binding.clNoInternetlayout.root.visibility = View.VISIBLE
        // A stored size below 1280 hides the illustration. For example, 720 hides it and 1440
        // shows it. Whatever getIntData returns for a missing key decides this case.
        if (PreferenceManager.getIntData(
                requireContext(),
                "device_size"
            ) < 1280
        ) binding.clNoInternetlayout.ivNoNetwork.visibility = View.GONE
        else binding.clNoInternetlayout.ivNoNetwork.visibility = View.VISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The request code matches the one used when launching the detail activity in
        // onPhotoLongPress, so this returns the URL stored at that press.
        if (requestCode == CONTACT_REQUEST && resultCode == Activity.RESULT_OK) {

            Log.w("msg", "led on activity Re-----------" + regularUrl)
            try {
                val intent = Intent()
                intent.putExtra("key", regularUrl)
                activity?.setResult(Activity.RESULT_OK, intent)
                activity?.finish()
            } catch (e: Exception) {
            }

        } else if (requestCode == CONTACT_REQUEST && resultCode == Activity.RESULT_CANCELED) {
            Log.w("msg", "led on activity Re Cancel-----------")
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebinds every visible row so item layouts reflect the new configuration.
        photoAdapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is assigned here and is used later by onViewCreated and by all the companion
        // helpers.
        binding = FragmentUnsplashWallpaperBinding.inflate(layoutInflater, container, false)
        return binding.getRoot()
    }

    /**
     * Handle long press on image
     */
    override fun onPhotoLongPress(imageView : ImageView,url: String, username: String, regular: String, html: String, photo_id: String) {

        Log.w("msg", "Wallpaper onPhotoLongPress-----------")
        // The regular URL is not passed to the detail activity; it is kept here only so it can be
        // returned if that activity reports OK.
        regularUrl = regular
        Log.w("msg", "Wallpaper onPhotoLongPress string-----------$regular")
        Log.w("msg", "Wallpaper onPhotoLongPress username-----------$username")
        Log.w("msg", "Wallpaper onPhotoLongPress id-----------$photo_id")

        // The detail activity is launched only when analytics was supplied; otherwise the press
        // just updates regularUrl.
        firebaseAnalytics?.let {
            startActivityForResult(
                UnsplashWallpaperImageActivity.getStartingIntent(
                    requireContext(), url, username, html, photo_id, it
                ), CONTACT_REQUEST
            )
        };
    }
}
