/*
 * Shows the screen that appears after a call ends. It has a collapsible header with the call's
 * duration and time, a call-back button, a native ad slot, and three fragment pages that can be
 * swiped or picked with three tabs. Tab clicks and ViewPager2 page changes both call resetTabs and
 * then highlight one tab, so the highlighted tab follows the current page. The app bar's collapse
 * offset drives the header MotionLayout and fades the header views. Each exit path cancels pending
 * handler work, invokes callerDataHelper.mAllActivityDestroyCall and resets call-end ad flags
 * before calling finish().
 */
package com.example.demoapp.caller.activity

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.CallLog
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.example.admob.adLoader.NativeAds
import com.example.demoapp.CallerBaseActivity
import com.example.demoapp.R
import com.example.demoapp.caller.fragment.BaseFragment
import com.example.demoapp.caller.fragment.FirstFragment
import com.example.demoapp.caller.fragment.SecondFragment
import com.example.demoapp.caller.fragment.ThirdFragment
import com.example.demoapp.caller.fragment.ViewPagerAdapter
import com.example.demoapp.databinding.ActivityCallEndBinding
import com.example.demoapp.event_bus.CallerEvents
import com.example.demoapp.event_bus.CloseEndCallScreenEvent
import com.example.demoapp.event_bus.FinishCallEndEvent
import com.example.demoapp.utils.AppString
import com.example.demoapp.utils.AppVisibilityTracker
import com.example.demoapp.utils.ManagePermissions
import com.example.demoapp.utils.isCallEnded
import com.example.demoapp.utils.makePhoneCall
import com.google.android.material.appbar.AppBarLayout
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler
import my.photo.picture.keyboard.keyboard.theme.utils.isCallEndNativeAdPreloaded
import my.photo.picture.keyboard.keyboard.theme.utils.isCallEndNativeAdRequested
import kotlin.math.abs

class CallEndActivity : CallerBaseActivity() {
    /**
     * Simple class name, passed as the screen tag to the analytics log call and to
     * NativeAds.showCallEndNativeAds.
     */
    val ACT: String = CallEndActivity::class.java.simpleName
    /**
     * Nullable binding; every access goes through ?. so a null binding skips the view update
     * instead of throwing.
     */
    private var binding: ActivityCallEndBinding? = null
    /**
     * Last fraction applied to the header. It starts at 0, so a first offset of 0 (fully expanded)
     * triggers no update.
     */
    private var scrollFraction = 0f

    private var managePermissions: ManagePermissions? = null
    /**
     * Checked in onRequestPermissionsResult and handed to ManagePermissions, so a re-prompt comes
     * back through the same branch.
     */
    private var permissionRequestCode = 400

    /**
     * Bound to the main looper, so anything posted here runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var pendingRunnable: Runnable? = null

    /**
     * Enabled from the start (true), so it takes every back press in place of the default
     * behaviour. CloseEndCallScreenEvent also calls it directly.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            cancelPendingRunnable()
            // Skipped when no destroy callback has been set on callerDataHelper.
            callerDataHelper.mAllActivityDestroyCall?.invoke(this@CallEndActivity)
            isCallEndNativeAdPreloaded = false
            isCallEndNativeAdRequested = false

            finish()
        }
    }

    /**
     * The base class handles the event first, then this screen reacts to its two close events and
     * ignores all others.
     */
    override fun handleEvents(event: CallerEvents) {
        super.handleEvents(event)
        when (event) {
            is CloseEndCallScreenEvent -> {
                // Reuses the back-press path, so this event and a back press do the same teardown.
                backPressedCallback.handleOnBackPressed()
            }
            is FinishCallEndEvent -> {
                // Same teardown as a back press, written out inline.
                cancelPendingRunnable()
                callerDataHelper.mAllActivityDestroyCall?.invoke(this)
                isCallEndNativeAdPreloaded = false
                isCallEndNativeAdRequested = false

                finish()
            }
            else -> {}
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCallEndBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // Cleared when the screen is created and again in onDestroy.
        isCallEnded = false

        // Lets code outside this activity close it. Unlike the other exit paths, it resets only
        // isCallEndNativeAdRequested.
        callerDataHelper.mScreenFinishCallback = {
            cancelPendingRunnable()
            callerDataHelper.mAllActivityDestroyCall?.invoke(this)
            isCallEndNativeAdRequested = false

            finish()
        }

        // Logs a screen-visit event whose name joins two string resources, with an empty Bundle.
        AppEventHandler.instance.logFirebaseEventsMessagesNewModel(
            ACT,
            getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.screen_visit_prefix) +
                    getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.call_end_screen),
            Bundle(),
            false
        )
        // Uses the app's own icon when callerDataHelper.appIcon is null.
        binding?.mIVAppIcon?.setImageResource(
            callerDataHelper.appIcon ?: R.drawable.ic_app_icon
        )

