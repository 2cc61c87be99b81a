/*
 * Builds the profile screen: a header showing the login state, and a tabbed ViewPager2 of the
 * user's content. The whole layout depends on whether the stored "id" preference is empty. When it
 * is non-empty the user counts as logged in: there are four tabs including uploaded themes, and
 * the header shows the saved name and image. When it is empty there are three tabs, and tapping
 * the header starts login. onViewCreated wires things in order: it picks the tab titles, sets the
 * adapter, attaches the TabLayoutMediator, styles the tabs, fills the header and sets the click
 * listeners. Account deletion asks the user to retype the stored login e-mail before calling the
 * delete API, and on success notifies mListener.
 */
package com.seltetra.fragments

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.seltetra.activities.EditProfileActivity
import com.seltetra.apiservice.UtilsApi
import com.seltetra.dialog.LoginDialog
import com.seltetra.listeners.MyViewUpdateListener
import com.seltetra.models.ResponseStatus
import com.seltetra.staticData.FirebaseConfig
import com.seltetra.utility.Utils
import com.seltetra.utility.getBaseUrlNode
import com.seltetra.utility.getDelete_Profile
import com.seltetra.wallpaper.fragment.ProfileWallpaperFragment
import com.seltetra.whatsappsticker.fragments.WAStickerDownloadFragment

