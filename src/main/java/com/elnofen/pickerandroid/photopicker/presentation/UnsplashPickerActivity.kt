/*
 * Shows photos from a view model in a staggered grid and lets the user pick one or several,
 * returning the choice to the caller as an activity result. Three states (IDLE, SEARCHING,
 * PHOTO_SELECTED), along with the state before the current one, decide which toolbar controls are
 * visible. onSearchClick, onPhotoSelected and onBackPressed change the state and then call
 * updateViewForState to redraw the toolbar. Photos reach the adapter only while the network check
 * passes; otherwise a no-internet layout is shown, and its refresh button runs setupContent again.
 * In single mode the first pick closes the screen; in multiple mode the Done button does. A long
 * press opens a preview whose OK result also closes the screen.
 */
package com.elnofen.pickerandroid.photopicker.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.example.admob.adLoader.BannerAds
import com.example.admob.adLoader.FirebaseKeys
import com.google.firebase.analytics.FirebaseAnalytics
import com.elnofen.pickerandroid.photopicker.Injector
import com.elnofen.pickerandroid.photopicker.R
import com.elnofen.pickerandroid.photopicker.databinding.ActivityPickerBinding
import com.elnofen.pickerandroid.photopicker.fragments.UnsplashWallpaperPhotoAdapter
import com.elnofen.pickerandroid.photopicker.prefixAds.AdData
import my.photo.picture.keyboard.keyboard.theme.utils.setLocaleLanguage

class UnsplashPickerActivity : AppCompatActivity(), OnPhotoSelectedListener{

    companion object {

        const val CONTACT_REQUEST = 1
        const val EXTRA_PHOTOS = "EXTRA_PHOTOS"
        /**
         * Set only by getStartingIntent and read by checkAndShowAdWithRemote. It is shared by
         * every instance and stays null if the activity is started any other way.
         */
        var analytics: FirebaseAnalytics? = null

        /**
         * The flag travels in the intent under "EXTRA_IS_MULTIPLE" and is read back in onCreate.
         * The analytics object is kept in the companion instead of the intent.
         */
        fun getStartingIntent(callingContext: Context, isMultipleSelection: Boolean, analytics: FirebaseAnalytics): Intent {
            this.analytics = analytics
            return Intent(callingContext, UnsplashPickerActivity::class.java).apply {
              putExtra("EXTRA_IS_MULTIPLE", isMultipleSelection)

            }
        }

    }

    private val simpleName = UnsplashPickerActivity::class.java.simpleName
    private lateinit var binding: ActivityPickerBinding
    private lateinit var layoutManager: StaggeredGridLayoutManager
    private lateinit var photoAdapter: UnsplashWallpaperPhotoAdapter
    private  var isMultiple:Boolean = false
    private lateinit var viewModel: UnsplashPickerViewModel

    /**
     * When the current state is PHOTO_SELECTED, previousState records where the selection began,
     * so a back press can return to SEARCHING instead of always going to IDLE.
     */
    private var state = UnsplashPickerState.IDLE
    private var previousState = UnsplashPickerState.IDLE

    private val adTag = UnsplashPickerActivity::class.java.simpleName

    /**
     * Holds the regular URL of the last long-pressed photo and is returned under "key" when the
     * preview comes back OK. It stays empty until a long press happens.
     */
    private var selectedPhotoUrl: String = ""

