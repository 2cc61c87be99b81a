/*
 * Fetches two lists from a network-backed view model (color categories and theme categories),
 * shows them in two recycler views, and opens CategoryItemActivity with the tapped item serialized
 * to JSON. onViewCreated builds the view model first and then starts both loads. Each load sends
 * request parameters and observes an ApiState stream, switching between a shimmer placeholder, the
 * category scroll view and the no-server or no-internet panels. Both observers write to the same
 * views, so whichever state arrives last decides what is shown. The retry buttons on either error
 * panel rerun both loads.
 */
package com.seltetra.fragments

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.seltetra.activities.CategoryItemActivity
import com.seltetra.adapters.CategoryAdapter
import com.seltetra.adapters.ColorAdapter
import com.seltetra.apiservice.UtilsApi
import com.seltetra.models.CategoryItem
import com.seltetra.models.CategoryListItem
import com.seltetra.models.ColorCategoryItem
import com.seltetra.models.ColorListItem
import com.seltetra.utility.ApiState
import com.seltetra.utility.getAppVersion
import com.seltetra.utility.getDeviceVersion
import com.seltetra.utility.getRegionName
import com.seltetra.utility.getBaseUrlNode
import com.seltetra.utility.getTheme_Category
import com.seltetra.utility.getThemeCategory_Color
import com.seltetra.utility.gone
import com.seltetra.utility.visible
import com.seltetra.viewmodel.color.ColorRepository
import com.seltetra.viewmodel.color.ColorViewmodel
import com.seltetra.viewmodel.color.ColorViewmodelFactory
import my.photo.picture.keyboard.keyboard.theme.base.R
import my.photo.picture.keyboard.keyboard.theme.databinding.FragmentCategoryThemeBinding
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler
import my.photo.picture.keyboard.keyboard.theme.utils.getCountryCode

class CategoryFragment: Fragment() {


    /**
     * Assigned in onCreateView, so it must not be read before the view is inflated.
     */
    lateinit var binding: FragmentCategoryThemeBinding
    /**
     * Set by initViewModel, which has to run before either load method touches it.
     */
    lateinit var colorViewmodel: ColorViewmodel
    /**
     * Holds the same simple class name as logTag: TAG prefixes log lines, and logTag is passed as
     * the analytics event source.
     */
    val TAG: String = CategoryFragment::class.java.simpleName
    private val logTag = CategoryFragment::class.java.simpleName


    /**
     * Handed to the adapter by reference. A successful non-empty color response clears and refills
     * this same list before a new adapter is built.
     */
    val colorItems = ArrayList<ColorListItem>()
    /**
     * Refilled only on a successful response with a non-empty category list, so an empty response
     * leaves the previous items on screen.
     */
    val categoryItems = ArrayList<CategoryListItem>()


    private fun setupClickListeners() {
        // Both retry buttons do the same work, rerunning the color and category loads.
        binding.noServer.mrlServerRefresh.setOnClickListener(this::onServerRetryClick)
        binding.noInternet.mrlRefresh.setOnClickListener(this::onInternetRetryClick)
    }

    private fun onServerRetryClick(view: View) {
        loadColorCategories()
        loadCategories()
    }

    private fun onInternetRetryClick(view: View) {
        loadColorCategories()
        loadCategories()
    }


    private fun initViewModel() {
        val service = UtilsApi.getAPIServiceEmojiNew(requireActivity().getBaseUrlNode())
        // The !! throws a NullPointerException here if the service factory returns null.
        val repository = ColorRepository(service!!)
        val colorViewmodelFactory = ColorViewmodelFactory(repository)
        // Scoped to this fragment and built through the factory, so later lookups with this owner
        // return the same view model rather than creating a new repository.
        colorViewmodel = ViewModelProvider(this, colorViewmodelFactory)[ColorViewmodel::class.java]

    }

     fun setupColorList() {
        val recyclerView = binding.rvColor
        val layoutManager = LinearLayoutManager(
            activity, LinearLayoutManager.HORIZONTAL, true
        )
        // Overrides the true passed to the constructor, so items are laid out from the start edge
        // instead of reversed.
        layoutManager.reverseLayout = false
        layoutManager.stackFromEnd = false
        recyclerView.layoutManager = layoutManager
        recyclerView.setHasFixedSize (true)
        // This adapter's callback receives the color item itself, which is serialized whole; the
        // category adapter passes a position instead.
        recyclerView.adapter = ColorAdapter(colorItems) {
            val listJson = Gson().toJson(it)
            val context = requireActivity()
             val intent = Intent(context, CategoryItemActivity::class.java)
            intent.putExtra ("item",listJson)
            // isColor tells the opened activity which kind of item the "item" JSON holds: true for
            // color entries, false for categories.
            intent.putExtra("isColor", true)
            context.startActivity (intent,null)
        }
    }

