/*
 * Runs the text-to-image AI wallpaper screen: the user types or fetches a random prompt, picks a
 * style from a paged horizontal grid and an aspect ratio from a bottom sheet, then taps generate.
 * Ratios and styles load once in onCreate through the activity-scoped ImageGenerateViewModel, and
 * the observers attached in onCreateView pick the default ratio and switch between content,
 * no-data and no-internet layouts. The generate button checks network, prompt, premium style and
 * then premium size before the reward-ad step in showWallpaperRewardAdThen. For a DIY custom
 * theme, generation runs inside GenerateAiImageBottomSheet: the returned file is downloaded, saved
 * as the background in preferences, published through AiResultLiveDataManager, and the host
 * activity finishes. Otherwise the request is stored in AiGenerateRequestData and
 * ImageGenerateResultActivity opens. Selection state (selectedStyle, selectedAspectRatio and its
 * index, aspectList, fromDiyTheme) is shared by all of these paths.
 */
package com.seltetra.wallpaper.fragment

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.DownloadListener
import com.applovin.sdk.AppLovinSdkUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.example.admob.adLoader.IntertitialAdLoader
import com.example.demoapp.caller.fragment.BaseFragment
import com.selrabex.commondata.utils.getStringValue
import com.selrabex.commondata.utils.gone
import com.selrabex.commondata.utils.setOnSafeClickListener
import com.selrabex.commondata.utils.visible
import com.seltetra.Interfaces.PremiumSizeStyleButtonInterface
import com.seltetra.MainApp
import com.seltetra.activities.BaseActivity
import com.seltetra.dialog.GenerateAiImageBottomSheet
import com.seltetra.dialog.PremiumSizeAndStyleDialog
import com.seltetra.dialog.WallpaperSizeRatioBottomSheet
import com.seltetra.helper.AiGenerateSendData
import com.seltetra.inapp.paywallRedirection
import com.seltetra.models.WallpaperAdControlModel
import com.seltetra.staticData.Constants
import com.seltetra.staticData.FireBaseLogKey
import com.seltetra.staticData.FirebaseConfig
import com.seltetra.staticData.StaticMethod
import com.seltetra.utility.getFilePath
import com.seltetra.utility.isActivityAttach
import com.seltetra.utility.isNetworkConnected
import com.seltetra.utility.isOnline
import com.seltetra.utility.showNoInternetDialog
import com.seltetra.wallpaper.activity.ImageGenerateResultActivity
import com.seltetra.wallpaper.adapter.StyleAdapter
import com.seltetra.wallpaper.extra.AiGenerateRequestData
import com.seltetra.wallpaper.extra.NetworkUtils
import com.seltetra.wallpaper.helper.AiResultLiveDataManager
import com.seltetra.wallpaper.model.AiImageGenerateRequest
import com.seltetra.wallpaper.model.AspectRatio
import com.seltetra.wallpaper.model.Style
import com.seltetra.wallpaper.viewmodel.ImageGenerateViewModel
import my.photo.picture.keyboard.keyboard.theme.R
import my.photo.picture.keyboard.keyboard.theme.base.R as BaseR
import my.photo.picture.keyboard.keyboard.theme.databinding.FragmentTextToImageBinding
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager
import my.photo.picture.keyboard.keyboard.theme.utils.extensions.toSafeContext
import my.photo.picture.keyboard.keyboard.theme.utils.setShimmerAnimWithBounce
import java.io.File
import java.util.Random
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class TextToImageFragment : BaseFragment() {
    /**
     * Assigned in onCreateView; every observer and click handler reads views through it, so none
     * of them may run before the view exists.
     */
    internal lateinit var binding: FragmentTextToImageBinding
    /**
     * Built in onCreate rather than with the view, so the same adapter and its loaded pages
     * survive view recreation and are reattached in setupStyleList.
     */
    internal var styleAdapter: StyleAdapter? = null
    /**
     * Stays null until the user taps a style, or until isPromptValid falls back to the first
     * loaded style.
     */
    internal var selectedStyle: Style? = null
    /**
     * Position of selectedAspectRatio within aspectList; it is handed to the size sheet as the
     * preselected row.
     */
    internal var selectedAspectIndex = 0
    internal var aspectList: List<AspectRatio> = emptyList()
    private val viewModel: ImageGenerateViewModel by activityViewModels()
    /**
     * elapsedRealtime of the last accepted downloadImage call, used to drop repeat calls within
     * 900 ms.
     */
    private var lastDownloadTime: Long = 0
    private var generateSheet: GenerateAiImageBottomSheet? = null
    internal var sizeRatioSheet: WallpaperSizeRatioBottomSheet? = null
    private var bitmapFilePath: String? = null
    private var progressDialog: ProgressDialog? = null
    internal var pagingData: PagingData<Style>? = null
    private var adControlModel: WallpaperAdControlModel? = null
    var selectedAspectRatio = AspectRatio()
    /**
     * Copied from AiGenerateSendData in updateSizeVisibility; it selects the 4:3 default ratio,
     * skips the premium-size gate and sends generation through the bottom sheet instead of the
     * result activity.
     */
    private var fromDiyTheme = false
    /**
     * Set while a random-prompt request is pending, so the generic error observer does not swap
     * the screen to an error layout for that request alone.
     */
    private var randomRequested = false

    /**
     * In DIY theme mode the size row is hidden, so the ratio stays at the default chosen by the
     * aspect ratio observer.
     */
    private fun updateSizeVisibility() {
        fromDiyTheme = AiGenerateSendData.isFromDiyCustomTheme
        if (fromDiyTheme) {
            binding.clSize.gone()
        } else {
            binding.clSize.visible()
        }
    }

    /**
     * Opens the ratio sheet with the current index marked. A tapped row is always applied, premium
     * or not; a premium row on a non-ad-free app keeps the sheet open and shows the premium
     * dialog, while any other row closes the sheet.
     */
    private fun showSizeRatioDialog() {
        val ratios = aspectList ?: return
        sizeRatioSheet = activity?.let { act ->
            WallpaperSizeRatioBottomSheet(
                act,
                ratios,
                selectedAspectIndex
            ) { index, item ->
                if (item.isPremium == true && !StaticMethod.checkIsAppAdFree(activity.toSafeContext())) {
                    showPremiumSizeDialog(item)
                } else {
                    AppLovinSdkUtils.runOnUiThread {
                        StaticMethod.hideKeyboard(activity.toSafeContext())
                        sizeRatioSheet?.dismiss()
                    }
                }
                // Runs for premium rows as well, so a locked ratio can stay selected with the lock
                // icon shown until the generate button gates it.
                selectedAspectIndex = index
                selectedAspectRatio = aspectList!![index]
                binding.mtvSizeValue.text = selectedAspectRatio.aspectRatioName
                updateLockIcon(selectedAspectRatio.isPremium == true)
            }
        }
        // The sheet is built even when detached but shown only while the activity is attached.
        if (isActivityAttach()) {
            sizeRatioSheet?.show()
        }
    }

    /**
     * "Get free" runs the reward step with the premium ad type from remote config and then
     * AspectRatioPremiumAction; "unlock all" goes to the subscription screen.
     */
    private fun showPremiumSizeDialog(sendAspectRatio: AspectRatio) {
        activity?.let { activity ->
            PremiumSizeAndStyleDialog(
                activity = activity,
                isFromStyle = false,
                aspectRatio = sendAspectRatio,
                callback = object : PremiumSizeStyleButtonInterface {
                    override fun onGetFreeClicked() {
                        showRewardAdThen(adControlModel?.premiumItemAdType, AspectRatioPremiumAction(activity, this@TextToImageFragment))
                    }

                    override fun onUnlockAllClicked() {
                        AppLovinSdkUtils.runOnUiThread { applyPremiumAspectRatio(activity, this@TextToImageFragment) }
                    }
                },
            ).show()
        }
    }

    private fun dismissProgressDialog() {
        progressDialog?.dismiss()
    }

    /**
     * Each block is skipped when the fragment has no activity at the moment it is called.
     */
    private fun observeViewModel() {
        // These observers use the view lifecycle owner, so they are removed with this
        // fragment's view.
        activity?.let { act ->
            viewModel.random.observe(viewLifecycleOwner) {
                // Clears the pending flag so later errors can show the error layout again.
                randomRequested = false
                AppEventHandler.getInstance().logFirebaseEventsMessagesNewModel(
                    javaClass.simpleName,
                    this@TextToImageFragment.getString(BaseR.string.cr_wall) + getString(BaseR.string.prompt_click)
                )
                // A null prompt clears the field; with a prompt, the caret is moved to its end.
                binding.etInput.setText(it?.data?.prompt)
                it?.data?.prompt?.let { binding.etInput.setSelection(it.length) }
            }
        }
        activity?.let { act ->
            viewModel.getAspectRatio.observe(viewLifecycleOwner) {
                // A response without data is treated like an empty list and shows the error
                // layout.
                val data = it?.data ?: run {
                    updateErrorState()
                    return@observe
                }
                aspectList = data
                if (data.isEmpty()) {
                    updateErrorState()
                } else {
                    // Chooses the first ratio whose value contains the default text, for example
                    // "9:16" outside DIY mode; without a match the first ratio is used, so the
                    // index below is never -1.
                    val defaultRatio = if (fromDiyTheme) "4:3" else "9:16"
                    selectedAspectRatio =
                        data.firstOrNull { item -> item.aspectRatioValue!!.contains(defaultRatio) }
                            ?: data[0]
                    selectedAspectIndex = aspectList!!.indexOf(selectedAspectRatio)
                    binding.mtvSizeValue.text = selectedAspectRatio.aspectRatioName
                    updateLockIcon(selectedAspectRatio.isPremium == true)
                }
            }
        }

        activity?.let { act ->
            viewModel.error.observe(viewLifecycleOwner) {
                // Any view model error closes an open generate sheet and the loader, then shows
                // the error layout unless a random prompt was the request in flight.
                generateSheet?.let { if (it.isShowing) it.dismiss() }
                binding.loader.visibility = View.GONE
                if (!randomRequested)
                    updateErrorState()
            }
            // Acts only when a generate sheet has been created, which happens only in DIY mode.
            viewModel.imageGenerateError.observe(viewLifecycleOwner) {
                generateSheet?.let {
                    if (it.isShowing)
                        it.dismiss()
                    binding.loader.visibility = View.GONE
                    showLoadError()
                }
            }
        }


        // A response is handled only while the sheet is visible: success passes the file URL to
        // the sheet's display screen, failure closes the sheet.
        activity?.let { act ->
            viewModel.generatedImageFromText.observe(viewLifecycleOwner) {
                generateSheet?.let { sheet ->
                    if (sheet.isShowing) {
                        if (it?.status == true) {
                            sheet.updateViewBasedOnResponse(true)
                            it.data?.fileUrl?.let { fileUrl ->
                                generateSheet?.gotoDisplayScreen(fileUrl)
                            }
                        } else {
                            generateSheet?.dismiss()
                        }
                    }
                }
            }
        }
    }

    /**
     * Logs the generate click with the chosen style name, size name and generation type, then
     * hands the same action string to paywallRedirection, whose block picks the sheet in DIY mode
     * or the result activity otherwise.
     */
    internal fun checkPaywallAndGenerate() {
        this@TextToImageFragment.getString(BaseR.string.wallpaper_generate_click).let { action ->
            activity?.let { act ->
                AppEventHandler.getInstance().logFirebaseEventsMessagesNewModel(
                    act.javaClass.simpleName,
                    getString(BaseR.string.wallpaper_generate_click),
                    Bundle().apply {
                        putString(
                            getString(BaseR.string.style_name),
                            selectedStyle?.style
                        )
                        putString(
                            getString(BaseR.string._size),
                            selectedAspectRatio.aspectRatioName
                        )
                        putString(
                            getString(BaseR.string.gen_type),
                            getString(BaseR.string.txt_to_img)
                        )
                    }
                )
            }
            activity?.paywallRedirection(
                action
            ) {
                if (fromDiyTheme) {
                    openGenerateSheet()
                } else {
                    startResultActivity()
                }
            }
        }
    }

    private fun setupClickListeners() {
        binding.clSize.setOnSafeClickListener {
            // True only for a non-empty list: for an empty list the double negation gives false,
            // so the sheet never opens before ratios have loaded.
            if (!(aspectList?.isEmpty() != false)) {
                showSizeRatioDialog()
            }
        }

        // Checks run in order: network, non-empty prompt, premium style, then premium size. The
        // size gate is skipped in DIY mode or for ad-free users, and each passing case goes
        // through the reward step with the generate ad type.
        binding.btnGenerate.setOnSafeClickListener {
            StaticMethod.hideKeyboard(activity.toSafeContext())
            if (NetworkUtils.isNetworkAvailable(activity.toSafeContext())) {
                if (isPromptValid(this@TextToImageFragment.binding.etInput.text.toString())) {

                    val style = selectedStyle
                    if (style != null && style.isPremium == true &&
                        !StaticMethod.checkIsAppAdFree(activity.toSafeContext())
                    ) {
                        showPremiumStyleDialog(style)
                    } else if (fromDiyTheme
                        || selectedAspectRatio.isPremium != true
                        || StaticMethod.checkIsAppAdFree(activity.toSafeContext())
                    ) {
                        showRewardAdThen(adControlModel?.generateItemAdType, FirstStyleLoader(this@TextToImageFragment))
                    } else {
                        showPremiumSizeDialog(
                            selectedAspectRatio
                        )
                    }
                } else {
                    Toast.makeText(
                        activity.toSafeContext(),
                        activity.toSafeContext().getStringValue(R.string.please_enter_a_valid_prompt), Toast.LENGTH_SHORT
                    ).show()

                }
            } else {
                activity?.showNoInternetDialog()
            }
        }

        // Both full-screen retry buttons reload ratios and styles, while tvRetry reloads only the
        // style list.
        binding.noDataFound.mrlServerRefresh.setOnSafeClickListener {
            loadData()
        }
        binding.noInternet.mrlRefresh.setOnSafeClickListener {
            loadData()
        }
        binding.tvRetry.setOnSafeClickListener {
            loadStyles()
        }

    }

    /**
     * Expects a selected style with a name and a ratio with a value, since both are asserted
     * non-null; the request reaches the result activity through AiGenerateRequestData, not through
     * the intent.
     */
    private fun startResultActivity() {
        val data = AiImageGenerateRequest(
            binding.etInput.text.toString(),
            selectedStyle?.style!!,
            selectedAspectRatio.aspectRatioValue!!,
            true,
            false,
        )
        AiGenerateRequestData.setImageRequestData(data)
        activity?.let {
            val intent = Intent(it, ImageGenerateResultActivity::class.java)
            it.startActivity(intent, null)
        }
    }

    /**
     * Called from onCreate before any view exists; ratio results reach the observers later through
     * LiveData, which hands the latest value to a newly attached observer.
     */
    private fun loadData() {
        viewModel.getAspectRatio(activity.toSafeContext())
        loadStyles()
    }

    /**
     * Runs in the fragment's lifecycle scope, not the view's; collectLatest cancels the handling
     * of an older page set as soon as a newer one is emitted.
     */
    private fun loadStyles() {
        lifecycleScope.launch {
            viewModel.getStyles(activity.toSafeContext()).collectLatest(PagingDataCollector(this@TextToImageFragment)::collect)
        }
    }

    /**
     * Clears the loader and both error layouts and reveals the scroll content.
     */
    private fun showContent() {
        binding.loader.gone()
        binding.noDataFound.root.gone()
        binding.noInternet.root.gone()
        binding.nsvContent.visible()
    }

    /**
     * Styles are laid out in two horizontal rows. On refresh errors the error layout shows;
     * loading is ignored; any finished refresh shows either the empty-style placeholder or the
     * list, and then the content.
     */
    private fun setupStyleList() {
        binding.rvStyle.layoutManager =
            GridLayoutManager(activity.toSafeContext(), 2, GridLayoutManager.HORIZONTAL, false)
        binding.rvStyle.adapter = styleAdapter
        styleAdapter?.addLoadStateListener {
            when (it.refresh) {
                is LoadState.Error -> updateErrorState()
                LoadState.Loading -> Unit
                else -> {
                    val isListEmpty = styleAdapter?.itemCount == 0
                    if (isListEmpty) {
                        binding.clNoStyle.visible()
                        binding.rvStyle.gone()
                    } else {
                        binding.clNoStyle.gone()
                        binding.rvStyle.visible()
                    }
                    showContent()
                }
            }
        }
    }

    /**
     * Only emptiness is checked, so a prompt of spaces passes. As a side effect, a missing style
     * is replaced by the first item of the adapter snapshot, which stays null if no styles have
     * loaded.
     */
    private fun isPromptValid(prompt: String): Boolean {
        return if (prompt.isNotEmpty()) {
            if (selectedStyle?.style == null) {
                selectedStyle = styleAdapter?.snapshot()?.items?.firstOrNull()
            }
            true
        } else {
            false
        }
    }

    private fun setupInputListeners() {
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val length = s?.length ?: 0
                // The counter uses a fixed 200, so 57 typed characters read "57/200".
                binding.mtvCharacters.text = "$length/200"

                updateClearButton(length)
            }
        })

        binding.llClear.setOnSafeClickListener {
            binding.etInput.setText("")
        }

        // The flag is raised after the first online check, before the second network check decides
        // whether the request is actually sent.
        binding.llRandom.setOnSafeClickListener {
            if (activity.toSafeContext().isOnline()) {
                randomRequested = true
                if (NetworkUtils.isNetworkAvailable(activity.toSafeContext()))
                    viewModel.getRandom(activity.toSafeContext())
            } else {
                showToast(
                    activity.toSafeContext().getStringValue(BaseR.string.error_network_connection)
                )
            }
        }
    }

    private fun updateClearButton(charCount: Int) {
        if (charCount > 0) {
            binding.llClear.visibility = View.VISIBLE

        } else {
            // INVISIBLE keeps the clear button's space, so the input layout does not shift as text
            // appears.
            binding.llClear.visibility = View.INVISIBLE
        }
    }

    /**
     * Picks the message by connectivity at the time of the error.
     */
    private fun showLoadError() {
        if (!activity.toSafeContext().isOnline()) {
            Toast.makeText(
                requireActivity(),
                getString(R.string.check_internet_connection),
                Toast.LENGTH_SHORT
            )
                .show()
        } else {
            Toast.makeText(
                requireActivity(),
                getString(R.string.something_went_wrong_Please_Try_Again_Later),
                Toast.LENGTH_SHORT
            )
                .show()
        }
    }

    /**
     * Ignores calls within 900 ms of the last accepted one. The file name is "/AiGenImage" plus a
     * number from 0 to 9999; its leading slash provides the separator after the DIYAiBackground
     * folder, which is created first along with the base folder.
     */
    private fun downloadImage(regular: String, cat_name: String) {
        if (SystemClock.elapsedRealtime() - lastDownloadTime < 900) {
            return
        }
        lastDownloadTime = SystemClock.elapsedRealtime()
        val fileName = "/AiGenImage" + Random().nextInt(10000) + ".jpg"
        if (!File(getFilePath(activity.toSafeContext())).exists()) File(
            getFilePath(activity.toSafeContext())
        ).mkdir()
        if (!File(getFilePath(activity.toSafeContext()) + "DIYAiBackground/").exists()) File(
            getFilePath(activity.toSafeContext()) + "DIYAiBackground/"
        ).mkdir()
        AndroidNetworking.download(
            regular,
            getFilePath(activity.toSafeContext()) + "DIYAiBackground",
            fileName
        )
            .setTag("downloadTest")
            .setPriority(Priority.IMMEDIATE)
            .build()
            .setDownloadProgressListener { bytesDownloaded: Long, totalBytes: Long -> }
            .startDownload(object : DownloadListener {
                // The completion path is rebuilt only while the fragment still has an activity,
                // then handed on as both a file URI and a plain path.
                override fun onDownloadComplete() {

                    if (activity != null) {
                        val uriImage = Uri.fromFile(
                            File(
                                getFilePath(activity.toSafeContext()) + "/DIYAiBackground",
                                fileName
                            )
                        )
                        applyDownloadedBackground(
                            uriImage.toString(),
                            getFilePath(activity.toSafeContext()) + "/DIYAiBackground" + fileName
                        )
                    }
                }

                // Resets the sheet's apply button so the user can try again.
                override fun onError(error: ANError) {
                    generateSheet?.resetApplyButton()
                    Log.w("msg", "unsplash error1== " + error.message)
                }
            })
    }

    /**
     * Marks the downloaded file as the selected background in preferences, with blur reset to 0,
     * then decodes it with Glide and publishes the URI once the bitmap is ready. If an exception
     * is thrown while setting up, the catch block reloads from bitmapFilePath with caching off and
     * publishes the URI whether that load succeeds or fails.
     */
    private fun applyDownloadedBackground(backgroundUri: String, filePath: String) {
        val context = activity.toSafeContext()
        progressDialog =
            ProgressDialog(context)
        try {
            PreferenceManager.saveData(context, "bg_select", true)
            PreferenceManager.saveData(context, "bg_name_tmp", backgroundUri)
            PreferenceManager.saveData(context, "from_bg", "sdcard")
            PreferenceManager.saveData(context, "blur_progress", 0)
            PreferenceManager.saveData(context, "blur_progress_per", 0)
            bitmapFilePath = filePath
            Glide.with(context)
                .asBitmap()
                .load(backgroundUri)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        setGeneratedImageUri(backgroundUri)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        Toast.makeText(
                            context,
                            context.getStringValue(R.string.something_went_wrong_Please_Try_Again_Later),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                        super.onLoadFailed(errorDrawable)
                    }
                })
            // Runs right after the asynchronous load starts, not after it finishes.
            dismissProgressDialog()
            StaticMethod.diyGfSelected = false
        } catch (e: Exception) {
            Glide.with(activity.toSafeContext())
                .asBitmap()
                .load(Uri.fromFile(File(bitmapFilePath)))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        dismissProgressDialog()
                        StaticMethod.diyGfSelected = false
                        setGeneratedImageUri(backgroundUri)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        dismissProgressDialog()

                        StaticMethod.diyGfSelected = false
                        setGeneratedImageUri(backgroundUri)
                    }
                })
        }

        PreferenceManager.saveData(activity, "bg_bitmap_tmp", bitmapFilePath)
        PreferenceManager.saveData(activity, "bg_bitmap_tmp", bitmapFilePath)
    }

    /**
     * Requires a selected style as startResultActivity does. The sheet's callback starts
     * downloadImage for every non-empty file URL it reports.
     */
    fun openGenerateSheet() {
        if (NetworkUtils.isNetworkAvailable(activity.toSafeContext())) {
            val data = AiImageGenerateRequest(
                binding.etInput.text.toString(),
                selectedStyle?.style!!,
                selectedAspectRatio.aspectRatioValue.toString(),
                true,
                false,
            )
            AiGenerateRequestData.setImageRequestData(data)
            if (aspectList != null) {
                generateSheet = activity?.let {
                    GenerateAiImageBottomSheet(it, viewModel) { fileUrl ->
                        if (fileUrl.isNotEmpty()) {
                            downloadImage(
                                fileUrl, ""
                            )
                        }
                    }
                }
                if (isActivityAttach()) {
                    generateSheet?.show()
                }

            }
        } else {
            Toast.makeText(
                activity?.toSafeContext(),
                activity.toSafeContext().getStringValue(BaseR.string.error_network_connection),
                Toast.LENGTH_SHORT
            )
                .show()
        }
    }

    /**
     * A null URI is ignored. Otherwise the URI and the generated flag are published at once; after
     * 3 s an open sheet is told the theme was applied, and 1 s later (4 s in all) the sheet closes
     * and the host activity finishes.
     */
    fun setGeneratedImageUri(uri: String?) {
        if (uri != null) {
            AiResultLiveDataManager.resultLiveDataUri.value = Uri.parse(uri)
            AiResultLiveDataManager.imageGenerated.value = true
            Handler(Looper.getMainLooper()).postDelayed({
                generateSheet?.let {
                    if (it.isShowing)
                        it.diyThemeApplied()
                }
                Handler(Looper.getMainLooper()).postDelayed({
                    generateSheet?.let {
                        if (it.isShowing)
                            it.dismiss()
                    }
                    activity?.finish()
                }, 1000)

            }, 3000)
        }
    }

    /**
     * Returns early only when both error layouts are already visible. Otherwise it shows the
     * no-internet layout when offline and the no-data layout when online, hiding the content in
     * both cases.
     */
    private fun updateErrorState() {
        binding.loader.gone()
        if (binding.noDataFound.root.isVisible && binding.noInternet.root.isVisible) {
            return
        }
        if (!activity.toSafeContext().isOnline()) {
            binding.noDataFound.root.gone()
            binding.noInternet.root.visible()
            binding.nsvContent.gone()
        } else {
            binding.noDataFound.root.visible()
            binding.noInternet.root.gone()
            binding.nsvContent.gone()
        }
    }

    /**
     * The lock shows only for a premium item when the app is not ad-free.
     */
    internal fun updateLockIcon(isVisible: Boolean) {
        binding.ivLock.isVisible = isVisible && !StaticMethod.checkIsAppAdFree(context)
    }

    /**
     * "Get free" runs the reward step and then StylePremiumAction; "unlock all" opens the size
     * sheet and then applyPremiumStyle, which goes to subscription and dismisses that sheet.
     */
    private fun showPremiumStyleDialog(sendStyle: Style) {
        activity?.let { activity ->
            val dialog = PremiumSizeAndStyleDialog(
                activity = activity,
                style = sendStyle,
                callback = object : PremiumSizeStyleButtonInterface {
                    override fun onGetFreeClicked() {
                        showRewardAdThen(adControlModel?.premiumItemAdType, StylePremiumAction(activity, this@TextToImageFragment))
                    }

                    override fun onUnlockAllClicked() {
                        showSizeRatioDialog()
                        AppLovinSdkUtils.runOnUiThread { applyPremiumStyle(activity, this@TextToImageFragment) }
                    }
                },
            )
            dialog.show()
        }
    }

    /**
     * Uses the ad control model read in onCreateView, so it must be called after the view is
     * created.
     */
    fun showRewardAdThen(adType: String?, callBack: () -> Unit) = showWallpaperRewardAdThen(adControlModel, adType, callBack)

    fun showToast(message: String) {
        Toast.makeText(activity.toSafeContext(), message, Toast.LENGTH_SHORT).show()
    }

    fun loadAnimation() {
        binding.rclGenerate.setShimmerAnimWithBounce(binding.ivSlideEffect, true, true)
    }

    /**
     * A tapped style is always selected, even a premium one on a non-ad-free app, which also gets
     * the premium dialog; the premium check at generate time blocks it later.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        styleAdapter = StyleAdapter {
             if (it.isPremium == true && !StaticMethod.checkIsAppAdFree(activity.toSafeContext())) {
                    showPremiumStyleDialog(it)
                }
                AppLovinSdkUtils.runOnUiThread { StaticMethod.hideKeyboard(activity.toSafeContext()) }
                selectedStyle = it
              }
        loadData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // updateSizeVisibility runs before observeViewModel, so fromDiyTheme is already set when
        // the aspect ratio observer picks its default.
        binding = FragmentTextToImageBinding.inflate(inflater, container, false)
        adControlModel = FirebaseConfig.getWallpaperAdControlModel()
        loadAnimation()
        setupStyleList()
        updateSizeVisibility()
        setupInputListeners()
        setupClickListeners()
        observeViewModel()
        return binding.root
    }

    /**
     * Rechecked on every resume so a purchase made elsewhere hides the video badge and lock icon
     * and redraws the style items.
     */
    override fun onResume() {
        super.onResume()
        if (StaticMethod.checkIsAppAdFree(activity.toSafeContext())) {
            binding.ivVideo.visibility = View.GONE
            updateLockIcon(false)
            this@TextToImageFragment.styleAdapter?.notifyDataSetChanged()
        } else {
            binding.ivVideo.visibility = View.VISIBLE
        }
    }

    /**
     * Both helpers open the subscription screen, hide the keyboard and close any open size sheet.
     */
    companion object {
        private fun applyPremiumStyle(
            activity: FragmentActivity,
            fragment: TextToImageFragment
        ) {
            StaticMethod.goToSubscription(fragment.activity, false)
            StaticMethod.hideKeyboard(activity)
            fragment.sizeRatioSheet?.dismiss()
        }

        private fun applyPremiumAspectRatio(
            activity: FragmentActivity, fragment: TextToImageFragment
        ) {
            StaticMethod.goToSubscription(fragment.activity, false)
            StaticMethod.hideKeyboard(activity)
            fragment.sizeRatioSheet?.dismiss()
        }
    }

}

