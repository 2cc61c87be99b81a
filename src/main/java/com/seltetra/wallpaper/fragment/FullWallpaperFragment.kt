/*
 * Shows one wallpaper full-screen as a page of a ViewPager2, with share, set, download and back
 * buttons over it and a bottom sheet holding a paged grid of recommended wallpapers. newInstance
 * stores the wallpaper and its category as JSON in the arguments, and onCreate reads them back.
 * onViewCreated then loads the preview, builds the view model, wires the listeners and attaches
 * observers, and the last step sends the first page request. Scrolling requests more pages while
 * pageIndex is below totalPages, and each page is appended to the same adapter. Set and download
 * both pass the paywall check and then call downloadWallpaper, which either opens the
 * set-wallpaper dialog or saves a JPEG on a background scope.
 */
package com.seltetra.wallpaper.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.example.admob.adLoader.WallpaperCounterAdManager
import com.example.admob.adLoader.WallpaperInterstitialAdLoader
import com.example.admob.adsId.FirebaseAds
import com.example.demoapp.utils.mainScope
import com.selrabex.commondata.coroutine.backgroundScope
import com.selrabex.commondata.utils.getStringValue
import com.selrabex.commondata.utils.gone
import com.selrabex.commondata.utils.setOnSafeClickListener
import com.selrabex.commondata.utils.visible
import com.seltetra.activities.BaseActivity
import com.seltetra.apiservice.UtilsApi
import com.seltetra.inapp.paywallRedirection
import com.seltetra.utility.getFilePath
import com.seltetra.utility.isNetworkConnected
import com.seltetra.utility.isStorageSpaceAvailable
import com.seltetra.utility.shareWallpaper
import com.seltetra.wallpaper.DragCallback
import com.seltetra.wallpaper.activity.FullWallpaperActivity
import com.seltetra.wallpaper.adapter.AdapterAllWallpaper
import com.seltetra.wallpaper.model.AllWallpaperResponse
import com.seltetra.wallpaper.view.CustomApplyingWallpaperDialog
import com.seltetra.wallpaper.view.CustomWallpaperDialog
import com.seltetra.wallpaper.viewmodel.FullWallpaperModelFactory
import com.seltetra.wallpaper.viewmodel.FullWallpaperViewModel
import my.photo.picture.keyboard.keyboard.theme.R
import my.photo.picture.keyboard.keyboard.theme.base.R as BaseR
import my.photo.picture.keyboard.keyboard.theme.databinding.FragmentFullWallpaperBinding
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler
import my.photo.picture.keyboard.keyboard.theme.utils.extensions.toSafeContext
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.net.ConnectException
import java.net.UnknownHostException

class FullWallpaperFragment : Fragment() {

    /**
     * Assigned in onViewCreated from getFilePath and set to an empty string in onDestroy; the
     * download click builds its target directory from it.
     */
    lateinit var wallpaperDownloadPath: String
    private var layoutManager: GridLayoutManager? = null
    /**
     * Restored from the arguments in onCreate. Its id keys every recommendation request, and its
     * wallPaperBigPreview URL is the image used for the preview, share, set and download.
     */
    var wallpaper: AllWallpaperResponse.WallpaperAndCategory.Wallpaper? = null
    private var wallpaperDialog: CustomWallpaperDialog? = null
    var binding: FragmentFullWallpaperBinding? = null
    private var viewModel: FullWallpaperViewModel? = null
    private var adapter: AdapterAllWallpaper? = null
    /**
     * Uses FullWallpaperActivity's simple name, not this fragment's, so every analytics event
     * logged here carries the activity's name.
     */
    val TAG: String = FullWallpaperActivity::class.java.simpleName
    var category: AllWallpaperResponse.WallpaperAndCategory.Category? = null
    /**
     * Set when a next-page request is sent, so later scroll checks don't send the same page again.
     */
    private var isLoadingMore = false
    /**
     * Comes from each successful response; while it is 0, before the first page arrives, the
     * scroll listener never requests more pages.
     */
    private var totalPages = 0
    /**
     * Starts at 1 and goes up by one for each extra page requested; loadRecommendedWallpapers sets
     * it back to 1.
     */
    private var pageIndex = 1
    /**
     * Set only by newInstance and not kept in the arguments bundle, so a fragment built another
     * way has it null and setSuppress then changes nothing.
     */
    private var viewPager: ViewPager2? = null
    private var applyingDialog: CustomApplyingWallpaperDialog? = null
    /**
     * Both back paths set this to false first, so leaving the screen skips the sheet collapse and
     * scroll reset in onPause.
     */
    private var shouldResetOnPause: Boolean = true

