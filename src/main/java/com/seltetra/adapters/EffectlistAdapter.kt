/*
 * Shows a list of effect themes, each row with a preview, a premium badge and a selection tick.
 * Applying an effect waits for a row tap and requires network plus this keyboard being enabled and
 * set. Row 0 turns effects off, an already extracted effect is applied at once, and any other
 * effect goes through an optional premium dialog and an interstitial ad. After that the flow is
 * applyEffect, downloadEffect, unZipDataAndPassIntent, showAppliedAndOpenDiy. The chosen state
 * lives in the preference keys "effect_on", "effect_pos" and "effect_path", mirrored by
 * selectedPosition. When the keyboard is not yet enabled, ImeSettingsHandler polls until it is and
 * then reopens the effect list.
 */
package com.seltetra.adapters

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import cn.refactor.lib.colordialog.EnableDialog
import cn.refactor.lib.colordialog.SwitchDialog
import cn.refactor.lib.colordialog.R as ColorDialogR

import com.bumptech.glide.Glide
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.downloader.Progress
import com.example.admob.adLoader.IntertitialAdLoader
import com.example.admob.helper.RCManager
import com.seltetra.LeakGuardHandlerWrapper
import com.seltetra.MainApp
import com.seltetra.UncachedInputMethodManagerUtils
import com.seltetra.activities.EffectListActivity
import com.seltetra.activities.KeyboardOpenDiyTestActivity
import com.seltetra.models.EffectThemeModel
import com.seltetra.staticData.Constants
import com.seltetra.staticData.FireBaseLogKey
import com.seltetra.staticData.FirebaseConfig
import com.seltetra.staticData.StaticMethod
import com.seltetra.utility.Utils
import com.seltetra.utility.getEffectFilePath
import com.seltetra.utility.isStorageSpaceAvailable
import com.seltetra.utility.showPremiumDownloadDialog

import ir.mahdi.mzip.zip.ZipArchive

import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.zip.ZipFile

import my.photo.picture.keyboard.keyboard.theme.R
import my.photo.picture.keyboard.keyboard.theme.base.R as BaseR
import my.photo.picture.keyboard.keyboard.theme.databinding.ItemEffectlistBinding
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager

/**
 * Rows are bound by position, and the same position is used as the item id and view type, so each
 * row keeps its own holder.
 */
