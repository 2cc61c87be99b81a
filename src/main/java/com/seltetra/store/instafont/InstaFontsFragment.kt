/*
 * Shows the insta-font store list and reloads it from the view model when the fragment resumes or
 * a launched preview returns. onViewCreated wires things up in order. setupList registers the
 * result launcher and attaches the adapter and layout manager. observeFonts subscribes to the view
 * model's list and fetches once. preloadNativeAds then starts an ad preload if remote config
 * allows it. The observer copies each non-null list into fontItems for the adapter, and
 * onDestroyView drops the view-bound objects so that the next view builds them again.
 */
package com.seltetra.store.instafont

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.admob.adLoader.NativeAds
import com.seltetra.keyboard.instafont.InstaFontHelper
import com.seltetra.keyboard.instafont.InstaFontViewModel
import com.seltetra.staticData.FirebaseConfig
import com.seltetra.utility.gone
import com.seltetra.utility.isActivityAttach
import com.seltetra.utility.launchInstaFontPreviewActivity
import com.seltetra.utility.visible
import my.photo.picture.keyboard.keyboard.theme.databinding.FragmentInstaFontsBinding
import my.photo.picture.keyboard.keyboard.theme.room.RoomAppSingleton
import my.photo.picture.keyboard.keyboard.theme.room.db_entities.ItemInstaFont
import my.photo.picture.keyboard.keyboard.theme.utils.extensions.isNull
import my.photo.picture.keyboard.keyboard.theme.utils.extensions.toSafeContext

class InstaFontsFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, so each use goes through a null check.
     */
    private var binding: FragmentInstaFontsBinding? = null
    private var viewModel: InstaFontViewModel? = null
    private var resultLauncher: ActivityResultLauncher<Intent>? = null
    private var layoutManager: LinearLayoutManager? = null
    private var adapter: AdapterInstaFontStore? = null
    /**
     * Holds the same list last given to the adapter; the row callback looks up ids here by
     * position.
     */
    private var fontItems = mutableListOf<ItemInstaFont>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentInstaFontsBinding.inflate(inflater, container, false)
        // A new view model is built for each view, so earlier LiveData observers do not carry
        // over.
        viewModel = InstaFontViewModel(RoomAppSingleton.getInstance(context.toSafeContext()))
        return binding?.root
    }

    override fun onDestroyView() {
        // The RecyclerView is detached from the adapter and layout manager before the references
        // are cleared.
        binding?.listView1?.layoutManager = null
        binding?.listView1?.adapter = null
        resultLauncher?.unregister()
        // Nulled after unregistering so setupList registers a fresh launcher for the next view.
        resultLauncher = null
        layoutManager = null
        adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        fetchFonts()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupList()
        observeFonts()
        preloadNativeAds()
    }

    private fun setupList() {
        // The null checks make setupList build each object once per view.
        if (resultLauncher.isNull()) {
            resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                onActivityResult(result)
            }
        }

        // The adapter must exist before it is attached to the list below.
        ensureAdapter()

        val binding = this.binding ?: return
        val safeContext = context.toSafeContext()

        // The layout manager is null on a new view after onDestroyView, so this block attaches the
        // adapter and layout manager again.
        if (layoutManager.isNull()) {
            layoutManager = LinearLayoutManager(safeContext, LinearLayoutManager.VERTICAL, false)
            binding.listView1.layoutManager = layoutManager
            binding.listView1.setHasFixedSize(true)
            binding.listView1.adapter = adapter
        }
    }

    // The result itself is ignored; the list is simply reloaded when the fragment is still attached.
    private fun onActivityResult(result: ActivityResult) {
        if (isActivityAttach()) {
            fetchFonts()
        }
    }

    private fun ensureAdapter() {
        if (adapter.isNull()) {
            // The callback ignores model and reads fontItems by position; for example, a tap on
            // row 2 opens the preview for fontItems[2]._id.
            adapter = AdapterInstaFontStore(context.toSafeContext()) { pos, model ->
                activity?.let {
                    it.launchInstaFontPreviewActivity(
                        fontItems[pos]._id,
                        resultLauncher
                    )
                }
            }
        }
    }


    private fun observeFonts() {
        // Cleared before observing so the mirror is empty until the first list arrives.
        fontItems.clear()
        binding?.listView1?.visible()
        binding?.simpleProgressBar?.gone()

        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and do not touch
        // a nulled binding.
        viewModel?.instaFontDataList?.observe(viewLifecycleOwner) { items ->
            if (items == null) return@observe

            // Replaced with a new copy instead of being changed in place.
            fontItems = items.toMutableList()
            adapter?.submitData(fontItems)

        }
        fetchFonts()
    }


    private fun fetchFonts() {
        // Without a context the fragment is detached, and requireActivity would throw, so the
        // fetch is skipped.
        if (context.isNull()) return
        viewModel?.getInstaFontList(requireActivity(), InstaFontHelper.InstaFontDataController(false, false))
    }

    private fun preloadNativeAds() {
        // The preload depends on the enableNativeAdAtInstaFont flag from FirebaseConfig.
        if (FirebaseConfig.getInstaFontAdManagerDataModel().enableNativeAdAtInstaFont) {
            NativeAds.preLoadInstaFontNativeAds(context.toSafeContext(), "act")
        }
    }


}