import my.photo.picture.keyboard.keyboard.theme.R
import my.photo.picture.keyboard.keyboard.theme.base.R as BaseR
import my.photo.picture.keyboard.keyboard.theme.databinding.DialogDeleteAccountBinding
import my.photo.picture.keyboard.keyboard.theme.databinding.FragmentMainProfileBinding
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler
import my.photo.picture.keyboard.keyboard.theme.preference.Preference
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager
import my.photo.picture.keyboard.keyboard.theme.utils.extensions.toSafeContext

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MainProfileFragment() : Fragment() {
    private var mParam1: String? = null
    private var mParam2: String? = null

    lateinit var binding: FragmentMainProfileBinding
    var v: View? = null

    /**
     * Set only by the secondary constructor; instances made by newInstance or the no-arg
     * constructor leave it null, so the success callback in deleteAccount is then skipped.
     */
    var mListener: MyViewUpdateListener? = null
    /**
     * Default titles; onViewCreated overwrites both fields with localized titles matched to the
     * current tab count.
     */
    var tabTitles = arrayOf("My Themes", "My Sticker")
    var tabTitleList = tabTitles.toList()

    constructor(mListener: MyViewUpdateListener) : this() {
        this.mListener = mListener
    }
    fun resetTabState() {

    }
    companion object {
        /**
         * Holds the instance most recently made by newInstance; reading it before newInstance runs
         * throws.
         */
        lateinit var fragment: MainProfileFragment

        @JvmStatic
        fun newInstance(): MainProfileFragment {

            Log.w("msg", "newInstance: ")
            fragment = MainProfileFragment()
            return fragment
        }
    }

    /**
     * Both login paths store SIGNIN_FROM_ACTIVITY as true before opening LoginDialog with the
     * profile tag.
     */
    private fun setupListeners() {
        binding.tvUserLogin.setOnClickListener {
            if (Preference().getPreference(requireContext(), "id") == "") {
                PreferenceManager.saveData(activity, PreferenceKeys.SIGNIN_FROM_ACTIVITY, true)
                val loginDialog = LoginDialog()
                loginDialog.login(
                    requireView().context, getString(BaseR.string._profile),false)
            }
        }

        binding.ivEditProfileData.setOnClickListener {
            if (Preference().getPreference(requireContext(), "id") == "") {
                PreferenceManager.saveData(requireContext(),PreferenceKeys.SIGNIN_FROM_ACTIVITY,true)
                val loginDialog = LoginDialog()
                loginDialog.login(requireContext(), getString(BaseR.string._profile),false)
            } else {
                // Editing is offered only to a logged-in user with a network connection; otherwise
                // a toast is shown.
                if (Utils.isNetworkConnected(requireContext())) {
                    val intent = Intent(requireContext(), EditProfileActivity::class.java)
                    startActivity(intent)
                } else {
                    Toast.makeText(
                        context,
                        getString(R.string.check_internet_connection),
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            }
        }
        binding.tvUserDelete.setOnClickListener { showDeleteAccountDialog() }
    }

    /**
     * The remote-config community flag gates the whole header: when it is false the header is
     * hidden and nothing else is set.
     */
    private fun updateProfileHeader() {
        if (!FirebaseConfig.remoteConfig.getBoolean(FirebaseConfig.is_community_enabled)) {
            binding.ctbProfileTab.visibility = View.GONE
        } else {
            binding.ctbProfileTab.visibility = View.VISIBLE


            // Logged-in users get the image view, with their saved name or "Guest". Logged-out
            // users, and users with no stored image, get the avatar view instead.
            if (Preference().getPreference(requireContext(), "id") != "") {
                binding.avUserProfile.visibility = View.GONE
                binding.ivUserPrrofile.visibility = View.VISIBLE
                val userImgPath = Preference().getPreference(requireContext(), PreferenceKeys.COMMUNITY_USER_PROFILE_IMG)
                val savedUserName =
                Preference().getPreference(requireContext(), PreferenceKeys.COMMUNITY_USER_NAME)
                if(savedUserName != ""){
                    binding.tvUserLogin.text =  savedUserName
                }else{
                    binding.tvUserLogin.text =  "Guest"
                }
                // The literal string "null" is treated like a missing path.
                if (userImgPath != "" && userImgPath != "null") {
                    try {
                        Glide
                            .with(requireActivity())
                            .asBitmap()
                            .load(userImgPath)
                            .placeholder(R.drawable.ic_community_user_profile)
                            .error(R.drawable.ic_community_user_profile) // Fallback for error handling
                            .into(object : BitmapImageViewTarget(binding.ivUserPrrofile) {
                                // The loaded bitmap is scaled to 50x50 and wrapped as a circular
                                // drawable. If the fragment has no context by then, no drawable is
                                // made and the placeholder or previous image stays.
                                override fun setResource(resource: Bitmap?) {
                                    resource?.let {
                                        val circularImage: RoundedBitmapDrawable? =
                                            context?.let { ctx ->
                                                RoundedBitmapDrawableFactory.create(
                                                    ctx.resources,
                                                    Bitmap.createScaledBitmap(resource, 50, 50, false),
                                                )
                                            }
                                        circularImage?.let {
                                            circularImage.isCircular = true

                                            binding.ivUserPrrofile.setImageDrawable(it)
                                        }
                                    }
                                }
                            })
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    binding.avUserProfile.visibility = View.VISIBLE
                    binding.ivUserPrrofile.visibility = View.GONE
                }
            }else{
                binding.avUserProfile.visibility = View.VISIBLE
                binding.ivUserPrrofile.visibility = View.GONE
            }
        }
    }

    /**
     * Sets the typeface on each direct TextView child of the tab's view, which is where the tab
     * label is drawn.
     */
    private fun applyTabFont(tab: TabLayout.Tab, typeface: Typeface) {
        for (i in 0 until tab.view.childCount) {
            val child = tab.view.getChildAt(i)
            if (child is TextView) {
                child.typeface = typeface
            }
        }
    }

    /**
     * The adapter decides the page count; TabLayoutMediator in onViewCreated then creates one tab
     * per page.
     */
    private fun setupViewPager() {
        // Setup ViewPager2
        val adapter = StickersAdapter(binding.vpProfile.context.toSafeContext(), this)
        Log.w("msg", "tabCount: ${binding.tlProfile.tabCount}")
        binding.vpProfile.adapter = adapter
    }
    /**
     * The dialog spans the full width, wraps its height, has a transparent window background and
     * can be dismissed by the user.
     */
    private fun showDeleteAccountDialog() {
        // Inflate the dialog binding
        val dialogBinding = DialogDeleteAccountBinding.inflate(LayoutInflater.from(requireContext()))

        // Create a custom dialog
        val customNoInternetDialog = Dialog(requireContext())
        customNoInternetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        customNoInternetDialog.setContentView(dialogBinding.root)
        customNoInternetDialog.setCancelable(true)

        // Set dialog size
        val window: Window? = customNoInternetDialog.window
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        window?.setBackgroundDrawableResource(android.R.color.transparent) // Transparent background
        window?.attributes?.windowAnimations = android.R.anim.fade_out

        // The account is deleted only when the entered e-mail matches the logged-in one
        dialogBinding.mBtnSubmit.setOnClickListener {
            // An empty field shows a toast. Otherwise the text must equal the stored "login_email"
            // exactly, case included, before deleteAccount runs.
            if (dialogBinding.mEdtEmail.text!!.isNotEmpty()) {
                val email = Preference().getPreference(requireContext(), "login_email")
                Log.e("tag: ", "${dialogBinding.mEdtEmail.text}=${email}")
                if (dialogBinding.mEdtEmail.text.toString().equals(Preference().getPreference(requireContext(), "login_email"))) {
                    deleteAccount(customNoInternetDialog)
                } else {
                    Toast.makeText(
                        context,
                        R.string.enter_valid_email_address_first,
                        Toast.LENGTH_SHORT,
                    ).show()
                }

            } else {
                Toast.makeText(
                    context,
                    R.string.enter_email_address_first,
                    Toast.LENGTH_SHORT,
                ).show()
            }
        }

        // Show the dialog
        customNoInternetDialog.show()
    }

    /**
     * Pages depend on the login state, re-read on each call: logged in gives 4 pages (themes,
     * stickers, uploaded, wallpapers), logged out gives 3 (themes, stickers, wallpapers). This
     * order must match the titles built in onViewCreated.
     */
    class StickersAdapter(var context: Context, fragment: Fragment) :
        FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int {
            if (Preference().getPreference(context, "id") != "") {
                return 4
            } else {
                return 3
            }
        }

        override fun createFragment(position: Int): Fragment {
            Log.w("msg", "createFragment: $position")
            if (Preference().getPreference(context, "id") != "") {
                return when (position) {
                    0 -> {
                        MyThemeFragment(context)
                    }
                    1 -> {
                        WAStickerDownloadFragment()
                    }
                    2 -> {
                        UserProfileUploadedThemesFragment()
                    }
                    3 -> {
                        ProfileWallpaperFragment()
                    }
                    else -> {
                        MyThemeFragment(context)
                    }
                }
            } else {
                return when (position) {
                    0 -> {
                        MyThemeFragment(context)
                    }
                    1 -> {
                        WAStickerDownloadFragment()
                    }
                    2 -> {
                        ProfileWallpaperFragment()
                    }
                    else -> {
                        MyThemeFragment(context)
                    }
                }
            }
        }
    }

    /**
     * Sends the stored "login_key" to the delete endpoint at the node base URL. A null body shows
     * a retry toast and leaves the dialog open. A false status closes the dialog and shows a retry
     * toast. A true status closes it, shows the server message and notifies mListener.
     */
    fun deleteAccount(customNoInternetDialog: Dialog) {
        try {
            UtilsApi.getAPIServiceEmojiNew(requireActivity().getBaseUrlNode()).deleteProfile(
                requireActivity().getDelete_Profile(), (Preference().getPreference(requireContext(), "login_key")),
            ).enqueue(object : Callback<ResponseStatus> {
                override fun onResponse(
                    call: Call<ResponseStatus>,
                    response: Response<ResponseStatus>,
                ) {
                    if ((response.body() != null)) {
                        val status: Boolean = response.body()!!.status
                        val message = response.body()!!.message
                        if (status) {
                            try {
                                if (customNoInternetDialog.isShowing) {
                                    customNoInternetDialog.dismiss()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()

                            try {
                                mListener?.onViewUpdated()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            try {
                                if (customNoInternetDialog.isShowing) {
                                    customNoInternetDialog.dismiss()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            Toast.makeText(requireContext(), R.string.try_again, Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(requireContext(), R.string.try_again, Toast.LENGTH_SHORT).show()
                    }
                }

                // A network failure shows nothing and leaves the dialog open.
                override fun onFailure(call: Call<ResponseStatus>, t: Throwable) {

                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The first tab starts bold; after that, selected and reselected tabs use the bold font and
     * unselected tabs the regular one.
     */
    fun setupTabLayout() {
        val curTab = binding.tlProfile.getTabAt(0)
        val type = ResourcesCompat.getFont(requireContext(), R.font.font_bold)!!
        applyTabFont(curTab!!, type)

        binding.tlProfile.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The analytics tag is chosen by position: 1 is stickers, 2 is uploaded, and every
                // other position, including 0 and 3, falls to the themes tag.
                val tabStickerName = when (tab.position) {
                   1 -> getString(BaseR.string.tag_my_sticker)
                    2 -> getString(BaseR.string.tag_uploaded)
                    else -> {
                        getString(BaseR.string.tag_my_theme)
                    }
                }
                AppEventHandler.getInstance().logFirebaseEventsMessagesNewModel(
                    resetTabState()::class.java.simpleName,
                    getString(BaseR.string.profile_tab_) + tabStickerName,
                )

                val type = ResourcesCompat.getFont(
                    tab.view.context,
                    R.font.font_bold,
                )
                applyTabFont(tab, type!!)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val type = ResourcesCompat.getFont(
                    tab.view.context,
                    R.font.font_regular,
                )
                applyTabFont(tab, type!!)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                val type = ResourcesCompat.getFont(
                    tab.view.context,
                    R.font.font_bold,
                )
                applyTabFont(tab, type!!)
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup runs only while the fragment is attached, since each step needs a context through
        // requireContext.
        if (isAdded) {
            Log.w("msg", "preference : ${Preference().getPreference(requireContext(), "id")}")

            // The titles follow the same login test and page order as StickersAdapter, so each
            // position's title matches its page.
            tabTitles = if(Preference().getPreference(requireContext(), "id") != ""){
                arrayOf(getString(R.string.my_theme),getString(R.string.my_sticker),getString(R.string.uploaded),getString(R.string.wallpapers_title_profile_tab))
            }else {
                arrayOf(getString(R.string.my_theme),getString(R.string.my_sticker),getString(R.string.wallpapers_title_profile_tab))
            }

            tabTitleList = tabTitles.toList()
            setupViewPager()

            TabLayoutMediator(binding.tlProfile, binding.vpProfile) { tab, position ->


                Log.w("msg", "mDataList : $tabTitleList$position")
                // If the adapter's count, re-read from preferences, ever exceeds the title list,
                // the out-of-range position is logged and that tab keeps no text.
                try {
                    tab.text = tabTitleList[position]
                } catch (e: Exception) {
                    Log.w("msg", "mDataList Exception : ${e.message}")
                }
                binding.vpProfile.setCurrentItem(tab.position, true)

            }.attach()


            setupTabLayout()
            updateProfileHeader()
            setupListeners()

        }
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        Log.w("msg", "menuVisible : $menuVisible")
    }

    /**
     * Only logs the visibility hint; nothing else depends on it.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Log.w("msg", "isVisibleToUser : $isVisibleToUser")
        if (isVisibleToUser) {
            Log.w("msg", "setUserVisibleHint :")
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the optional "param1" and "param2" arguments into fields when arguments were
        // supplied.
        arguments?.let {
            mParam1 = it.getString("param1")
            mParam2 = it.getString("param2")
        }
    }

    /**
     * Must run before onViewCreated, because binding is lateinit and every setup step reads it;
     * inflating with attachToRoot false leaves attaching the view to the fragment manager.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentMainProfileBinding.inflate(layoutInflater, container, false)
        return binding.root
    }
}