class EffectlistAdapter(
    private val context: Context,
    private val activity: AppCompatActivity,
    private val items: ArrayList<EffectThemeModel>,
) : RecyclerView.Adapter<EffectlistAdapter.ViewHolder>() {
    /**
     * Shared by every row, so a tap on one row also blocks taps on all other rows for the debounce
     * window.
     */
    private var lastClickTime: Long = 0
    private val effectDir = File(getEffectFilePath(context) + "/")
    /**
     * Set on each tap once the keyboard is enabled and set, and read when the analytics event is
     * logged; it stays null until such a tap.
     */
    var selectedEffectItem: EffectThemeModel? = null
        private set
    /**
     * -1 means no row has been marked yet, and the `>= 0` guards skip refreshing an old row in
     * that case; onCreateViewHolder overwrites it from "effect_pos".
     */
    private var selectedPosition = -1
    /**
     * Turned false after an ad callback leads to applying an effect; this class only writes it.
     */
    var isCappingAdEnable=true

    init {
        selectedPosition = -1
        isCappingAdEnable=true
    }

    override fun onBindViewHolder(holder: ViewHolder, pos: Int) {
        val posn = pos
        holder.binding.effectImgs.visibility = View.VISIBLE
        // The tick follows the stored "effect_pos", not selectedPosition, so it reflects the last
        // saved choice.
        updateTickVisibility(holder, posn)
         if (items[posn].isPremium) {
            holder.binding.imgPremium.visibility = View.VISIBLE
         } else {
            holder.binding.imgPremium.visibility = View.GONE
         }
        // Row 0 is the "off" entry: it gets a fixed drawable and never shows a download bar, while
        // the other rows load their preview from the model.
        if (posn == 0) {

            Glide.with(context)
                .load(R.drawable.off_sound)
                .placeholder(R.drawable.ic_placeholder_diy)
                .into(holder.binding.imageView1)
            holder.binding.progressDownload.visibility = View.GONE

        } else {
            Glide.with(context).load(items[posn].preview).placeholder(R.drawable.ic_placeholder_diy)
                .into(holder.binding.imageView1)
        }
        // posn is captured by the listener, which stays correct because a holder is only ever
        // bound to the position of its own view type.
        holder.binding.imageView1.setOnClickListener {
            // Ignore repeated taps within 1.2 seconds
            if (SystemClock.elapsedRealtime() - lastClickTime < 1200) {
                return@setOnClickListener
            }
            // The timestamp is taken before clickMethod runs, so taps that end in a toast or
            // dialog also start the debounce window.
            lastClickTime = SystemClock.elapsedRealtime()
            clickMethod(posn, holder)

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ViewHolder {
        // Runs once per row because every position is its own view type, re-reading the saved
        // position each time (0 when unset).
        selectedPosition = PreferenceManager.getIntData(context, "effect_pos", 0)
        val binding = ItemEffectlistBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )


        return ViewHolder(binding)
    }

    /**
     * Saves the effect as on and selected before the download finishes; if the download fails,
     * onError in downloadEffect rolls this back. Example: stored 3, tap 5; this saves 5, the old
     * row 3 and new row 5 are refreshed, and selectedPosition becomes 5.
     */
    fun applyEffect(holder: ViewHolder, posn: Int) {
        holder.binding.progressDownload.visibility = View.VISIBLE
        downloadEffect(posn, holder)
        PreferenceManager.saveData(context, "effect_on", true)
        PreferenceManager.saveData(context, "effect_pos", posn)
        // The first call uses the tapped holder with the old position, which hides its tick, and
        // the next call shows it again; the notifyItemChanged calls rebind both rows properly.
        if (selectedPosition >= 0) updateTickVisibility(holder, selectedPosition)
        updateTickVisibility(holder, posn)
        if (selectedPosition >= 0) notifyItemChanged(selectedPosition)
        notifyItemChanged(posn)
        selectedPosition = posn
    }

    /**
     * Downloads the item's zip into effectDir as "<name>.zip". Completion hands off to
     * unZipDataAndPassIntent on the same holder.
     */
    fun downloadEffect(posn: Int, holder: ViewHolder) {
        val finalHolder = holder
        // Rejects names that resolve outside effectDir, such as one containing "../", before
        // anything is written.
        if (!isInsideEffectDir(File(effectDir, items[posn].name + ".zip"))) {
            Log.w("msg", "Effect_Error==invalid name " + items[posn].name)
            finalHolder.binding.progressDownload.visibility = View.GONE
            return
        }
        PRDownloader.download(
            items[posn].zipFilePath, effectDir.absolutePath, items[posn].name + ".zip"
        ).build().setOnStartOrResumeListener { }.setOnPauseListener { }.setOnCancelListener { }
            .setOnProgressListener { progress: Progress ->
                val progressPercent = progress.currentBytes * 100 / progress.totalBytes
                finalHolder.binding.progressDownload.progress = progressPercent.toInt()
            }.start(object : OnDownloadListener {
                override fun onDownloadComplete() {
                    unZipDataAndPassIntent(finalHolder, posn)
                }


                override fun onError(error: com.downloader.Error) {
                    Log.w("msg", "Effect_Error==" + error.isConnectionError)
                    finalHolder.binding.progressDownload.visibility = View.GONE
                    // Only rolls back when the stored choice is still this row. If the user picked
                    // another effect meanwhile, that newer choice is kept; otherwise the selection
                    // falls back to row 0 (off) and both rows are rebound.
                    if (PreferenceManager.getIntData(context, "effect_pos", 0) == posn) {
                        PreferenceManager.saveData(context, "effect_on", false)
                        PreferenceManager.saveData(context, "effect_pos", 0)
                        notifyItemChanged(posn)
                        notifyItemChanged(0)
                        selectedPosition = 0
                    }
                    Toast.makeText(
                        context, context.getString(R.string.check_internet_connection), Toast.LENGTH_SHORT
                    ).show()
                }
            })
    }

    /**
     * Called 200 ms after a choice is saved. It confirms with a toast, clears IS_FROM_DIY, and
     * opens the keyboard test screen tagged with FROM=Effect.
     */
    fun showAppliedAndOpenDiy() {
        Toast.makeText(
            context,
            R.string.effect_applied_successfully,
            Toast.LENGTH_SHORT

        ).show()
        PreferenceManager.saveData(context, PreferenceKeys.IS_FROM_DIY, false)
        val intent = Intent(context, KeyboardOpenDiyTestActivity::class.java)
        intent.putExtra("FROM", "Effect")
        context.startActivity(intent)
    }

    /**
     * Must run after "effect_pos" is saved, since it compares the given position with the stored
     * one rather than with selectedPosition.
     */
    fun updateTickVisibility(holder: ViewHolder, position: Int) {
        if (position == PreferenceManager.getIntData(context, "effect_pos", 0)) {
            holder.binding.imageTick.visibility = View.VISIBLE
            holder.binding.flSelection.visibility = View.VISIBLE
        } else {
            holder.binding.imageTick.visibility = View.GONE
            holder.binding.flSelection.visibility = View.GONE
        }
    }

    /**
     * Every branch requires network first; without it only a toast is shown and no analytics event
     * is logged.
     */
    fun clickMethod(posn: Int, holder: ViewHolder) {

        var checkPos: Int
        checkPos = posn
        var filePath = ""
        if (Utils.isNetworkAvailable(context)) {
            // Three cases: enabled and set applies the effect, enabled but not set offers the
            // switch dialog, and not enabled offers the enable dialog plus polling.
            if (StaticMethod.KeyboardIsEnabled(context) && StaticMethod.KeyboardIsSet(context)) {
                    selectedEffectItem = items[checkPos]

                    Log.w("msg", "invokeLanguageAndInputSettings==checkPos ${items[checkPos]}")
                    // Turning effects off keeps the saved "effect_path" and only flips "effect_on"
                    // and the position.
                    if (checkPos == 0) {
                        PreferenceManager.saveData(context, "effect_on", false)
                        PreferenceManager.saveData(context, "effect_pos", checkPos)
                        // Delays the toast and screen change so the tick refresh below runs first.
                        Handler(Looper.getMainLooper()).postDelayed({
                            showAppliedAndOpenDiy()
                        },200)

                        if (selectedPosition >= 0) updateTickVisibility(holder, selectedPosition)
                        updateTickVisibility(holder, checkPos)
                        if (selectedPosition >= 0) notifyItemChanged(selectedPosition)
                        notifyItemChanged(checkPos)
                        selectedPosition = checkPos
                    } else {
                        // mkdir creates only the last folder, so the parent from getEffectFilePath
                        // must already exist.
                        if (!effectDir.exists()) {
                            effectDir.mkdir()
                        }
                        // Points at the extracted folder without ".zip"; since the zip is deleted
                        // after extraction, this folder existing means the effect is ready to
                        // apply.
                        filePath =
                            effectDir.absolutePath + "/" + items[checkPos].name
                        Log.w("msg", "Effect_Zip=== " + items.get(checkPos).zipFilePath)
                        if (!File(filePath).exists()) {
                            // The download only starts when this storage check passes; otherwise
                            // the storage toast is shown and nothing is saved.
                            if (100L.isStorageSpaceAvailable(context)) {
                                // Premium items for users who are not ad-free go through the
                                // premium dialog and then the ad. Here a failed reward does
                                // nothing, while a finished or dismissed ad applies the effect.
                                if (items[checkPos].isPremium && !StaticMethod.checkIsAppAdFree(context)) {
                                    showPremiumDownloadDialog(
                                        activity,
                                        "Effect",
                                        "unlock_all_get_premium",
                                        context.getString(R.string.premium_effet_dialog_dis)
                                    ) {
                                        IntertitialAdLoader.loadAdWithControl(
                                            activity,
                                            Constants.isDialogueshow,
                                            Constants.isLastAd,
                                            FirebaseConfig.remoteConfig.getString(FirebaseConfig.premium_content_ad_type),
                                            object :
                                                IntertitialAdLoader.adfinishwithControl {
                                                override fun adfinished() {
                                                    applyEffect(holder, checkPos)
                                                    isCappingAdEnable = false
                                                }

                                                override fun rewaredfailed() {
                                                }

                                                override fun rewareddismiss(isReworded: Boolean) {
                                                    applyEffect(holder, checkPos)
                                                    isCappingAdEnable = false
                                                }
                                            },
                                            activity.javaClass.simpleName,
                                            FireBaseLogKey.Admob_Interstitial,
                                            MainApp.getInstance().firebaseAnalytics
                                        )
                                    }
                                } else {

                                    // Free items, or premium items for ad-free users, show the
                                    // common interstitial, and all three callbacks apply the
                                    // effect.
                                    IntertitialAdLoader.loadAdWithControl(
                                        activity,
                                        Constants.isDialogueshow,
                                        Constants.isLastAd,
                                        RCManager.getInstance().getCustomTabIntentManager()?.common_inter_type,
                                        object :
                                            IntertitialAdLoader.adfinishwithControl {
                                            override fun adfinished() {
                                                applyEffect(holder, checkPos)
                                                isCappingAdEnable = false
                                            }

                                            override fun rewaredfailed() {
                                                applyEffect(holder, checkPos)
                                                isCappingAdEnable = false
                                            }

                                            override fun rewareddismiss(isReworded: Boolean) {
                                                applyEffect(holder, checkPos)
                                                isCappingAdEnable = false
                                            }
                                        },
                                        activity.javaClass.simpleName,
                                        FireBaseLogKey.Admob_Interstitial,
                                        MainApp.getInstance().firebaseAnalytics
                                    )
                                }
                            } else Toast.makeText(
                                context, R.string.checkStorageAvailable, Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            // Already extracted: the path, on flag and position are saved directly
                            // with no download or ad.
                            val fileNameWithExtension = items[checkPos].name

                            Log.w(
                                "msg", "Dir_Path==" + effectDir.absolutePath + "/" + fileNameWithExtension
                            )
                            PreferenceManager.saveData(
                                context,
                                "effect_path",
                                effectDir.absolutePath + "/" + fileNameWithExtension
                            )
                            PreferenceManager.saveData(context, "effect_on", true)
                            PreferenceManager.saveData(context, "effect_pos", checkPos)

                            Handler(Looper.getMainLooper()).postDelayed({
                                showAppliedAndOpenDiy()
                            },200)
                            if (selectedPosition >= 0) updateTickVisibility(
                                holder, selectedPosition
                            )
                            updateTickVisibility(holder, checkPos)
                            if (selectedPosition >= 0) notifyItemChanged(selectedPosition)
                            notifyItemChanged(checkPos)
                            selectedPosition = checkPos
                        }
                    }
            } else if (StaticMethod.KeyboardIsEnabled(context)) {


                SwitchDialog(context).setDialogType(3)
                    .setAnimationEnable(true).setTitleText(ColorDialogR.string.switch_dialog_title)
                    .setContentText(ColorDialogR.string.switch_dialog_desc)
                    .setOtherContentText("")
                    .setPositiveListener(R.string.go_to_switch) { dialog ->
                        dialog.dismiss()

                        StaticMethod.gotoSwitchKeyboard(activity)
                    }.show()
            } else {
                Log.w("msg", "invokeLanguageAndInputSettings== ")
                val imeManager =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                val imeHandler = ImeSettingsHandler(context, imeManager)
                EnableDialog(context).setDialogType(3)
                    .setAnimationEnable(true).setTitleText(ColorDialogR.string.enable_dialog_title)
                    .setContentText(ColorDialogR.string.enable_dialog_desc).setOtherContentText("")
                    .setPositiveListener(R.string.go_to_enable) { dialog ->
                        dialog.dismiss()
                        Log.w("msg", "invokeLanguageAndInputSettings== ")
                        StaticMethod.enableKeyboardFromSetting(context)
                        imeHandler.startPollingImeSettings()


                    }.show()
            }
            // The event name comes from the launching intent's extra when present; otherwise a
            // fixed fallback name is used.
            if(activity.intent.getStringExtra(activity.getString(BaseR.string.event_name))!=null){
                AppEventHandler.getInstance().logFirebaseEventsMessagesNewModel(
                    activity.javaClass.simpleName,
                    activity.intent.getStringExtra(activity.getString(BaseR.string.event_name)).toString(),
                    Bundle().apply {
                        // The parameter is the premium or standard prefix plus a normalized name.
                        // For example, "Neon-Glow, Blue" becomes "Neon_Glow, Blue", then
                        // "Neon_Glow,_Blue", then "Neon_Glow_Blue", and finally "neon_glow_blue".
                        this.putString(activity.getString(BaseR.string._name),(if (selectedEffectItem!=null&&selectedEffectItem?.isPremium!!) activity.getString(BaseR.string.p_) else activity.getString(BaseR.string.s_)) + selectedEffectItem?.name?.replace("-", "_")
                            ?.replace(" ", "_")?.replace(",", "")?.lowercase(Locale.ROOT))

                    }, false
                )
            }
            else{
                // Same payload as above, logged under the fallback event name.
                AppEventHandler.getInstance().logFirebaseEventsMessagesNewModel(
                    activity.javaClass.simpleName,
                    activity.getString(BaseR.string.no_direction_found),
                    Bundle().apply {
                        this.putString(activity.getString(BaseR.string._name),(if (selectedEffectItem!=null&&selectedEffectItem?.isPremium!!) activity.getString(BaseR.string.p_) else activity.getString(BaseR.string.s_)) + selectedEffectItem?.name?.replace("-", "_")
                            ?.replace(" ", "_")?.replace(",", "")?.lowercase(Locale.ROOT))

                    }, false
                )
            }
        } else Toast.makeText(
            context, context.getString(R.string.check_internet_connection), Toast.LENGTH_SHORT
        ).show()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Ids equal positions, so they stay tied to the row index rather than to the item.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * One view type per position stops RecyclerView from reusing a holder at another position,
     * which keeps each row's captured posn and progress bar state its own.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    class ViewHolder(val binding: ItemEffectlistBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Brings EffectListActivity back after the keyboard is enabled. CLEAR_TOP with SINGLE_TOP
     * reuses an existing instance in the task instead of stacking a new one.
     */
    fun invokeSetupWizardOfThisIme() {
        val intent = Intent()
        intent.setClass(context, EffectListActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        context.startActivity(intent)
    }

    // Polls until this IME is enabled, then brings the effect list back
    inner class ImeSettingsHandler(
        ownerInstance: Context,
        val inputMethodManager: InputMethodManager
    ) : LeakGuardHandlerWrapper<Context>(ownerInstance) {
        override fun handleMessage(msg: Message) {
            // Polling ends for good once the hosting activity is destroyed, since no new message
            // is queued.
            if (activity.isDestroyed) return
            when (msg.what) {
                0 -> {
                    // Checked every 200 ms. Polling stops once this input method shows as
                    // enabled, and then the effect list is reopened, or once the list is destroyed.
                    if (UncachedInputMethodManagerUtils.isThisImeEnabled(context, inputMethodManager)) {
                        invokeSetupWizardOfThisIme()
                        return
                    }
                    // Re-arms the 200 ms check, so each message schedules at most one follow-up.
                    startPollingImeSettings()
                }
            }
        }

        /**
         * Message 0 is the only case handleMessage acts on; each call queues one more check 200 ms
         * later.
         */
        fun startPollingImeSettings() {
            sendMessageDelayed(obtainMessage(0), 200)
        }
    }


    /**
     * Checks that the zip path and every entry name resolve inside effectDir before extracting.
     * For example, an entry "../../x" rejects the whole archive before any file is written.
     */
    fun unZipDataAndPassIntent(
        finalHolder: ViewHolder,
        posn: Int
    ) {

        try {
            val zipPath = effectDir.absolutePath + "/" + items[posn].name + ".zip"
            if (!isInsideEffectDir(File(zipPath))) {
                throw IOException("Invalid effect name: " + items[posn].name)
            }
            ZipFile(zipPath).use { zip ->
                for (entry in zip.entries()) {
                    if (!isInsideEffectDir(File(effectDir, entry.name))) {
                        throw IOException("Invalid zip entry: " + entry.name)
                    }
                }
            }
            // Runs only after all entries passed the path check above.
            ZipArchive.unzip(
                zipPath,
                effectDir.absolutePath, ""
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Deleting the zip leaves the extracted folder as the only marker clickMethod checks for.
        Log.w(
            "msg",
            "File_Delete" + File(effectDir.absolutePath + "/" + items[posn].name + ".zip").delete()
        )
        finalHolder.binding.progressDownload.visibility = View.GONE
        val fileNameWithExtension = items[posn].name

        Log.w("msg", "Dir_Path==" + effectDir.absolutePath + "/" + fileNameWithExtension)
        // Only the path is saved here, because "effect_on" and "effect_pos" were already written
        // in applyEffect.
        PreferenceManager.saveData(
            context, "effect_path", effectDir.absolutePath + "/" + fileNameWithExtension
        )
        Handler(Looper.getMainLooper()).postDelayed({
            showAppliedAndOpenDiy()
        },200)
    }

    /**
     * Canonical paths resolve ".." and symlinks. Adding the separator keeps a sibling such as
     * "/a/effects2/x" from matching the base "/a/effects", and the base itself also counts as
     * inside.
     */
    private fun isInsideEffectDir(file: File): Boolean {
        val base = effectDir.canonicalFile
        val target = file.canonicalFile
        return target == base || target.path.startsWith(base.path + File.separator)
    }

    companion object
}