        // Matches ViewPager2's default page 0, since no page-change callback has been registered
        // yet to do it.
        resetTabs() // Reset all tabs
        binding?.tabone?.setBackgroundColor(getColor(R.color.callercad_selectedColor)) // Highlight the selected tab
        binding?.ivTab1?.visibility = View.VISIBLE

        // Page order sets the tab mapping: tabone goes to 0 (FirstFragment), tabthree to 1
        // (SecondFragment) and tabfour to 2 (ThirdFragment).
        val fragments = listOf<BaseFragment>(FirstFragment(), SecondFragment(), ThirdFragment())
        val adapter = ViewPagerAdapter(fragments, this)
        binding?.viewPager?.adapter = adapter

        binding?.tabone?.setOnClickListener { selectTabOne(it) }
        binding?.tabthree?.setOnClickListener { selectTabThree(it) }
        binding?.tabfour?.setOnClickListener { selectTabFour(it) }

        // Keeps the tabs in step with swipes. It also fires when a tab click sets currentItem,
        // which repeats the same highlight. Any position outside 0..2 leaves every tab reset.
        binding?.viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                resetTabs()

                when (position) {
                    0 -> {
                        binding?.tabone?.setBackgroundColor(getColor(R.color.callercad_selectedColor))
                        binding?.ivTab1?.visibility = View.VISIBLE
                    }

                    1 -> {
                        binding?.tabthree?.setBackgroundColor(getColor(R.color.callercad_selectedColor))
                        binding?.ivTab3?.visibility = View.VISIBLE
                    }

                    2 -> {
                        binding?.tabfour?.setBackgroundColor(getColor(R.color.callercad_selectedColor))
                        binding?.ivTab4?.visibility = View.VISIBLE
                    }
                }
            }
        })

        // Called on every scroll step of the collapsing app bar.
        binding?.appBar?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            // Mapping vertical offset to a scroll fraction between 0 and 1
            onAppBarOffsetChanged(appBarLayout, verticalOffset)
        })

        binding?.mCLCall?.setOnClickListener { view ->
            onCallClick(view)
        }

        // Passes null as the container when binding is null.
        showEndNativeAds()

        // Registered with this activity as LifecycleOwner, so the callback is removed when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        // For example, a callDuration of 02:15 gives "Duration : 02:15".
        binding?.mTVDuration?.text = buildString {
            append("Duration")
            append(" : ")
            append(AppString.callDuration)
        }
        binding?.mTVTime?.text = AppString.callTime
    }

    /**
     * Also runs when the system destroys the screen without going through one of the explicit exit
     * paths.
     */
    override fun onDestroy() {
        super.onDestroy()

        cancelPendingRunnable()
        callerDataHelper.mAllActivityDestroyCall?.invoke(this)
        isCallEnded = false
        isCallEndNativeAdPreloaded = false
    }


    override fun onPause() {
        super.onPause()

        // Set back to true in onResume, so the tracker reflects whether this screen is in the
        // foreground.
        AppVisibilityTracker.isActivityVisible = false
        // Clears the request flag each time the screen leaves the foreground.
        isCallEndNativeAdRequested = false

        cancelPendingRunnable()
    }

    /**
     * The view parameter is not read; tabone always selects page 0.
     */
    private fun selectTabOne(view: View) {
        resetTabs() // Reset all tabs before selecting a new one
        binding?.tabone?.setBackgroundColor(getColor(R.color.callercad_selectedColor)) // Highlight the selected tab
        binding?.ivTab1?.visibility = View.VISIBLE
        binding?.viewPager?.currentItem = 0 // Navigate to the first tab/page

    }

    /**
     * tabfour selects page 2, the third page.
     */
    private fun selectTabFour(view: View) {
        resetTabs() // Reset all tabs before selecting a new one
        binding?.tabfour?.setBackgroundColor(getColor(R.color.callercad_selectedColor)) // Highlight the selected tab
        binding?.ivTab4?.visibility = View.VISIBLE
        binding?.viewPager?.currentItem = 2 // Navigate to the third tab/page

    }

    /**
     * tabthree selects page 1, the second page.
     */
    private fun selectTabThree(view: View) {
        resetTabs() // Reset all tabs before selecting a new one
        binding?.tabthree?.setBackgroundColor(getColor(R.color.callercad_selectedColor)) // Highlight the selected tab
        binding?.ivTab3?.visibility = View.VISIBLE
        binding?.viewPager?.currentItem = 1 // Navigate to the second tab/page

    }

    /**
     * Maps the offset to a 0..1 fraction. AppBarLayout reports 0 when fully expanded and
     * -totalScrollRange when fully collapsed. For example, range 200 and offset -50 give 0.25, so
     * alpha becomes 0.75 and the header padding becomes 0.75 × _70sdp.
     */
    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val scrollRange = appBarLayout.totalScrollRange
        // A range of 0 means the bar cannot collapse, and it guards the division below.
        if (scrollRange == 0) return
        val scrollFraction = abs(
            (verticalOffset.toDouble() / scrollRange)
        ).toFloat()

        // Update the scroll fraction only if it changed
        if (scrollFraction != this@CallEndActivity.scrollFraction) {
            // Stored so the next offset with the same value skips all view updates.
            this@CallEndActivity.scrollFraction = scrollFraction

            // Set the progress of the MotionLayout based on the scroll fraction
            binding?.motionHeader?.progress = this@CallEndActivity.scrollFraction


            // Set the alpha values based on the scroll fraction to fade out and in components
            val alphaFraction = 1 - this@CallEndActivity.scrollFraction
            binding?.mIVProfile?.alpha = alphaFraction
            binding?.guideline?.alpha = alphaFraction
            binding?.mCLCall?.alpha = alphaFraction
            binding?.mTVDuration?.alpha = alphaFraction
            binding?.mTVType?.alpha = alphaFraction
            binding?.mTVTime?.alpha = alphaFraction
            binding?.mIVBottom?.alpha = alphaFraction
            // Left padding shrinks from the full _70sdp when expanded to 0 when collapsed, sliding
            // the header text left as the bar collapses.
            binding?.mTVHeader?.setPadding((alphaFraction * this@CallEndActivity.resources.getDimension(com.intuit.sdp.R.dimen._70sdp).toInt()).toInt(),0,0,0)
        }
    }

    /**
     * Dials the most recent call-log number and then closes the screen. The callback runs whether
     * or not the lookup succeeds, and passes an empty number on failure.
     */
    private fun onCallClick(view: View) {
        queryLastCallNumber(this) { number, success ->
            makePhoneCall(number)

            cancelPendingRunnable()
            callerDataHelper.mAllActivityDestroyCall?.invoke(this)
            isCallEndNativeAdPreloaded = false
            isCallEndNativeAdRequested = false

            finish()
        }
    }

    /**
     * If no specific runnable is stored, every callback and message queued on this handler is
     * removed.
     */
    private fun cancelPendingRunnable() {
        pendingRunnable?.let {
            handler.removeCallbacks(it)  // Stop the callback
        } ?: handler.removeCallbacksAndMessages(null)  // Remove all callbacks if no specific runnable exists

    }

    /**
     * Light colours are applied again on each resume, after the activity is visible.
     */
    override fun onResume() {
        super.onResume()
        AppVisibilityTracker.isActivityVisible = true

        applyLightColors()
    }

    /**
     * Sets a fixed light palette for the background, texts, header images and system bars.
     */
    private fun applyLightColors() {
        binding?.main?.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.callercad_screen_bg_light
            )
        )
        binding?.mTVTime?.setTextColor(this.resources.getColor(R.color.callercad_black_light))
        binding?.mTVType?.setTextColor(this.resources.getColor(R.color.callercad_black_light))
        binding?.mTVDuration?.setTextColor(this.resources.getColor(R.color.callercad_black_light))
        binding?.mTVHeader?.setTextColor(this.resources.getColor(R.color.callercad_black_light))
        binding?.mIVTop?.setBackgroundColor(this.resources.getColor(R.color.callercad_uper_top_light))
        binding?.mIVBottom?.setBackgroundColor(this.resources.getColor(R.color.callercad_screen_bg_top_light))

        // Status bar and navigation bar share the screen background colour, so they blend with the
        // content.
        window?.statusBarColor = ContextCompat.getColor(
            this,
            R.color.callercad_screen_bg_light
        )

        window?.navigationBarColor = ContextCompat.getColor(
            this,
            R.color.callercad_screen_bg_light
        )

        // Adjust system UI visibility for light mode
        window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // ORs onto the value set just above. The first assignment replaces all flags, so reversing
        // the two lines would drop the light status bar flag.
        window?.decorView?.systemUiVisibility =
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
    }

    /**
     * For a matching request, any denied entry re-prompts for READ_CONTACTS and returns.
     * onPermissionsGranted runs only when no entry was denied, which includes an empty
     * grantResults array.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == permissionRequestCode) {
            for (result in grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    managePermissions = ManagePermissions(
                        this,
                        listOf(android.Manifest.permission.READ_CONTACTS),
                        permissionRequestCode
                    )

                    managePermissions?.checkPermissions(
                        false,
                        getResources().getString(R.string.caller_read_contact)
                    )
                    return
                }
            }
            onPermissionsGranted()
        }
    }

    private fun onPermissionsGranted() {
    }

    /**
     * Sorts the call log newest-first by DATE and reads the first row. Column 0 is NUMBER because
     * it is the only projected column. A null or empty cursor, or any exception such as a missing
     * call-log permission, reports ("", false).
     */
    private fun queryLastCallNumber(
        context: Context,
        callback: (String, Boolean) -> Unit
    ) {
        try {
            val uri = CallLog.Calls.CONTENT_URI
            val projection = arrayOf(CallLog.Calls.NUMBER)
            val sortOrder = CallLog.Calls.DATE + " DESC"

            val cursor = context.contentResolver.query(uri, projection, null, null, sortOrder)
            // moveToFirst returns false when the call log has no rows.
            if (cursor != null && cursor.moveToFirst()) {
                val lastCallNumber = cursor.getString(0)
                callback(lastCallNumber, true)
                cursor.close()
            } else {
                callback("", false)
            }
        } catch (e: Exception) {
            callback("", false)
        }
    }


    // Show End Native Ads
    private fun showEndNativeAds() {
        // Loads the call-end native ad into the flAdsView container.
        NativeAds.showCallEndNativeAds(this, ACT, binding?.flAdsView)
    }

    // Function to reset tab colors and visibility
    private fun resetTabs() {
        // Set the background color of all tabs to unselected
        binding?.tabone?.setBackgroundColor(getColor(R.color.callercad_unselectedColor))
        binding?.tabthree?.setBackgroundColor(getColor(R.color.callercad_unselectedColor))
        binding?.tabfour?.setBackgroundColor(getColor(R.color.callercad_unselectedColor))
        // Hide all indicators
        binding?.ivTab1?.visibility = View.GONE
        // GONE rather than INVISIBLE, so hidden indicators take no layout space.
        binding?.ivTab3?.visibility = View.GONE
        binding?.ivTab4?.visibility = View.GONE
    }
}