    fun loadCategories(){
        // Parameters are pushed before observing, so the request is built from the current theme
        // category, country, device, app version and region.
        colorViewmodel.setParamsCategory(requireActivity(),
            requireActivity().getTheme_Category() , countryCode = requireActivity().getCountryCode(),
            deviceVersion = requireActivity().getDeviceVersion(), appVersion = requireActivity().getAppVersion(), regionName = requireActivity().getRegionName())
        // Bound to viewLifecycleOwner, so updates stop once the fragment's view is destroyed.
        colorViewmodel.category.observe(viewLifecycleOwner) { results->
            when (results) {
                is ApiState.Loading -> {
                    binding.slColorLoading.root.visible()
                    binding.slColorLoading.root.startShimmer()
                    binding.svCategory.gone()
                    binding.noInternet.root.gone()
                    binding.noServer.root.gone()
                    Log.w("msg", "$TAG: setupObserver: LOADING---- $results")
                }

                is ApiState.Failure -> {
                    binding.slColorLoading.root.gone()
                    binding.slColorLoading.root.stopShimmer()
                    binding.svCategory.gone()
                    binding.noInternet.root.gone()
                    binding.noServer.root.visible()
                    Log.w("msg", "$TAG: setupObserver:  ERROR----$results")

                }

                is ApiState.Success<*> -> {
                    binding.slColorLoading.root.gone()
                    binding.slColorLoading.root.stopShimmer()
                    binding.svCategory.visible()
                    binding.noInternet.root.gone()
                    binding.noServer.root.gone()
                    Log.w("msg", "$TAG: setupObserver:  SUCCESS----${results.data}")
                    (results.data as CategoryItem).run {
                        // Copies into the shared list and rebuilds the adapter only when items
                        // arrived. An empty list keeps whatever was shown before.
                        if (categoryList.isNotEmpty()) {
                            categoryItems.clear()
                            categoryItems.addAll(categoryList)
                            setupCategoryList()
                        } }
                }

                is ApiState.NoInternet -> {
                    binding.slColorLoading.root.gone()
                    binding.slColorLoading.root.stopShimmer()
                    binding.svCategory.gone()
                    binding.noInternet.root.visible()
                    binding.noServer.root.gone()
                    Log.w("msg", "$TAG: setupObserver:  NO_INTERNET----$results")

                }

            }
        } }
    private fun loadColorCategories() {
        // Same pattern as loadCategories, but uses the color theme category and observes
        // colorCategory.
        colorViewmodel.setParamsColor(requireActivity(),
            requireActivity().getThemeCategory_Color(), countryCode = requireActivity().getCountryCode(),
            deviceVersion = requireActivity().getDeviceVersion(), appVersion = requireActivity().getAppVersion(), regionName = requireActivity().getRegionName())
        colorViewmodel.colorCategory.observe(viewLifecycleOwner) { results->
            when (results) {
                is ApiState.Loading -> {
                    binding.slColorLoading.root.visible()
                    binding.slColorLoading.root.startShimmer()
                    binding.svCategory.gone()
                    binding.noInternet.root.gone()
                    binding.noServer.root.gone()
                    Log.w("msg", "$TAG: setupObserver: LOADING---- $results")
                }

                is ApiState.Failure -> {
                    binding.slColorLoading.root.gone()
                    binding.slColorLoading.root.stopShimmer()
                    binding.svCategory.gone()
                    binding.noInternet.root.gone()
                    binding.noServer.root.visible()
                    Log.w("msg", "$TAG: setupObserver:  ERROR----$results")

                }

                is ApiState.Success<*> -> {

                    // Unlike the category branch, a color success only hides the error panels. It
                    // leaves the shimmer and the visibility of the scroll view to the category
                    // observer.
                    binding.noInternet.root.gone()
                    binding.noServer.root.gone()

                    Log.w("msg", "$TAG: setupObserver:  SUCCESS----${results.data}")
                    (results.data as ColorCategoryItem).run {
                        if (colorList.isNotEmpty()) {
                            colorItems.clear()
                            colorItems.addAll(colorList)
                            setupColorList()
                        } }
                }

                is ApiState.NoInternet -> {
                    binding.slColorLoading.root.gone()
                    binding.slColorLoading.root.stopShimmer()
                    binding.svCategory.gone()
                    binding.noInternet.root.visible()
                    binding.noServer.root.gone()
                    Log.w("msg", "$TAG: setupObserver:  NO_INTERNET----$results")
                }

            }
        }

    }
     /**
      * No layout manager is set here, so the recycler view has to get one elsewhere (for example
      * from its layout XML) to lay out the categories.
      */
     fun setupCategoryList() {
        val recyclerView = binding.rvCategories
        recyclerView.setHasFixedSize (true)
        recyclerView.adapter = CategoryAdapter(categoryItems) { position ->
            val item = categoryItems [position]
            // Logs an analytics event named by the theme_view string. Its bundle carries the
            // category name under the _name string key.
            AppEventHandler.instance.logFirebaseEventsMessagesNewModel(logTag,
                getString (R.string.theme_view), Bundle().apply {
                    putString(getString (R.string._name), item.catName)
                })
            Log.e(TAG, "setCategoryAdapter: ${item.catPreview}")
            val listJson = Gson().toJson(item)
            val context = requireActivity()
            val intent = Intent(context, CategoryItemActivity::class.java)
            intent.putExtra ("item",listJson)
            intent.putExtra("isColor", false)
            context.startActivity (intent,null)
        }
     }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root view
        // itself.
        binding = FragmentCategoryThemeBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skips setup when the fragment is no longer attached, because every step below calls
        // requireActivity.
        if (isAdded) {
            // Must come first: both loads dereference colorViewmodel, and the retry listeners call
            // the same loads.
            initViewModel()
            loadColorCategories()
            loadCategories()
            setupClickListeners()
        }
    }
}
