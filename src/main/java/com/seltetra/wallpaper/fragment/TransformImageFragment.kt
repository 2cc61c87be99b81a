package com.seltetra.wallpaper.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager
import com.example.demoapp.caller.fragment.BaseFragment
import com.selrabex.commondata.utils.setOnSafeClickListener
import com.seltetra.Interfaces.PremiumSizeStyleButtonInterface
import com.seltetra.dialog.PremiumSizeAndStyleDialog
import com.seltetra.dialog.WallpaperSizeRatioBottomSheet
import com.seltetra.inapp.paywallRedirection
import com.seltetra.models.WallpaperAdControlModel
import com.seltetra.staticData.FirebaseConfig
import com.seltetra.staticData.StaticMethod
import com.seltetra.utility.showNoInternetDialog
import com.seltetra.utility.toast
import com.seltetra.wallpaper.activity.ImageGenerateResultActivity
import com.seltetra.wallpaper.adapter.StyleAdapter
import com.seltetra.wallpaper.extra.AiGenerateRequestData
import com.seltetra.wallpaper.extra.NetworkUtils
import com.seltetra.wallpaper.model.AiImageGenerateRequest
import com.seltetra.wallpaper.model.AspectRatio
import com.seltetra.wallpaper.model.Style
import com.seltetra.wallpaper.viewmodel.ImageGenerateViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import my.photo.picture.keyboard.keyboard.theme.R
import my.photo.picture.keyboard.keyboard.theme.base.R as BaseR
import my.photo.picture.keyboard.keyboard.theme.databinding.FragmentTransformImageBinding
import java.io.File

/**
 * Page 2 of the AI wallpaper screen (image to image): the photo picked from the album or taken
 * with the camera is uploaded, the server writes a prompt from it into the prompt field, and
 * Generate makes that prompt in the chosen style and size on the result screen, as the text page
 * does for a typed prompt.
 */
class TransformImageFragment : BaseFragment() {
    internal lateinit var binding: FragmentTransformImageBinding
    internal var styleAdapter: StyleAdapter? = null
    internal var selectedStyle: Style? = null
    internal var selectedAspectIndex = 0
    internal var aspectList: List<AspectRatio> = emptyList()
    internal var selectedAspectRatio = AspectRatio()
    internal var sizeRatioSheet: WallpaperSizeRatioBottomSheet? = null
    internal var pagingData: PagingData<Style>? = null
    private val viewModel: ImageGenerateViewModel by activityViewModels()
    private var adControlModel: WallpaperAdControlModel? = null

