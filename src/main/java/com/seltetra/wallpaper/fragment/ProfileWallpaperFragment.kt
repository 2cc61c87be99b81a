/*
 * Shows two wallpaper grids on a profile screen. One holds AI images found on the device through
 * AiGenerateListHelper, and the other holds remote wallpapers that are paged in through
 * FullWallpaperViewModel. Once the view exists, the storage permission result decides whether the
 * AI list loads, and the AI list decides whether the remote list loads at all. loadAllWallpapers
 * starts the remote list at page 1, LiveData observers append each page, and scrolling to the
 * bottom asks for the next page. pageIndex, totalPages and isLoading are shared between the scroll
 * listener, the observers and the loaders, and each adapter is rebuilt whenever it is null.
 */
package com.seltetra.wallpaper.fragment

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selrabex.commondata.utils.gone
import com.selrabex.commondata.utils.setOnSafeClickListener
import com.selrabex.commondata.utils.visible
import com.seltetra.apiservice.UtilsApi
import com.seltetra.helper.AiGenerateListHelper
import com.seltetra.utility.isNetworkConnected
import com.seltetra.utility.showNoInternetDialog
import com.seltetra.utility.toastMsg
import com.seltetra.wallpaper.activity.FullWallpaperActivity
import com.seltetra.wallpaper.activity.ImageGenerateActivity
import com.seltetra.wallpaper.activity.ImageGenerateResultActivity
import com.seltetra.wallpaper.adapter.AdapterAllWallpaper
import com.seltetra.wallpaper.adapter.AiGeneratedWallpaperAdapter
import com.seltetra.wallpaper.extra.NetworkUtils
import com.seltetra.wallpaper.helper.AiResultLiveDataManager
import com.seltetra.wallpaper.model.AllWallpaperResponse
import com.seltetra.wallpaper.view.CustomWallpaperDialog
import com.seltetra.wallpaper.viewmodel.FullWallpaperModelFactory
import com.seltetra.wallpaper.viewmodel.FullWallpaperViewModel
import my.photo.picture.keyboard.keyboard.theme.R
import my.photo.picture.keyboard.keyboard.theme.databinding.WallpaperProfileFragmentBinding
import java.io.File
import java.net.ConnectException
import java.net.UnknownHostException

/**
 * Built through newInstance, whose JSON arguments onCreate parses back; the binding and both
 * adapters only live between onCreateView and onDestroyView.
 */
class ProfileWallpaperFragment : Fragment() {