    /**
     * Hands the framework the context returned by setLocaleLanguage, so resource lookups in this
     * activity go through that context.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base.setLocaleLanguage())
    }

    /**
     * Only the preview started by onPhotoLongPress uses CONTACT_REQUEST. An OK result finishes
     * this screen with the single URL under "key", not under EXTRA_PHOTOS, so the caller gets a
     * different extra depending on which path the user took.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
            if (requestCode == CONTACT_REQUEST ) {
                if (resultCode == Activity.RESULT_OK) {
                    Log.w("msg", "led on activityRe-----------" + selectedPhotoUrl)
                    // RESULT_OK
                    try {
                        val intent = Intent()
                        intent.putExtra("key", selectedPhotoUrl)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    } catch (e: Exception) {
                    }
                } else if (requestCode == CONTACT_REQUEST ) {
                    if (resultCode == RESULT_CANCELED) {
                        // RESULT_CANCELED
                        Log.w("msg", "led on activityRe Cancel-----------")
                    }
                }
            }

    }


    /**
     * Order matters here. The binding must exist before any view is touched, and isMultiple must
     * be read before the adapter is built because the adapter takes it as an argument.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPickerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AdData.screenOrientation(this)

        isMultiple = intent.getBooleanExtra("EXTRA_IS_MULTIPLE", false)

        // Two columns is the starting span; onConfigurationChanged switches to three in landscape.
        layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        photoAdapter = UnsplashWallpaperPhotoAdapter(this,isMultiple)
        photoAdapter.setOnImageSelectedListener(this)

        binding.unsplashPickerRecyclerView.setHasFixedSize(true)
        // With no item animator, the notifyDataSetChanged calls made on each state change redraw
        // the items without change animations.
        binding.unsplashPickerRecyclerView.itemAnimator = null
        binding.unsplashPickerRecyclerView.layoutManager = layoutManager
        binding.unsplashPickerRecyclerView.adapter = photoAdapter

        binding.unsplashPickerTitleTextView.paintFlags =
            binding.unsplashPickerTitleTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.unsplashPickerTitleTextView.setOnClickListener { onTitleClick(it) }
        binding.unsplashPickerBackImageView.setOnClickListener { onBackClick(it) }
        binding.unsplashPickerCancelImageView.setOnClickListener { onCancelClick(binding, it) }
        binding.unsplashPickerClearImageView.setOnClickListener { onClearClick(binding, it) }
        binding.unsplashPickerSearchImageView.setOnClickListener { onSearchClick(binding, it) }
        binding.unsplashPickerDoneImageView.setOnClickListener { onDoneClick(it) }

        setupContent()

        binding.clNoInternetlayout.rlRefresh.setOnClickListener { onRefreshClick(it) }

        checkAndShowAdWithRemote() //banner ad

    }


    /**
     * Swaps the main toolbar layout for the edit layout, then lets updateViewForState show the
     * search field and open the keyboard.
     */
    private fun onSearchClick(binding: ActivityPickerBinding, view: View){
        binding.mainLay.visibility = View.GONE
        binding.editLay.visibility = View.VISIBLE
        state = UnsplashPickerState.SEARCHING
        updateViewForState()
    }


    /**
     * The view model is assigned and observed only on the connected branch. If the device is
     * offline at start, viewModel is not yet initialised until a refresh succeeds.
     * ViewModelProviders.of(this) scopes the view model to this activity.
     */
    private fun setupContent() {

        val isNetworkConnect: Boolean = AdData.isNetworkAvailable(this)

        if (isNetworkConnect) {
            binding.clNoInternetlayout.root.visibility = View.GONE
            binding.unsplashPickerRecyclerView.visibility = View.VISIBLE

            viewModel = ViewModelProviders.of(this, Injector.createPickerViewModelFactory())
                .get(UnsplashPickerViewModel::class.java)
            observeViewModel()
            // Connects the search field to the view model, which then supplies results through
            // photosLiveData.
            viewModel.bindSearch(this, binding.unsplashPickerEditText)

        } else {
            binding.clNoInternetlayout.root.visibility = View.VISIBLE
            binding.unsplashPickerRecyclerView.visibility = View.GONE
        }
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onTitleClick(view: View) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://elnofen.com/")))
    }

    /**
     * Cancel and Clear both restore mainLay and then go through onBackPressed, which chooses the
     * next state.
     */
    private fun onCancelClick(binding: ActivityPickerBinding, view: View) {
        binding.mainLay.visibility = View.VISIBLE
        onBackPressed()
    }

    private fun onClearClick(binding: ActivityPickerBinding, view: View) {
        binding.mainLay.visibility = View.VISIBLE
        onBackPressed()
    }

    private fun onRefreshClick(view: View) {
        setupContent()
    }

    private fun onDoneClick(view: View) {
        sendPhotosAsResult()
    }


    /**
     * The remote-config flag is passed to the banner loader along with the adViewTop frame inside
     * ad_rel_top. The analytics object may be null here.
     */
    private fun checkAndShowAdWithRemote() {
        val viewGroup = findViewById<View>(R.id.ad_rel_top).findViewById<View>(R.id.adViewTop) as FrameLayout
        val isBottomAdEnable = FirebaseKeys.remoteConfig.getBoolean(FirebaseKeys.is_all_activity_bottom_ad_enabled)
        BannerAds.loadAdmob_BannerADs(this, viewGroup, adTag, analytics, "", isBottomAdEnable)
    }