/**
 * The AI wallpaper pages' reward step (the text page and the transform page): a reward ad first
 * unless the app is ad-free or remote config turns the rewards off; the callback follows the ad
 * whatever it did. Offline, only a toast shows.
 */
fun Fragment.showWallpaperRewardAdThen(adControlModel: WallpaperAdControlModel?, adType: String?, callBack: () -> Unit) {
    if (activity.toSafeContext().isNetworkConnected()) {
        // The reward ad is shown only when the app is not ad-free and remote config sets
        // enablePremiumItemReward to true; a null model counts as disabled.
        if (!StaticMethod.checkIsAppAdFree(requireContext()) && adControlModel?.enablePremiumItemReward == true) {
            // The host activity must be a BaseActivity because of this cast.
            IntertitialAdLoader.loadAdWithControl(
                activity as BaseActivity,
                Constants.isDialogueshow,
                Constants.isLastAd,
                adType,
                object : AdsMethod() {
                    override fun onFinishAd() {
                        callBack()
                    }
                },
                getString(BaseR.string.screen_wall_create),
                FireBaseLogKey.Ads_rewarded,
                MainApp.getInstance().firebaseAnalytics
            )
        } else {
            // Without an ad, the callback runs at once after the keyboard is hidden.
            AppLovinSdkUtils.runOnUiThread {
                StaticMethod.hideKeyboard(activity.toSafeContext())
                callBack()
            }
        }
    } else {
        // Offline, the callback is never run.
        AppLovinSdkUtils.runOnUiThread {
            StaticMethod.hideKeyboard(activity.toSafeContext())
            Toast.makeText(
                activity.toSafeContext(),
                activity.toSafeContext().getStringValue(BaseR.string.error_network_connection),
                Toast.LENGTH_SHORT
            )
                .show()
        }
    }
}