    /**
     * Parsed in onCreate and serialized again into the intent that opens FullWallpaperActivity.
     */
    private var category: AllWallpaperResponse.WallpaperAndCategory.Category? = null
    private var response: AllWallpaperResponse? = null
    private var allWallpaperAdapter: AdapterAllWallpaper? = null
    private var aiWallpaperAdapter: AiGeneratedWallpaperAdapter? = null
    private var viewModel: FullWallpaperViewModel? = null
    private var binding: WallpaperProfileFragmentBinding? = null
    /**
     * Last remote page requested, starting at 1; only the scroll listener raises it and
     * loadAllWallpapers resets it.
     */
    private var pageIndex = 1
    /**
     * Page count reported by the server; 0 turns paging off because pageIndex, at least 1, is
     * never below it.
     */
    private var totalPages = 0
    /**
     * Created on first use and reused after that.
     */
    private var wallpaperDialog: CustomWallpaperDialog? = null
    /**
     * Each grid gets its own manager; this field only keeps the one made last.
     */
    private var gridLayoutManager: GridLayoutManager? = null
    private var isLoading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments both fields stay null; the keys and types match what newInstance
        // writes.
        arguments?.let {
            val categoryData = it.getString("categoryData")
            val typeCategory = object : TypeToken<AllWallpaperResponse.WallpaperAndCategory.Category>() {}.type
            category = Gson().fromJson(categoryData, typeCategory)
            val responseData = it.getString("responseData")
            val typeResponse = object : TypeToken<AllWallpaperResponse>() {}.type
            response = Gson().fromJson(responseData, typeResponse)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = WallpaperProfileFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * The fragment can outlive its view, so the adapters are cleared with the binding; on the next
     * view the show methods see null adapters and build fresh ones bound to the new RecyclerViews.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        allWallpaperAdapter = null
        aiWallpaperAdapter = null
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /**
     * The view model is created first because requestStoragePermissions can reach getAllWallpaper
     * through loadAiWallpapers and loadAllWallpapers, and with a null view model the safe call
     * would skip the request.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
        requestStoragePermissions()
        setupClickListeners()
        observeViewModel()
    }

    private fun observeViewModel() {
      // Every emission hides the shimmer and progress bar, but only a successful status with a
      // non-empty list stores totalPages and appends the items.
      viewModel?.allWallpaper?.observe(viewLifecycleOwner) { response ->
            isLoading = false
            hideShimmer()
            binding?.progressbar?.gone()
            if (response != null && response.status == true) {
                response.data?.wallpapers.let { list ->
                    if (!list.isNullOrEmpty()) {
                        // A missing totalPage becomes 1, which stops any further paging.
                        totalPages = response.totalPage ?: 1
                        isLoading = false
                        showAllWallpapers(response)
                        showWallpaperList()
                    }
                }
            }
        }
        // Errors also release the paging guard, so a later scroll can request again.
        viewModel?.exceptionLiveData?.observe(viewLifecycleOwner) { throwable ->
            isLoading = false
            showError(throwable)
        }
        // A true value reruns the permission check, which reloads the AI list and, depending on
        // its size, the remote list.
        AiResultLiveDataManager.updateProfileAiWallpaperList.observe(viewLifecycleOwner) { isAddDelete ->
            if (isAddDelete) {
                requestStoragePermissions()
            }
        }
    }

    /**
     * Host lookup and connection failures show the no-internet panel, and any other throwable
     * shows the no-data panel; both cases hide every list section.
     */
    private fun showError(throwable: Throwable) {
        hideShimmer()
        binding?.progressbar?.gone()
        if ((throwable is UnknownHostException || throwable is ConnectException)) {
            binding?.noDataFound?.root?.gone()
            binding?.noInternet?.root?.visible()
            binding?.rvRecommendedWallpaper?.gone()
            updateVisibility(false)
        } else {
            binding?.noDataFound?.root?.visible()
            binding?.noInternet?.root?.gone()
            binding?.rvRecommendedWallpaper?.gone()
            updateVisibility(false)
        }
    }

    private fun hideShimmer() {
        binding?.slWallpaperLoading?.root?.apply {
            stopShimmer()
            gone()
        }
    }

    /**
     * Used after a successful page and before a refresh; hides both error panels and reveals every
     * section.
     */
    private fun showWallpaperList() {
        hideShimmer()
        binding?.progressbar?.gone()
        binding?.noDataFound?.root?.gone()
        binding?.noInternet?.root?.gone()
        binding?.rvRecommendedWallpaper?.visible()
        updateVisibility(true)
    }


    private fun showShimmer() {
        binding?.slWallpaperLoading?.root?.apply {
            visible()
            startShimmer()
        }
    }

    private fun setupClickListeners() {
        binding?.let { binding ->
            binding.scrollView1.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener {
            view: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
                if (binding.scrollView1.childCount > 0) {
                   // This is how far the content can scroll, which is the largest possible
                   // scrollY. Example: a 3000 px child in a 1200 px viewport gives 1800, so the
                   // check fires at the bottom while moving down.
                   val sufficientHeight = binding.scrollView1.getChildAt(0).measuredHeight - binding.scrollView1.measuredHeight
                    if (scrollY >= sufficientHeight && scrollY > oldScrollY) {
                        // Example: with totalPages 5 and pageIndex 4, page 5 is fetched, after
                        // which this condition fails.
                        if (pageIndex < totalPages) {
                            // context is checked first because requireContext throws once the
                            // fragment is detached. When offline nothing is requested and
                            // pageIndex is kept, so the same page is tried on the next scroll.
                            if (context != null && requireContext().isNetworkConnected()) {
                                // Only one page request may be in flight. The flag is cleared when
                                // a response arrives or an exception is posted.
                                if (!isLoading) {
                                    // The field binding is reached through the qualified this
                                    // because the lambda's binding parameter shadows it.
                                    isLoading = true
                                    pageIndex++
                                    this@ProfileWallpaperFragment.binding?.progressbar?.visible()
                                    viewModel?.getAllWallpaper("All", pageIndex)
                                }
                            } else {
                                this@ProfileWallpaperFragment.binding?.progressbar?.gone()
                                isLoading = false
                            }
                        }
                    }
                }
             })

            // showWallpaperList hides the error panel first, then loadAllWallpapers covers the
            // list with the shimmer until page 1 arrives.
            binding.noDataFound.mrlServerRefresh.setOnSafeClickListener {
                showWallpaperList()
                loadAllWallpapers()
            }

            binding.noInternet.mrlRefresh.setOnSafeClickListener {
                showWallpaperList()
                loadAllWallpapers()
            }

            binding.btnCreateAiWallpaper.setOnSafeClickListener {
                openImageGenerator()
            }
        }
    }