    companion object {
        @JvmStatic
        fun newInstance(
            vp: ViewPager2,
            param1: AllWallpaperResponse.WallpaperAndCategory.Wallpaper?,
            category: AllWallpaperResponse.WallpaperAndCategory.Category?
        ): FullWallpaperFragment {
            // The wallpaper goes under the key "categoryData" and the category under
            // "responseData"; onCreate reads the same keys, so the two sides must change together.
            // A null argument is written as the JSON text null and read back as null.
            val fragment = FullWallpaperFragment()
            val args = Bundle()
            args.putString("categoryData", Gson().toJson(param1))
            args.putString("responseData", Gson().toJson(category))
            fragment.arguments = args
            fragment.viewPager = vp
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // TypeToken keeps the nullable model type for Gson, which builds the objects again from
        // the JSON strings saved in newInstance.
        arguments?.let {
            wallpaper =
                Gson().fromJson<AllWallpaperResponse.WallpaperAndCategory.Wallpaper>((it.getString("categoryData")),
                    object : TypeToken<AllWallpaperResponse.WallpaperAndCategory.Wallpaper?>() {}.type)
            category =
                Gson().fromJson<AllWallpaperResponse.WallpaperAndCategory.Category>((it.getString("responseData")),
                    object : TypeToken<AllWallpaperResponse.WallpaperAndCategory.Category?>() {}.type)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The binding is nullable, and every later access uses a safe call, so callbacks that run
        // after onDestroy change no views.
        binding = FragmentFullWallpaperBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * bottomSheet.onDestroy is reached through the binding, so it must run before the binding is
     * cleared; the other fields are dropped so this fragment no longer holds the pager, dialogs or
     * models.
     */
    override fun onDestroy() {
        super.onDestroy()

        viewModel = null
        adapter = null
        layoutManager = null
        wallpaper = null
        viewPager = null
        binding?.bottomSheet?.onDestroy()
        binding = null
        wallpaperDialog = null
        wallpaperDownloadPath = ""
        category = null

    }

    override fun onPause() {
        super.onPause()

        // The collapse is posted, so it runs in a later message on the sheet's queue, while the
        // grid scroll to the first item runs at once.
        if (shouldResetOnPause) {
            binding?.bottomSheet?.post {
                binding?.bottomSheet?.collapseSheet()
            }
            binding?.rvRecommendedWallpaper?.scrollToPosition(0)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The placeholder stays until the large preview URL has loaded.
        binding?.ivWallpaperPreview?.let {
            Glide.with(activity.toSafeContext()).load(wallpaper?.wallPaperBigPreview)
                .placeholder(R.drawable.ic_wallpaper_placeholder).into(it)
        }
        // The order matters: observeViewModel reads viewModel and ends with the first page
        // request, so initViewModel must run before it.
        wallpaperDownloadPath = getFilePath(activity.toSafeContext())
        initViewModel()
        initializeClickListeners()
        observeViewModel()
    }


    private fun initViewModel() {

        // The ViewModelProvider is scoped to this fragment, so each page of the pager gets its own
        // FullWallpaperViewModel built by the factory from this API service.
        val emojiService = UtilsApi.getAPIServiceEmoji("https://images.example/")

        val emojiFactory = emojiService?.let { FullWallpaperModelFactory(it) }
        viewModel = ViewModelProvider(
            this, emojiFactory!!
        ).get(FullWallpaperViewModel::class.java)

    }

    private fun initializeClickListeners() {
        binding?.apply {

            // Sharing shows a loading dialog, loads the full bitmap and hands it to
            // shareWallpaper; the dialog is dismissed in shareWallpaper's completion callback or
            // when the load fails.
            ivShareWallpaper.setOnSafeClickListener {
                AppEventHandler.instance.logFirebaseEventsMessagesNewModel(
                    TAG, getString(BaseR.string.wallpaper_click_share)
                )

                showApplyingDialog(
                    activity.toSafeContext().getStringValue(R.string.loading)
                )
                Glide.with(activity.toSafeContext()).asBitmap().load(wallpaper?.wallPaperBigPreview)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap, transition: Transition<in Bitmap>?
                        ) {
                            shareWallpaper(activity.toSafeContext(), resource) {
                                applyingDialog?.dismissDialog()
                                applyingDialog = null
                            }

                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            applyingDialog?.dismissDialog()
                            applyingDialog = null
                        }

                        // Nothing is kept from the bitmap after it is shared, so no cleanup is
                        // needed when Glide clears the target.
                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })


            }

            // After the paywall check passes, downloadWallpaper is called with an empty file name
            // and path, which makes it open the set-wallpaper dialog and not save a file.
            ivSetWallpaper.setOnSafeClickListener {
                val eventName = getString(BaseR.string.wallpaper_click_set_wallpaper)
                AppEventHandler.instance.logFirebaseEventsMessagesNewModel(TAG, eventName)
                activity?.let { safeActivity ->
                    safeActivity.paywallRedirection(eventName) {
                        wallpaper?.wallPaperBigPreview?.let { it1 -> downloadWallpaper("", "", it1) }
                    }
                }


            }

            // Download logs the event, passes the paywall check, then saves only when no file with
            // the same name already exists.
            ivDownload.setOnSafeClickListener {
                val eventName = getString(BaseR.string.wallpaper_click_download)

                AppEventHandler.instance.logFirebaseEventsMessagesNewModel(TAG, eventName)

                activity?.let { safeActivity ->
                    safeActivity.paywallRedirection(eventName) {

                        // For example, tagCategory "nature" and id 42 give
                        // "Wallpaper_nature_42.jpg"; a null category or id appears in the name as
                        // the text null.
                        val fileName =
                            "Wallpaper_${category?.tagCategory}_${wallpaper?.id}.jpg"
                        var dirPath = wallpaperDownloadPath + "/"
                        // Creates any missing folders in the path before the file check and the
                        // later write.
                        if (!File(dirPath).exists()) File(dirPath).mkdirs()
                        val file = File(dirPath + File.separator + fileName)
                        // An existing file is never overwritten; the user gets the
                        // already-downloaded toast.
                        if (!file.exists()) {

                            showApplyingDialog(
                                activity.toSafeContext().getStringValue(R.string.downloading_wallpaper)
                            )
                            // The loading dialog is shown first, so the full-storage branch must
                            // dismiss it before showing its toast.
                            if (100L.isStorageSpaceAvailable(activity.toSafeContext())
                            )
                                wallpaper?.wallPaperBigPreview?.let { it1 ->
                                    downloadWallpaper(
                                        fileName, file.absolutePath, it1
                                    )
                                }
                            else {
                                applyingDialog?.dismissDialog()
                                applyingDialog = null
                                Toast.makeText(
                                    activity,
                                    getString(R.string.storage_is_full),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } else {
                            Toast.makeText(
                                activity,
                                getString(R.string.wallpaper_already_downloaded),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                }

            }



            // The flag is cleared before dispatching back, because the back callback finishes the
            // activity and onPause would otherwise collapse the sheet and scroll the grid during
            // the exit.
            ivBack.setOnSafeClickListener {
                shouldResetOnPause = false
                activity?.onBackPressedDispatcher?.onBackPressed()


            }
            // Registered on the activity's dispatcher with no lifecycle owner, so it stays for the
            // activity's lifetime; both the system back and ivBack end by finishing the activity.
            activity?.onBackPressedDispatcher?.addCallback {
                shouldResetOnPause = false
                activity?.finish()

            }

            bottomSheet.setCallback(this, object : DragCallback {
                // Uses ivBack's visibility as the state, so all four buttons are hidden or shown
                // together on each outside click.
                override fun onOutsideClick(isOutsideTouch: Boolean) {
                    if (ivBack.isVisible) {
                        ivBack.gone()
                        ivSetWallpaper.gone()
                        ivShareWallpaper.gone()
                        ivDownload.gone()
                    } else {
                        ivBack.visible()
                        ivSetWallpaper.visible()
                        ivShareWallpaper.visible()
                        ivDownload.visible()
                    }
                }

                override fun setSuppress(isSuppress: Boolean) {
                    // This is the line that actually modifies the outer ViewPager
                    viewPager?.isUserInputEnabled = !isSuppress
                }
            })


            rvRecommendedWallpaper.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // agad is set to true on every scroll event of the grid, whatever its
                    // position.
                    binding?.bottomSheet?.agad = true
                    // Requests the next page once the last item is fully visible
                    if (pageIndex < totalPages) {
                        // Posted so the layout manager's positions are read after the current
                        // layout pass. Example: with 30 items loaded and item 29 fully visible, 30
                        // - 1 <= 29 holds, so page 2 is requested.
                        recyclerView.post {
                            val totalItemCount = layoutManager?.itemCount ?: 0
                            val lastVisibleItem =
                                layoutManager?.findLastCompletelyVisibleItemPosition() ?: 0
                            val firstVisibleItem =
                                layoutManager?.findFirstCompletelyVisibleItemPosition() ?: 0

                            if (context?.let { it.isNetworkConnected() } == true) {
                                // Any check that fails this condition clears isLoadingMore, even
                                // one that runs while a page is still loading.
                                if (!isLoadingMore && totalItemCount - 1 <= lastVisibleItem && firstVisibleItem >= 0) {
                                    binding?.progressbar?.visible()
                                    isLoadingMore = true
                                    ++pageIndex
                                    wallpaper?.let {
                                        it.id?.let {
                                            viewModel?.getRecommendedWallpaper(
                                                it, pageIndex
                                            )
                                        }
                                    }
                                } else {
                                    isLoadingMore = false

                                }

                            } else {
                                // Offline, the spinner is hidden and the flag cleared, so the next
                                // scroll while connected can request the page again.
                                binding?.progressbar?.gone()
                                isLoadingMore = false
                            }
                        }
                    }
                }

            })


            // Retry from the no-data view clears every status view and reloads from page 1.
            noDataFound?.mrlServerRefresh?.setOnSafeClickListener {

                hideStatusViews()
                loadRecommendedWallpapers()
            }


            // Retry from the no-internet view does nothing until the device reports a connection.
            noInternet?.mrlRefresh?.setOnSafeClickListener {

                if (context?.let { ctx -> ctx.isNetworkConnected() } == true) {
                    hideStatusViews()
                    loadRecommendedWallpapers()
                }
            }

        }
    }

    /**
     * Clearing the adapter makes showWallpapers build a new grid for the first page and not append
     * to the old list; totalPages keeps its last value until the new response arrives.
     */
    fun loadRecommendedWallpapers() {
        pageIndex = 1
        adapter = null
        showShimmer()
        wallpaper?.let {
            it.id?.let {
                viewModel?.getRecommendedWallpaper(it, 1)
            }
        }

    }

    private fun observeViewModel() {

        // Only a response with status true and a non-empty wallpaper list is shown; any other
        // response leaves the shimmer or spinner as it is.
        viewModel?.recommendedWallpaper?.observe(viewLifecycleOwner) { response ->

            if (response != null && response.status == true) {
                response.data?.let {
                    if (!it.wallpapers.isNullOrEmpty()) {
                        // totalPages is refreshed from each page, so the scroll listener compares
                        // pageIndex with the latest count from the server.
                        totalPages = response.totalPage!!

                        showWallpapers(response = response)
                        hideStatusViews()
                    }

                }

            }

        }

        // Every error from the view model goes to handleError, which picks the no-internet or
        // no-data view.
        viewModel?.exceptionLiveData?.observe(viewLifecycleOwner) { throwable ->
            handleError(throwable)
        }
        // The first request is sent only after both observers are attached, so its result or error
        // is always received.
        loadRecommendedWallpapers()
    }

    private fun showShimmer() {
        val root = binding?.slWallpaperLoading?.root
        root?.apply {
            // Checking isShimmerStarted means a second call while loading does not restart the
            // animation.
            if (isShimmerStarted.not()) {
                visible()
                startShimmer()
            }
        }
    }

    /**
     * Hides the shimmer, spinner and both error views; called after data arrives and before each
     * retry.
     */
    private fun hideStatusViews() {

        hideShimmer()
        binding?.progressbar?.gone()
        binding?.noDataFound?.root?.gone()
        binding?.noInternet?.root?.gone()
    }

    private fun hideShimmer() {
        val root = binding?.slWallpaperLoading?.root
        root?.apply {
            stopShimmer()
            gone()
        }
    }


    private fun handleError(throwable: Throwable) {


        // Making the error roots clickable stops taps from reaching the views under them.
        binding?.noDataFound?.root?.isClickable = true
        binding?.noInternet?.root?.isClickable = true
        hideShimmer()
        binding?.progressbar?.gone()
        // UnknownHostException and ConnectException show the no-internet view; any other throwable
        // shows the no-data view.
        when (throwable) {
            is UnknownHostException, is ConnectException -> {
                binding?.noDataFound?.root?.gone()
                binding?.noInternet?.root?.visible()
            }

            else -> {

                binding?.noDataFound?.root?.visible()
                binding?.noInternet?.root?.gone()
            }
        }
    }

    private fun showWallpapers(response: AllWallpaperResponse) {
        binding?.rvRecommendedWallpaper?.let {
            // The grid and adapter are built once per load from page 1. Later pages are appended
            // via addIntoExistingList.
            if (adapter == null) {
                layoutManager = GridLayoutManager(activity.toSafeContext(), 3, RecyclerView.VERTICAL, false)
                it.layoutManager = layoutManager
                // The click callback keeps the first page's response, puts the adapter's current
                // list in it, and so sends every loaded page to the activity. After the counted
                // interstitial it opens FullWallpaperActivity with the position and pageIndex and
                // finishes this activity. Here "categoryData" carries the category and
                // "responseData" the whole response.
                adapter = AdapterAllWallpaper(activity.toSafeContext()) { position, item, list ->
                    response.data?.wallpapers = list.toMutableList()
                    if (activity != null) {
                        WallpaperCounterAdManager.showWallpaperInterstitialAdWithCount(
                            activity as BaseActivity
                        ) {
                            val intent = Intent(activity, FullWallpaperActivity::class.java)
                            intent.putExtra("categoryData", Gson().toJson(category))
                            intent.putExtra("responseData", Gson().toJson(response))
                            intent.putExtra("position", position)
                            intent.putExtra("from", "recommendedWallpaper")
                            intent.putExtra("pageIndex", pageIndex)
                            startActivity(intent)
                            requireActivity().finish()
                        }
                    }
                }
                it.adapter = adapter
            }
            // Runs for every page, so the first page fills the new adapter and later pages are
            // appended after it.
            adapter?.addIntoExistingList(data = response.data?.wallpapers)
        }
    }


    /**
     * An empty fname picks the set-wallpaper dialog; any other value saves the bitmap to the given
     * path.
     */
    private fun downloadWallpaper(fname: String, file: String, url: String) {
        Glide.with(requireActivity()).asBitmap().load(url).into(object : CustomTarget<Bitmap?>() {

            override fun onResourceReady(
                resource: Bitmap, transition: Transition<in Bitmap?>?
            ) {
                if (fname == "") {
                    showWallpaperDialog(resource)
                } else {
                    // The file is written on the background scope, and the UI steps then move to
                    // the main scope.
                    backgroundScope.launch {
                        saveBitmap(file, resource, fname)
                        mainScope.launch {
                            // Stops if the fragment was removed while saving, since getString, the
                            // toast and the ad need an attached activity.
                            if (!isAdded) return@launch
                            applyingDialog?.dismissDialog()

                            var text =
                                getString(R.string.wallpaper_download_successfully);
                            Toast.makeText(
                                context,
                                text,
                                Toast.LENGTH_SHORT
                            ).show();
                            // The success toast comes first, then the interstitial; its callback
                            // loads the next wallpaper ad under the same "wallpaper_act" key.
                            WallpaperInterstitialAdLoader.showWallpaperIntetitialAd(
                                activity as BaseActivity,
                                {
                                    WallpaperInterstitialAdLoader.loadAdWallpaper(
                                        activity,
                                        FirebaseAds.interestialAdLoaderIDS(activity),
                                        "wallpaper_act",
                                        null)
                                },
                                "wallpaper_act",
                                null)
                        }


                    }


                }
            }

            // A failed load dismisses the loading dialog, so it does not stay on screen with no
            // result.
            override fun onLoadFailed(errorDrawable: Drawable?) {
                applyingDialog?.dismissDialog()
                applyingDialog = null
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }


    /**
     * Writes the bitmap as a JPEG at quality 100, closes the stream, then adds the saved file to
     * the device's image store with fname as its title. It runs on the background scope.
     */
    private fun saveBitmap(file: String, bm: Bitmap, fname: String) {
        val fOut: OutputStream = FileOutputStream(file)
        bm.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
        fOut.flush()
        fOut.close()
        MediaStore.Images.Media.insertImage(context?.contentResolver, file, fname, null)
    }

    /**
     * The dialog is created on the first call and reused; each call gives it the new bitmap before
     * showing it.
     */
    fun showWallpaperDialog(bitmap: Bitmap) {

        if (wallpaperDialog == null) wallpaperDialog = CustomWallpaperDialog(
            binding?.dialogGuideLine, activity
        ) {

        }
        wallpaperDialog?.setFile(bitmap)
        wallpaperDialog?.showDialog()


    }

    /**
     * A new dialog is built on each call and replaces the stored reference, which the share,
     * download and failure paths use to dismiss it.
     */
    private fun showApplyingDialog(msg: String) {
        CustomApplyingWallpaperDialog(
            binding?.dialogGuideLine, activity, msg
        ).also { applyingDialog = it }.showDialog()
    }


}