    private val pickPhoto = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { requireContext().contentResolver.openInputStream(it) }?.use { uploadPhoto(BitmapFactory.decodeStream(it)) }
    }
    private val takePhoto = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { uploadPhoto(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tapping a premium style still selects it; the dialog only offers to unlock it.
        styleAdapter = StyleAdapter {
            if (it.isPremium == true && !StaticMethod.checkIsAppAdFree(requireContext())) {
                showPremiumDialog(it, null)
            }
            StaticMethod.hideKeyboard(requireContext())
            selectedStyle = it
        }
        viewModel.getAspectRatio(requireContext())
        loadStyles()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTransformImageBinding.inflate(inflater, container, false)
        adControlModel = FirebaseConfig.getWallpaperAdControlModel()
        binding.rvStyle.layoutManager = GridLayoutManager(requireContext(), 2, GridLayoutManager.HORIZONTAL, false)
        binding.rvStyle.adapter = styleAdapter
        styleAdapter?.addLoadStateListener {
            // A finished load that failed or found nothing shows the no-style view with its retry.
            if (it.refresh !is LoadState.Loading) {
                val noStyle = it.refresh is LoadState.Error || styleAdapter?.itemCount == 0
                binding.clNoStyle.isVisible = noStyle
                binding.rvStyle.isVisible = !noStyle
            }
        }
        setupClickListeners()
        observeViewModel()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val adFree = StaticMethod.checkIsAppAdFree(requireContext())
        binding.ivVideo.isVisible = !adFree
        if (adFree) {
            updateLockIcon(false)
            styleAdapter?.notifyDataSetChanged()
        }
    }

    private fun loadStyles() {
        lifecycleScope.launch {
            viewModel.getStyles(requireContext()).collectLatest(TransformPagingDataCollector(this@TransformImageFragment))
        }
    }

    private fun setupClickListeners() {
        binding.llAlbum.setOnSafeClickListener { pickPhoto.launch("image/*") }
        binding.llCamera.setOnSafeClickListener { takePhoto.launch(null) }
        binding.etInput.doAfterTextChanged {
            binding.mtvCharacters.text = "${it?.length ?: 0}/200"
            binding.llClear.visibility = if (it.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        }
        binding.llClear.setOnSafeClickListener { binding.etInput.setText("") }
        binding.tvRetry.setOnSafeClickListener { loadStyles() }
        binding.clSize.setOnSafeClickListener {
            if (aspectList.isNotEmpty()) {
                showSizeRatioDialog()
            }
        }
        binding.btnGenerate.setOnSafeClickListener {
            StaticMethod.hideKeyboard(requireContext())
            val adFree = StaticMethod.checkIsAppAdFree(requireContext())
            val style = selectedStyle
            // A premium style, then a premium size, needs unlocking first; otherwise the reward ad
            // comes before generation.
            when {
                !NetworkUtils.isNetworkAvailable(requireContext()) -> activity?.showNoInternetDialog()
                binding.etInput.text.isBlank() -> requireContext().toast(getString(R.string.transform_pick_photo))
                style?.isPremium == true && !adFree -> showPremiumDialog(style, null)
                selectedAspectRatio.isPremium == true && !adFree -> showPremiumDialog(null, selectedAspectRatio)
                else -> showWallpaperRewardAdThen(adControlModel, adControlModel?.generateItemAdType, InitialStyleLoader(this))
            }
        }
    }

    private fun observeViewModel() {
        viewModel.generatedPrompt.observe(viewLifecycleOwner) {
            binding.promptProgressLottie.isVisible = false
            binding.etInput.setText(it?.data?.prompt)
        }
        viewModel.error.observe(viewLifecycleOwner) {
            // Only an upload this page is waiting on reports here; the text page shows its own.
            if (binding.promptProgressLottie.isVisible) {
                binding.promptProgressLottie.isVisible = false
                requireContext().toast(getString(R.string.something_went_wrong_Please_Try_Again_Later))
            }
        }
        viewModel.getAspectRatio.observe(viewLifecycleOwner) {
            val ratios = it?.data.orEmpty()
            aspectList = ratios
            if (ratios.isNotEmpty()) {
                selectedAspectRatio = ratios.firstOrNull { ratio -> ratio.aspectRatioValue?.contains("9:16") == true } ?: ratios[0]
                selectedAspectIndex = ratios.indexOf(selectedAspectRatio)
                binding.mtvSizeValue.text = selectedAspectRatio.aspectRatioName
                updateLockIcon(selectedAspectRatio.isPremium == true)
            }
        }
    }

    /** The photo is shown, written to the cache (the upload reads a file) and uploaded. */
    private fun uploadPhoto(photo: Bitmap?) {
        photo ?: return
        val file = File(requireContext().cacheDir, "transform_photo.jpg")
        file.outputStream().use { photo.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        binding.ivSelectedImage.setImageBitmap(photo)
        binding.llImage.isVisible = true
        binding.etInput.setText("")
        binding.promptProgressLottie.isVisible = true
        viewModel.imageUpload(requireContext(), file)
    }

    /** Generates the prompt in the chosen style and size on the result screen, past the paywall. */
    internal fun onGenerateClick() {
        activity?.paywallRedirection(getString(BaseR.string.wallpaper_generate_click)) {
            AiGenerateRequestData.setImageRequestData(
                AiImageGenerateRequest(
                    binding.etInput.text.toString(),
                    selectedStyle?.style.orEmpty(),
                    selectedAspectRatio.aspectRatioValue ?: "9:16",
                    true,
                    true,
                )
            )
            startActivity(Intent(requireContext(), ImageGenerateResultActivity::class.java))
        }
    }

    private fun showSizeRatioDialog() {
        val activity = activity ?: return
        sizeRatioSheet = WallpaperSizeRatioBottomSheet(activity, aspectList, selectedAspectIndex) { index, item ->
            // The choice is kept even when it is premium; the lock icon then marks it.
            selectedAspectIndex = index
            selectedAspectRatio = item
            binding.mtvSizeValue.text = item.aspectRatioName
            updateLockIcon(item.isPremium == true)
            if (item.isPremium == true && !StaticMethod.checkIsAppAdFree(activity)) {
                showPremiumDialog(null, item)
            } else {
                sizeRatioSheet?.dismiss()
            }
        }
        sizeRatioSheet?.show()
    }

    /**
     * The unlock dialog of a premium style (or, with no style, of a premium size): "get free"
     * unlocks it after the reward ad, "unlock all" opens the subscription.
     */
    private fun showPremiumDialog(style: Style?, aspectRatio: AspectRatio?) {
        val activity = activity ?: return
        PremiumSizeAndStyleDialog(activity, style != null, aspectRatio, style, object : PremiumSizeStyleButtonInterface {
            override fun onGetFreeClicked() {
                showWallpaperRewardAdThen(
                    adControlModel,
                    adControlModel?.premiumItemAdType,
                    if (style != null) PremiumStyleAction(this@TransformImageFragment) else PremiumAspectRatioAction(this@TransformImageFragment)
                )
            }

            override fun onUnlockAllClicked() {
                StaticMethod.goToSubscription(activity, false)
                StaticMethod.hideKeyboard(activity)
                sizeRatioSheet?.dismiss()
            }
        }).show()
    }

    internal fun updateLockIcon(isVisible: Boolean) {
        // The lock shows only for a premium item when the app is not ad-free.
        binding.ivLock.isVisible = isVisible && !StaticMethod.checkIsAppAdFree(context)
    }
}