    /**
     * All observers are bound to this activity's lifecycle. The network is checked again on every
     * photo emission, not only when the screen is set up.
     */
    private fun observeViewModel() {
        viewModel.errorLiveData.observe(this, Observer {
            Toast.makeText(this@UnsplashPickerActivity, "error", Toast.LENGTH_SHORT).show()
        })
        viewModel.messageLiveData.observe(this, Observer {
            Toast.makeText(this@UnsplashPickerActivity, it, Toast.LENGTH_SHORT).show()
        })
        viewModel.loadingLiveData.observe(this, Observer {
            binding.unsplashPickerProgressBarLayout.visibility = if (it == true) View.VISIBLE else View.GONE
        })
        viewModel.photosLiveData.observe(this, Observer {
            val isNetworkConnect: Boolean = AdData.isNetworkAvailable(this)
            if (isNetworkConnect) {
                // The null-safe check treats both null and an empty list as no results. For null,
                // null != false is true, so the text is VISIBLE; for an empty list, true != false
                // is true, so VISIBLE; for one photo, false != false is false, so GONE.
                binding.unsplashPickerNoResultTextView.visibility = if (it?.isEmpty() != false) View.VISIBLE else View.GONE
                photoAdapter.submitList(it)
                binding.unsplashPickerRecyclerView.visibility = View.VISIBLE
                binding.clNoInternetlayout.root.visibility = View.GONE
            } else {
                binding.clNoInternetlayout.root.visibility = View.VISIBLE
                binding.unsplashPickerRecyclerView.visibility = View.GONE
            }
        })
    }

    /**
     * Toolbar visibility is set for each state in full, so a change can come from any state. Both
     * IDLE and SEARCHING clear the adapter's selection, which means leaving PHOTO_SELECTED drops
     * the picked photos.
     */
    private fun updateViewForState() {
        when(state) {
            UnsplashPickerState.IDLE -> {
                binding.unsplashPickerBackImageView.visibility = View.VISIBLE
                binding.unsplashPickerSearchImageView.visibility = View.VISIBLE
                binding.unsplashPickerCancelImageView.visibility = View.GONE
                binding.unsplashPickerDoneImageView.visibility = View.GONE
                // The text is cleared only when non-empty, so that returning to IDLE does not
                // cause a needless text change on the search field.
                if (!TextUtils.isEmpty(binding.unsplashPickerEditText.text)) {
                    binding.unsplashPickerEditText.setText("")
                }
                binding.unsplashPickerEditText.visibility = View.GONE
                binding.unsplashPickerClearImageView.visibility = View.GONE

                closeKeyboard(binding.unsplashPickerEditText, this)
                binding.unsplashPickerTitleTextView.text = getString(R.string.unsplash)

                photoAdapter.clearSelection()
                photoAdapter.notifyDataSetChanged()
            }
            UnsplashPickerState.SEARCHING -> {

                binding.unsplashPickerBackImageView.visibility = View.GONE
                binding.unsplashPickerCancelImageView.visibility = View.GONE
                binding.unsplashPickerDoneImageView.visibility = View.GONE
                binding.unsplashPickerSearchImageView.visibility = View.GONE
                binding.unsplashPickerEditText.visibility = View.VISIBLE
                binding.unsplashPickerClearImageView.visibility = View.VISIBLE
                binding.unsplashPickerEditText.requestFocus()

                openKeyboard(binding.unsplashPickerEditText, this)

                photoAdapter.clearSelection()
                photoAdapter.notifyDataSetChanged()
            }
            // This branch keeps the selection and shows only Cancel and Done, with the keyboard
            // hidden.
            UnsplashPickerState.PHOTO_SELECTED -> {
                binding.unsplashPickerBackImageView.setVisibility(View.GONE)
                binding.unsplashPickerSearchImageView.setVisibility(View.GONE)
                binding.unsplashPickerCancelImageView.setVisibility(View.VISIBLE)
                binding.unsplashPickerDoneImageView.setVisibility(View.VISIBLE)
                binding.unsplashPickerEditText.setVisibility(View.GONE)
                binding.unsplashPickerClearImageView.setVisibility(View.GONE)

                closeKeyboard(binding.unsplashPickerEditText, this)
            }
        }
    }