    /**
     * Dropping the adapter makes the next response build a new one, so page 1 starts a fresh grid
     * instead of appending to old items.
     */
    private fun loadAllWallpapers() {
        pageIndex = 1
        allWallpaperAdapter = null
        showShimmer()
        viewModel?.getAllWallpaper("All", 1)
    }


    private fun initViewModel() {
        // The !! throws here if the service factory returns null.
        val api = UtilsApi.getAPIServiceEmoji("https://content.example/")!!
        val repository = FullWallpaperModelFactory(api)
        // The provider is scoped to this fragment, so the same view model survives view
        // recreation.
        viewModel = ViewModelProvider(this, repository)[FullWallpaperViewModel::class.java]
    }

    fun requestStoragePermissions() {
        // API 33 and later ask only for media image access, API 29 to 32 only for external read
        // access, and older versions for read and write.
        val permissions = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            else -> arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }

        // True if even one permission is missing, in which case the whole array is requested.
        val notGranted = permissions.any {
            ContextCompat.checkSelfPermission(
                requireContext(), it
            ) != PackageManager.PERMISSION_GRANTED
        }

        if (notGranted) {
            permissionLauncher.launch(permissions)
        } else {
            loadAiWallpapers()
        }
    }


    /**
     * Registered in a property initializer because registerForActivityResult must be called before
     * the fragment is created.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (permissions.isNotEmpty()) {
                // If any permission is refused, only the remote list is loaded and the AI list is
                // skipped.
                val allGranted = permissions.all { it.value }
                if (allGranted) {
                    loadAiWallpapers()
                } else {
                    requireActivity().toastMsg("Storage permission is required to fetch generated ai wallpaper!")
                    loadAllWallpapers()
                }
            } else {
                // An empty result map is handled like a grant.
                loadAiWallpapers()
            }
        }


    fun loadAiWallpapers() {
        // The callback receives the AI image list; a null or empty list hides the AI grid, shows
        // the label and loads the remote list.
        AiGenerateListHelper.getAiWallPaperImageList(requireActivity()) { it ->
            if (!it.isNullOrEmpty()) {
                val limitedList = it
                showAiWallpapers(limitedList)
                binding?.txtNoWallPaperLabel?.gone()
                // Example: 7 images hide the recommended section and set totalPages to 0, so the
                // scroll listener never pages; 1 to 6 images show the section and load remote page
                // 1.
                if (limitedList.size > 6) {
                    binding?.rvRecommendedWallpaper?.gone()
                    binding?.llGuessYouLike?.gone()
                    allWallpaperAdapter = null
                    totalPages = 0
                } else {
                    binding?.rvRecommendedWallpaper?.visible()
                    binding?.llGuessYouLike?.visible()
                    loadAllWallpapers()
                }
            } else {
                binding?.rvWallpaper?.gone()
                binding?.rvRecommendedWallpaper?.visible()
                binding?.txtNoWallPaperLabel?.visible()
                loadAllWallpapers()
            }
        }
    }

    /**
     * The dialog is built once with the guideline view and an empty callback; later calls only
     * swap the bitmap and show it again.
     */
    fun showWallpaperDialog(bitmap: Bitmap) {
        if (wallpaperDialog == null) {
            wallpaperDialog = CustomWallpaperDialog(
                binding?.dialogGuideLine,
                activity
            ) {}
        }
        wallpaperDialog?.setFile(bitmap)
        wallpaperDialog?.showDialog()
    }

    private fun showAllWallpapers(allWallpaperResponse: AllWallpaperResponse) {
        // Runs once per adapter; later pages skip this block and just append.
        if (allWallpaperAdapter == null) {
            binding?.let {
                gridLayoutManager = GridLayoutManager(requireActivity(), 3, LinearLayoutManager.VERTICAL, false)
                it.rvRecommendedWallpaper.layoutManager = gridLayoutManager
                // The lambda keeps the response from the call that built the adapter. Its
                // wallpaper list is overwritten with the adapter's list, so the full-screen view
                // gets every loaded item along with the position and the current pageIndex.
                allWallpaperAdapter = AdapterAllWallpaper(requireActivity()) { _position, _status, list ->
                    if (_status == "createAiWallpaper") {
                        openImageGenerator()
                    } else {
                        allWallpaperResponse.data?.wallpapers = list.toMutableList()
                        activity?.let { context ->
                            val profile = Intent(requireActivity(), FullWallpaperActivity::class.java).apply {
                                putExtra("categoryData", Gson().toJson(category))
                                putExtra("responseData", Gson().toJson(allWallpaperResponse))
                                putExtra("position", _position)
                                putExtra("from", "allWallpaper")
                                putExtra("pageIndex", pageIndex)
                            }
                            startActivity(profile)
                        }
                    }
                }
                it.rvRecommendedWallpaper.adapter = allWallpaperAdapter
            }
        }
        allWallpaperAdapter?.addIntoExistingList(
            allWallpaperResponse.data?.wallpapers,
            false
        )
    }

    fun showAiWallpapers(allWallpaperResponse: List<String>) {
        if (binding?.rvWallpaper?.isVisible != true) {
            binding?.rvWallpaper?.visible()
        }
        if (aiWallpaperAdapter == null) {
            binding?.let {
                gridLayoutManager = GridLayoutManager(requireActivity(), 3, LinearLayoutManager.VERTICAL, false)
                it.rvWallpaper.layoutManager = gridLayoutManager
                // The status string is a file path; the result screen opens only when it names an
                // existing regular file, otherwise a toast says it is gone.
                aiWallpaperAdapter = AiGeneratedWallpaperAdapter(requireActivity()) { _position, status ->
                    if (status.isNotEmpty() && File(status).isFile && File(status).exists()) {
                        activity?.let { context ->
                            val profile = Intent(context, ImageGenerateResultActivity::class.java).apply {
                                putExtra("from", "profile")
                                putExtra("wallpaper_url", status)
                            }
                            context.startActivity(profile, null)
                        }
                    } else {
                        requireActivity().toastMsg(requireActivity().getString(R.string.file_removed_or_not_exist))
                    }
                }
                it.rvWallpaper.adapter = aiWallpaperAdapter
            }
        }
        aiWallpaperAdapter?.addIntoExistingList(allWallpaperResponse, false)
    }

    fun openImageGenerator() {
        // When no network is available the no-internet dialog is shown instead of opening the
        // generator.
        if (NetworkUtils.isNetworkAvailable(requireActivity())) {
            activity?.let { context ->
                val profile = Intent(context, ImageGenerateActivity::class.java)
                context.startActivity(profile, null)
            }
        } else {
            requireActivity().showNoInternetDialog()
        }
    }

    /**
     * The no-wallpaper label follows isVisible, except that it stays hidden once the AI adapter
     * has items.
     */
    fun updateVisibility(isVisible: Boolean) {
        binding?.txtNoWallPaperLabel?.visibility = if (isVisible) View.VISIBLE else View.GONE

        // If reading the item count throws, the catch sets the label from the flag again.
        try {
            aiWallpaperAdapter?.let {
                if (it.getItemCount() > 0) {
                    binding?.txtNoWallPaperLabel?.visibility = View.GONE
                }
            }
        } catch (e: Exception) {
            binding?.txtNoWallPaperLabel?.visibility = if(isVisible) View.VISIBLE else View.GONE
        }
        // The other four sections simply follow the flag.
        binding?.btnCreateAiWallpaper?.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding?.rvWallpaper?.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding?.llGuessYouLike?.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding?.rvRecommendedWallpaper?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: AllWallpaperResponse.WallpaperAndCategory.Category?, allWallpaperResponse: AllWallpaperResponse) = ProfileWallpaperFragment().apply {
            arguments = Bundle().apply {
                putString("categoryData", Gson().toJson(param1))
                putString("responseData", Gson().toJson(allWallpaperResponse))
            }
        }
    }
}
