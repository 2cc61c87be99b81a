/*
 * Builds the community screen: a three-page ViewPager2 tied to a TabLayout, where each tab gets an
 * icon, a title and a bold or regular font, plus a DIY button. onCreateView must run first,
 * because it assigns the lateinit views that configureTab, setupPagerAdapter and onDestroy use.
 * When a tab is selected, its tag string is saved under "CommunityTab" in preferences and an
 * analytics event is logged. The DIY button logs an event and passes a lambda to
 * paywallRedirection; that lambda hands CallDiy a callback that starts DiyActivity.
 */
package com.seltetra.fragments

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.seltetra.activities.BaseActivity
import com.seltetra.activities.DiyActivity
import com.seltetra.adapters.CommunityPagerAdapter
import com.seltetra.inapp.paywallRedirection
import com.seltetra.listeners.CallDiy

import my.photo.picture.keyboard.keyboard.theme.R
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager
import my.photo.picture.keyboard.keyboard.theme.utils.extensions.toSafeContext

class CommunityFragment : Fragment(){
    var v: View? = null
    var profile_img: String = ""
    private lateinit var diyButton: ImageView
    var clicked = false
    private lateinit var viewPager: ViewPager2
    lateinit var tabs: TabLayout
    /**
     * Index-aligned with icons: pager position n takes tabTitles[n] and icons[n], so both arrays
     * must keep one entry per page.
     */
    private var tabTitles = arrayOf(R.string.newest, R.string.trending, R.string.top)
    internal var icons = intArrayOf(R.drawable.ic_community_newest, R.drawable.ic_community_trending, R.drawable.ic_community_top)


    fun newInstance(): CommunityFragment {
        return CommunityFragment()
    }

    @RequiresApi(Build.VERSION_CODES.O)
    @SuppressLint("ResourceAsColor")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_community, container, false)

        val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
        StrictMode.setThreadPolicy(policy)

        viewPager = rootView.findViewById(R.id.communityviewPager)
        tabs = rootView.findViewById(R.id.tabs)
        diyButton = rootView.findViewById(R.id.btnDiy)

        // The adapter has to exist before TabLayoutMediator.attach, which throws when the
        // ViewPager2 has no adapter.
        setupPagerAdapter()
        TabLayoutMediator(tabs, viewPager) { tab, position ->
            configureTab(tab,position)
        }.attach()

        tabTitles = arrayOf(R.string.newest, R.string.trending, R.string.top)

        // The selection listener is only added below, so tab 0, the starting selection, never
        // reaches onTabSelected and gets its bold font here instead.
        applyTabFont(tabs.getTabAt(0)!!, ResourcesCompat.getFont(requireActivity(), com.example.rateusexitdialog.R.font.roboto_bold)!!)

        diyButton.setOnClickListener {
            onDiyClicked(it)
        }

        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                applyTabFont(tab, ResourcesCompat.getFont(tab.view.context,
                    R.font.font_bold)!!)
                // Maps the position to a tag string; any position past 2 falls back to the newest
                // tag, so a fourth page would be saved and logged as newest.
                val tabName = when (tab.position) {
                    0 -> getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.tag_newest)
                    1 -> getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.tag_trending)
                    2 -> getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.tag_top)
                    else -> getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.tag_newest)
                }
                // The stored value is the tag text, not the tab index.
                PreferenceManager.saveData(activity?.toSafeContext(), "CommunityTab", tabName)
                // The event message is the comm_click_ string with the tag appended, such as that
                // prefix followed by the trending tag.
                AppEventHandler.getInstance().logFirebaseEventsMessagesNewModel(
                    CommunityFragment::class.java.simpleName,
                    "${getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.comm_click_)}$tabName"
                )
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                applyTabFont(tab, ResourcesCompat.getFont(tab.view.context,
                    R.font.font_regular)!!)
            }

            // Reapplies the bold font so a reselected tab keeps the selected look.
            override fun onTabReselected(tab: TabLayout.Tab) {
                applyTabFont(tab, ResourcesCompat.getFont(tab.view.context,
                    R.font.font_bold)!!)
            }
        })
        this.v = rootView
        return rootView
    }

    /**
     * Called by the mediator once per tab. If a position has no entry in icons or tabTitles, the
     * exception is only logged and the tab keeps its defaults, then the pager scrolls to that tab.
     */
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        try {
            tab.setIcon(icons[position])
            tab.text = getString(tabTitles[position])
        } catch (e: Exception) {
            Log.w("msg", "mDataList Exception : " + e.message)
        }
        viewPager.setCurrentItem(tab.position, true)
    }

    private fun onDiyClicked(view: View) {
        AppEventHandler.getInstance().logFirebaseEventsMessagesNewModel(
            CommunityFragment::class.java.simpleName,
            getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.comm_click_diy)
        )
        // The same comm_click_diy string serves as the event name and as the argument to the
        // paywall check.
        requireActivity().paywallRedirection(getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.comm_click_diy)) {
            CallDiy().goToDiy(
                activity as BaseActivity,
                object : CallDiy.GoToDiyWithControl {
                    override fun gotoDiy() {
                        goToDiy()
                    }

                }
            )
        }
    }

    private fun setupPagerAdapter() {
        // Drops any previous adapter before creating one bound to childFragmentManager and this
        // fragment's lifecycle, so the pages live as child fragments.
        viewPager.adapter = null
        viewPager.adapter = CommunityPagerAdapter(childFragmentManager, lifecycle)
    }

    override fun onResume() {
        super.onResume()
    }

    private fun goToDiy() {
        val intent = Intent(getActivity(), DiyActivity::class.java)
        // Both flags go to DiyActivity as false, under the keys spelled exactly as written.
        intent.putExtra("thmeEdit", false)
        intent.putExtra("fromDiyList", false)
        startActivity(intent)
    }

    /**
     * Only direct TextView children of the tab view get the typeface; deeper nested views are left
     * as they are.
     */
    fun applyTabFont(tab: TabLayout.Tab, typeface: Typeface) {
        val tabViewChild = tab.view
        for (j in 0 until tabViewChild.childCount) {
            val tabViewChild = tabViewChild.getChildAt(j)
            if (tabViewChild is TextView) {
                tabViewChild.typeface = typeface
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching the adapter here depends on onCreateView having assigned viewPager, since
        // reading an unset lateinit property throws.
        viewPager.adapter = null
    }
}