    /**
     * The adapter's chosen images are reported to trackDownloads before they are returned under
     * EXTRA_PHOTOS with RESULT_OK.
     */
    private fun sendPhotosAsResult() {
        Log.w("msg", "led sendPhotosAsResult ")
        val selectedPhotos = photoAdapter.getImages()
        viewModel.trackDownloads(selectedPhotos)

        val data = Intent()
        data.putExtra(EXTRA_PHOTOS, selectedPhotos)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    /**
     * The adapter calls this with the current number of selected photos.
     */
    override fun onPhotoSelected(nbOfSelectedPhotos: Int) {
        Log.w("msg", "led onPhotoSelected -----------" )

        // In multiple mode the title follows the count: 0 shows the default title, 1 shows
        // photo_selected, and 3 shows photos_selected formatted with 3.
        if (isMultiple) {
            // Update title
            binding.unsplashPickerTitleTextView.text =
                when {
                    nbOfSelectedPhotos == 0 -> {
                        getString(R.string.unsplash)
                    }
                    nbOfSelectedPhotos == 1 -> {
                        getString(R.string.photo_selected)
                    }
                    else -> {
                        getString(R.string.photos_selected, nbOfSelectedPhotos)
                    }
                }
            if (nbOfSelectedPhotos > 0) {
                // previousState is recorded only on the first entry into PHOTO_SELECTED, so later
                // picks do not overwrite where the selection began. A count of zero leaves through
                // onBackPressed, which returns to that earlier state.
                if (state != UnsplashPickerState.PHOTO_SELECTED) {
                    previousState = state
                    state = UnsplashPickerState.PHOTO_SELECTED

                }
                updateViewForState()
            } else {
                onBackPressed()
            }
        } else {

            // In single mode any positive count ends the screen at once.
            if (nbOfSelectedPhotos > 0) {
                sendPhotosAsResult()
            }
        }
    }

    /**
     * Remembers the regular URL and opens the preview with url, username and html, using
     * CONTACT_REQUEST so onActivityResult can recognise its result.
     */
    override fun onPhotoLongPress(
        imageView: ImageView,
        url: String,
        username: String,
        regular: String,
        html: String,
        name: String
    ) {
        Log.w("msg", "led onPhotoLongPress-----------" )
        selectedPhotoUrl = regular
        Log.w("msg", "led onPhotoLongPress string-----------" + regular)

        startActivityForResult(PhotoShowActivity.getStartingIntent(this, url, username, html),
            CONTACT_REQUEST);
    }
    /**
     * If the edit layout is showing, this hides it and calls itself again. The second call then
     * takes the state branch. For example, in SEARCHING one press hides the edit layout, sets IDLE
     * with previousState SEARCHING, and clears the search text. Only IDLE actually closes the
     * activity.
     */
    override fun onBackPressed() {
        if (binding.editLay.visibility == View.VISIBLE){
            binding.editLay.visibility = View.GONE
            binding.mainLay.visibility = View.VISIBLE
            onBackPressed()
        }
        else {
              when (state) {
                UnsplashPickerState.IDLE -> {
                    super.onBackPressed()
                }
                UnsplashPickerState.SEARCHING -> {
                    state = UnsplashPickerState.IDLE
                    previousState = UnsplashPickerState.SEARCHING
                    updateViewForState()
                }
                UnsplashPickerState.PHOTO_SELECTED -> {
                    // Returns to SEARCHING only if the selection began while searching; otherwise
                    // it returns to IDLE.
                    state =
                        if (previousState != UnsplashPickerState.SEARCHING) UnsplashPickerState.IDLE else UnsplashPickerState.SEARCHING
                    previousState = UnsplashPickerState.PHOTO_SELECTED
                    updateViewForState()
                }
            }
        }
    }

    /**
     * Uses three columns in landscape and two in any other orientation, then rebinds all items so
     * they are laid out at the new column width.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        layoutManager.spanCount = if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) 3 else 2
        photoAdapter.notifyDataSetChanged()
    }
}
