/*
 * Shows a grid of downloadable keyboard click sounds for the DIY keyboard screen and applies the
 * one the user picks. getData fills soundList from the server once, and the adapter reads that
 * same list. A tap goes through Click, which may show a premium dialog and an interstitial ad,
 * then through downloadSound, which asks for a permission and fetches the file if needed.
 * applySound then stores the local path, plays a preview through the fragment's SoundPool and
 * tells DiyActivity to reload its preview. Selection state is kept in SharedPrefs under
 * "sound_pos" and "SoundData", and also in DiyActivity.isSoundSelected.
 */
package com.seltetra.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager

import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.DownloadListener
import com.example.admob.adLoader.IntertitialAdLoader
import com.google.gson.Gson
import com.seltetra.MainApp
import com.seltetra.activities.BaseActivity
import com.seltetra.activities.DiyActivity
import com.seltetra.adapters.SoundListAdapter
import com.seltetra.apiservice.UtilsApi
import com.seltetra.listeners.onItemClickListener
import com.seltetra.models.CustomBgTitle
import com.seltetra.models.OnlineSoundListItem
import com.seltetra.models.OnlineSoundModel
import com.seltetra.permission.PermissionManager
import com.seltetra.staticData.Constants
import com.seltetra.staticData.FireBaseLogKey
import com.seltetra.staticData.FirebaseConfig
import com.seltetra.staticData.StaticMethod
import com.seltetra.utility.SharedPrefs
import com.seltetra.utility.Utils
import com.seltetra.utility.getAppVersion
import com.seltetra.utility.getBaseUrlNode
import com.seltetra.utility.getDeviceVersion
import com.seltetra.utility.getDiy_Sound
import com.seltetra.utility.getRegionName
import com.seltetra.utility.getSoundPath
import com.seltetra.utility.isStorageSpaceAvailable
import com.seltetra.utility.showPremiumDownloadDialog

import java.io.File
import java.util.ArrayList
import java.util.Locale

import my.photo.picture.keyboard.keyboard.theme.R
import my.photo.picture.keyboard.keyboard.theme.base.R as BaseR
import my.photo.picture.keyboard.keyboard.theme.databinding.AlertDialogLayoutBinding
import my.photo.picture.keyboard.keyboard.theme.databinding.FragmentSoundListBinding
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager
import my.photo.picture.keyboard.keyboard.theme.utils.getCountryCode

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SoundListFragment : Fragment(), onItemClickListener {
    private var adapter: SoundListAdapter? = null
    private var titleList: ArrayList<CustomBgTitle>? = null
    /**
     * The adapter receives this same list instance in initViews, so the in-place edits made by
     * getData and applySound reach the grid once the adapter is notified.
     */
    private val soundList = ArrayList<OnlineSoundListItem>()
    private lateinit var binding: FragmentSoundListBinding
    /**
     * Time of the last accepted tap, from elapsedRealtime, used by Click to drop taps that come
     * within 900 ms of each other.
     */
    private var lastClickTime: Long = 0

    private var progressDialog: androidx.appcompat.app.AlertDialog? = null
    private var soundPool: SoundPool? = null
    /**
     * Id returned by the last SoundPool.load call, which applySound stops and the load listener
     * plays.
     */
    private var soundId = 0

    companion object {
        fun newInstance() = SoundListFragment()
    }

    /**
     * Passed as the screen name to the analytics event and the interstitial ad call.
     */
    var screenName: String = SoundListFragment::class.java.simpleName
    override fun Click(position: Int) {
        // Debounce: a tap 500 ms after the previous accepted one is ignored, and lastClickTime is
        // left unchanged, so the next tap is still measured from the accepted one.
        if (SystemClock.elapsedRealtime() - lastClickTime < 900) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        val bundle = Bundle()
        // The event value is the item name with '-', ' ' and ',' turned into '_' and lowercased,
        // behind a premium or standard prefix string. For example, "Hip-Hop, Beat" becomes
        // "hip_hop__beat".
        if (soundList[position].isPremium) {
            bundle.putString(
                getString(BaseR.string._name), getString(BaseR.string.p_) +
                        soundList[position].name.replace("-", "_").replace(" ", "_").replace(",", "_").lowercase(
                            Locale.ROOT
                        )
            )
        } else {
            bundle.putString(
                getString(BaseR.string._name), getString(BaseR.string.s_) +
                        soundList[position].name.replace("-", "_").replace(" ", "_").replace(",", "_").lowercase(
                            Locale.ROOT
                        )
            )
        }
        AppEventHandler.getInstance().logFirebaseEventsMessagesNewModel(screenName, getString(BaseR.string.diy_sounds), bundle, false)
        val soundpath: String = requireActivity().getSoundPath() + StaticMethod.getNameFromUrl(soundList[position].mp3file)
        // If the file is already on disk, the else branch skips the storage, premium and ad
        // checks, and downloadSound finds the file and applies it directly.
        if (!File(soundpath).exists()) {
            // Index 0 holds the "off_sound" entry that getData moves to the front, so choosing it
            // clears the selection instead of downloading anything.
            if (position == 0) {
                DiyActivity.isSoundSelected = false
                PreferenceManager.saveData(requireActivity(),"sound_select",false)
                SharedPrefs.save("sound_pos", position)
                (activity as DiyActivity?)!!.showPreview()
                adapter?.notifyDataSetChanged()
            } else {
                DiyActivity.isSoundSelected = true
                PreferenceManager.saveData(requireActivity(),"sound_select",true)
                // The storage check uses 100 as the threshold given to isStorageSpaceAvailable.
                // When it fails, only a toast is shown, but isSoundSelected has already been set
                // to true just above.
                if (100L.isStorageSpaceAvailable(requireContext())) {
                    // Premium items need the dialog and an ad unless the app is ad-free. Both the
                    // finished and the dismissed ad callbacks lead to the same download, while the
                    // failed callback does nothing, so no download starts in that case.
                    if (soundList[position].isPremium && !StaticMethod.checkIsAppAdFree(activity)) {
                        showPremiumDownloadDialog(requireActivity(), "diy", "sound_unlock_all_get_premium",
                            getString(R.string.premium_diy_sound_dialog_dis)
                        ) {
                            IntertitialAdLoader.loadAdWithControl(
                                activity as BaseActivity, Constants.isDialogueshow,
                                Constants.isLastAd, FirebaseConfig.remoteConfig.getString(FirebaseConfig.premium_content_ad_type),
                                object : IntertitialAdLoader.adfinishwithControl {
                                    override fun adfinished() {
                                        downloadSound(position)
                                        SharedPrefs.save("sound_pos", position)
                                        adapter?.notifyDataSetChanged()
                                    }

                                    override fun rewareddismiss(isrewarddismiss: Boolean) {
                                        downloadSound(position)
                                        SharedPrefs.save("sound_pos", position)
                                        adapter?.notifyDataSetChanged()
                                    }

                                    override fun rewaredfailed() {

                                    }
                                }, screenName,FireBaseLogKey.Admob_Interstitial, MainApp.getInstance().firebaseAnalytics)
                        }
                    } else {
                        downloadSound(position)
                        SharedPrefs.save("sound_pos", position)
                        adapter?.notifyDataSetChanged()
                    }
                } else {
                    Toast.makeText(requireContext(), R.string.checkStorageAvailable, Toast.LENGTH_SHORT).show()
                }
            }
        }
        else
        {
            downloadSound(position)
            SharedPrefs.save("sound_pos", position)
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Written in doNext before a download starts and read when the download completes. Completion
     * therefore applies the position stored by the latest doNext call, not the one captured by
     * that download's closure.
     */
    private var pendingPosition = 0
    /**
     * Runs after the permission in perm is granted. An existing, non-empty local file is applied
     * at once; otherwise the mp3 is downloaded to the sound folder under the name taken from its
     * URL, with a non-cancelable progress dialog shown meanwhile. An item whose mp3file is empty
     * only saves the position and refreshes the preview.
     */
    private fun downloadSound(position: Int) {

        val item = soundList[position]

        // On API 33 and above, READ_MEDIA_AUDIO is requested. Older versions ask
        // for WRITE_EXTERNAL_STORAGE.
        val perm = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2)
            Manifest.permission.READ_MEDIA_AUDIO
        else
            Manifest.permission.WRITE_EXTERNAL_STORAGE

        PermissionManager.doPermissionTask(activity, (object : PermissionManager.callBack {
            override fun doNext() {
                if (Utils.isNetworkAvailable(activity)) {
                    if (!TextUtils.isEmpty(item.mp3file)) {
                            pendingPosition = position

                        val url=item.mp3file
                            Log.w("TAGDigs", "mp3file url----$url")
                            val soundpath: String = requireActivity().getSoundPath() + StaticMethod.getNameFromUrl(url)

                        val file = File(soundpath)

                        Log.e("TAGDigs", "doNext:File $file", )
                        Log.e("TAGDigs", "doNext:FolderPath ${file.parent}", )
                        Log.e("TAGDigs", "doNext:FileNam ${file.name}", )


                        // A zero-length file counts as missing and is downloaded again into the
                        // same path.
                        if (file.exists() && file .length()>0) {


                            applySound(position, requireActivity().getSoundPath() + StaticMethod.getNameFromUrl(url))
                        } else {
                                showProgressDialog()
                                // The download's destination folder and file name come from the
                                // same path that applySound later receives, so applySound receives
                                // the downloaded file's local path.
                                AndroidNetworking.download(url,file.parent, file.name)
                                    .setTag("downloadTest")
                                    .setPriority(Priority.MEDIUM)
                                    .build()
                                    .setDownloadProgressListener { bytesDownloaded, totalBytes ->

                                    }
                                    .startDownload(object : DownloadListener {
                                        override fun onDownloadComplete() {
                                            hideProgressDialog()
                                            Log.w("msg", "onCompleted: " + file.absolutePath)
                                            applySound(pendingPosition, file.absolutePath)
                                        }

                                        override fun onError(anError: ANError?) {
                                            Log.w("msg", "onPermissionGranted: $anError")
                                            hideProgressDialog()
                                            // The toast needs a live activity, so it is skipped
                                            // once the fragment is detached. The dialog is hidden
                                            // before this check.
                                            if (!isAdded) return
                                            Toast.makeText(
                                                requireActivity(),
                                                requireActivity().getString(R.string.something_went_wrong_please_try_again_later),
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        }
                                    })
                        }
                    } else {
                        SharedPrefs.save("sound_pos", position)
                        (activity as DiyActivity?)!!.showPreview()
                    }
                } else {
                    Toast.makeText(
                        activity, requireContext().getString(R.string.check_internet_connection),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            // Refusing the permission leaves the selection as it was and shows nothing.
            override fun noPermission(isAllGranted: Boolean) {

            }

        }), arrayOf(perm))
    }

    /**
     * Overwrites the item's mp3file with the local path s, so the list saved to "SoundData" holds
     * local paths from then on. Only positions from 1 upward stop the previous sample and load and
     * play a preview. The selection is then recorded in the theme temp model, SharedPrefs and
     * DiyActivity. Any exception is printed and the remaining steps are skipped.
     */
    private fun applySound(position: Int, s: String) {
        try {
            soundList[position].mp3file = s

            if (position >= 1) {
                if (soundPool != null) {
                    soundPool!!.stop(soundId)
                }
                loadSoundWithKeyboard(this, position)
            }
            Log.w("msg", "From List" + Gson().toJson(soundList))
            Utils.getThemeSaveTmpModel().selectedSountID = position
            SharedPrefs.save("sound_pos", position)
            SharedPrefs.save("SoundData", Gson().toJson(soundList))
            if (activity != null) {
                (activity as DiyActivity?)!!.loadSound(s)
                (activity as DiyActivity?)!!.showPreview()
            }
            adapter?.notifyItemChanged(position)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads the item's mp3file, which at this point is a local path, into the pool. A new
     * completion listener is set on every call.
     */
    private fun loadSoundWithKeyboard(soundListFragment: SoundListFragment, position: Int) {
        if (soundPool != null) {
            soundId = soundList[position].mp3file.let { soundPool!!.load(it, 1) }
            Log.w("msg", "loadSoundWithKeyboard: " + soundId.toString() + soundList[position].mp3file)
        }
        // SoundPool loads asynchronously, so playback waits for the load callback. It then plays
        // soundId after a further 350 ms on the main thread, at a volume derived from
        // Utils.VolumeProgress divided by 15 and applied to both channels.
        soundPool!!.setOnLoadCompleteListener { pool, sampleId, status ->
            val floatVolume = (Utils.VolumeProgress / 15).toFloat()
            val mainHandlerr = Handler(Looper.getMainLooper())
            mainHandlerr.postDelayed({
                soundPool!!.play(soundId, floatVolume, floatVolume, 1, 0, 1f)
            }, 350)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSoundListBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Releases the pool created in onViewCreated.
     */
    override fun onDestroy() {
        if (soundPool != null) {
            soundPool!!.release()
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val audioAttributes = AudioAttributes.Builder().setLegacyStreamType(AudioManager.STREAM_MUSIC).build()
        // Up to 10 overlapping streams on the music stream type, created anew each time the view
        // is created.
        soundPool = SoundPool.Builder().setMaxStreams(10).setAudioAttributes(audioAttributes).build()

        initViews()

        val builder = androidx.appcompat.app.AlertDialog.Builder(requireContext())
        val binding = AlertDialogLayoutBinding.inflate(layoutInflater)
        builder.setView(binding.root)
        progressDialog = builder.create()
        progressDialog?.setCancelable(false)

        Log.w("msg", "onViewCreated onlinesoundlist size: " + soundList.size)
        // soundList lives on the fragment instance and getData appends to it, so fetching only
        // when the list is empty keeps a recreated view from duplicating entries.
        if (soundList.size == 0) {
            getData()
        }


    }

    private fun initViews() {

        // Both retry buttons call getData again. It appends to soundList and does not clear it
        // first.
        binding.clNoInternetlayout.mrlRefresh.setOnClickListener {
            getData()
        }
        binding.clNoDatalayout.mrlServerRefresh.setOnClickListener {
            getData()
        }
        binding.rvSound.setNestedScrollingEnabled(true)
        adapter = SoundListAdapter(soundList, requireContext(), this)
        // Five sound tiles per row. Setting the item animator to null stops notifyItemChanged from
        // playing a change animation on the tapped tile.
        val gridLayoutManager = GridLayoutManager(activity, 5)
        binding.rvSound.layoutManager = gridLayoutManager
        binding.rvSound.itemAnimator = null
        binding.rvSound.adapter = adapter
    }

    /**
     * Shows the progress bar, requests the list for the current sound type, country, device, app
     * version and region, and fills soundList. A failed call or an empty body shows the server
     * error layout. A successful but empty list only hides the progress bar, leaving the grid
     * empty with no error layout.
     */
    private fun getData() {
        Log.w("msg", "getData: ")
        if (Utils.isNetworkAvailable(activity)) {
            hideNetworkErrorLayout()
            binding.progress.visibility=View.VISIBLE
            val baseurl = requireActivity().getBaseUrlNode()
            val apiService = UtilsApi.getAPIServiceEmojiNew(baseurl)
            apiService.getKeyboardSoundList(requireContext().getDiy_Sound(),
                requireContext().getCountryCode(),requireContext().getDeviceVersion(), requireContext().getAppVersion(), requireContext().getRegionName()).enqueue(
                object : Callback<OnlineSoundModel> {
                    @SuppressLint("NotifyDataSetChanged")
                    override fun onResponse(
                        call: Call<OnlineSoundModel>,
                        response: Response<OnlineSoundModel>
                    ) {
                        if (response.isSuccessful && response.body() != null) {
                            val list = response.body()!!.soundList
                            if (list != null && !list.isEmpty()) {
                                soundList.addAll(list)
                                if (soundList.size > 0) {
                                    // Move the empty "off_sound" entry to the front of the list
                                    for (i in 0 until soundList.size) {
                                        val item = soundList[i]
                                        if (item.name == "off_sound" && TextUtils.isEmpty(item.mp3file)) {
                                            soundList.remove(item)
                                            soundList.add(0, item)
                                        }
                                    }
                                }
                                // Caches the fetched list, which still holds remote URLs at this
                                // point. applySound later overwrites this cache.
                                SharedPrefs.save("SoundData", Gson().toJson(soundList))
                                adapter?.notifyDataSetChanged()
                                binding.progress.visibility = View.GONE
                            } else {
                                binding.progress.visibility = View.GONE
                            }
                        } else {
                            showServerErrorLayout()
                        }
                    }

                    override fun onFailure(call: Call<OnlineSoundModel>, t: Throwable) {
                        showServerErrorLayout()
                    }
                })
        } else {
            showNetworkErrorLayout()
        }
    }

    fun hideProgressDialog() {
        // Dismisses only while attached to an activity that is not finishing, since the download
        // callback can arrive after the user has left.
        if (activity != null && !requireActivity().isFinishing && progressDialog != null) {
            if (progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
            }
        }
    }

    /**
     * Dismisses any dialog already showing before calling show again, and shows it only while the
     * host activity is alive.
     */
    fun showProgressDialog() {
        progressDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
            if (activity != null && !requireActivity().isFinishing) {
                it.show()
            }
        }
    }


    /**
     * The three layout helpers below switch between the grid, the no-internet view and the
     * server-error view, and each one also hides the progress bar.
     */
    private fun hideNetworkErrorLayout() {
        binding.clNoInternetlayout.root.visibility = View.GONE
        binding.progress.visibility = View.GONE
        binding.clNoDatalayout.root.visibility = View.GONE
    }

    private fun showNetworkErrorLayout() {
        binding.clNoInternetlayout.root.visibility = View.VISIBLE
        binding.progress.visibility = View.GONE
        binding.clNoDatalayout.root.visibility = View.GONE
    }

    private fun showServerErrorLayout() {
        binding.clNoInternetlayout.root.visibility = View.GONE
        binding.progress.visibility = View.GONE
        binding.clNoDatalayout.root.visibility = View.VISIBLE
    }

    /**
     * This method and the next toggle the no-network image only while the no-internet layout
     * itself is visible. In any other state they do nothing.
     */
    fun visibleIvNoNetworkError() {
        if (binding.clNoInternetlayout.root.visibility == View.VISIBLE) {
            if (binding.clNoInternetlayout.ivNoNetworkError.visibility == View.GONE) {
                binding.clNoInternetlayout.ivNoNetworkError.visibility = View.VISIBLE
            }
        }
    }

    fun goneIvNoNetworkError() {
        if (binding.clNoInternetlayout.root.visibility == View.VISIBLE) {
            if (binding.clNoInternetlayout.ivNoNetworkError.visibility == View.VISIBLE) {
                binding.clNoInternetlayout.ivNoNetworkError.visibility = View.GONE
            }
        }
    }

    /**
     * Acts only when the fragment is attached and being made visible. It gives DiyActivity a
     * single "volume" settings tab tagged "from_sound", sets the shared menu-color and
     * settings-visible flags, and tells the activity to show its DIY settings and hide the hint
     * text.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (isAdded) {
            if (requireContext() != null && menuVisible) {
                titleList = ArrayList()
                (titleList as ArrayList<CustomBgTitle>).add(
                    CustomBgTitle(
                        getString(R.string.volume),
                        "from_sound"
                    )
                )
                StaticMethod.isMenuColor = true
                StaticMethod.fragSettingvisible = true
                if (activity != null) {
                    (activity as DiyActivity?)!!.settitle_Bg(titleList)
                    (activity as DiyActivity?)!!.showTabSetting("from_sound", 0)
                    (activity as DiyActivity?)!!.ShowDiySetting()
                    (activity as DiyActivity?)!!.hideDiyhintText()
                }
            }
        }
    }
}
