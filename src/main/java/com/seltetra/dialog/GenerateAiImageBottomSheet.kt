/*
 * Bottom sheet that starts an AI image generation when created, shows rotating status messages and
 * an optional ad while waiting, and switches to a result view when the caller reports success. A
 * 60-second main-thread timeout shows an error toast and dismisses the sheet unless a successful
 * response or a dismissal cancels it first. The owner drives the result flow from outside.
 * gotoDisplayScreen stores and loads the image path, Apply hands that path to onApplyBackground,
 * and diyThemeApplied or resetApplyButton restore the button afterwards. A nested Glide target
 * either previews a loaded bitmap or saves it to the gallery off the main thread.
 */
package com.seltetra.dialog

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.widget.Toast

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.example.admob.adLoader.FirebaseKeys
import com.example.admob.adLoader.NativeAds
import com.example.demoapp.utils.mainScope
import com.selrabex.commondata.coroutine.backgroundScope
import com.selrabex.commondata.utils.getStringValue
import com.selrabex.commondata.utils.gone
import com.selrabex.commondata.utils.invisible
import com.selrabex.commondata.utils.setOnSafeClickListener
import com.selrabex.commondata.utils.visible
import com.seltetra.staticData.FirebaseConfig
import com.seltetra.staticData.StaticMethod
import com.seltetra.utility.Utils
import com.seltetra.utility.isOnline
import com.seltetra.utility.toast
import com.seltetra.wallpaper.extra.AiGenerateRequestData
import com.seltetra.wallpaper.view.CustomApplyingWallpaperDialog
import com.seltetra.wallpaper.view.CustomWallpaperDialog
import com.seltetra.wallpaper.view.ReportWallpaperDialog
import com.seltetra.wallpaper.viewmodel.ImageGenerateViewModel

import java.io.FileOutputStream

import kotlinx.coroutines.launch

import my.photo.picture.keyboard.keyboard.theme.R
import my.photo.picture.keyboard.keyboard.theme.base.R as BaseR
import my.photo.picture.keyboard.keyboard.theme.databinding.GenerateAiImageBottomSheetBinding
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler
import my.photo.picture.keyboard.keyboard.theme.utils.extensions.toSafeContext
import my.photo.picture.keyboard.keyboard.theme.utils.removeNextStringWithDelay
import my.photo.picture.keyboard.keyboard.theme.utils.showNextStringWithDelay

class GenerateAiImageBottomSheet(
    context: Activity,
    private val mainViewModel: ImageGenerateViewModel,
    private val onApplyBackground: (filePath: String) -> Unit,
) : BaseBottomSheetDialog<GenerateAiImageBottomSheetBinding>(context) {

    val activity: Activity = context

    /**
     * Posted in requestImageGeneration. It is removed on a successful response and in onDismiss,
     * so it only fires while a request is still pending.
     */
    private var timeoutHandlerRunnable = Runnable {
        showGenerationError()
    }
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Timeout in milliseconds: 60000 ms is 60 seconds.
     */
    private val timeoutTime = 60000L
    private var reportDialog: ReportWallpaperDialog? = null
    private var animationMessages: Array<String>? = null
    /**
     * The Close button checks this flag. Every updateViewBasedOnResponse call resets it to false,
     * so it stays true only between a request being sent and the next view update.
     */
    private var generating: Boolean = false
    private var wallpaperDialog: CustomWallpaperDialog? = null
    private var applyingDialog: CustomApplyingWallpaperDialog? = null

    override fun buildBinding(): GenerateAiImageBottomSheetBinding =
        GenerateAiImageBottomSheetBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestImageGeneration()
        showBottomNativeAd()
        setupClickListeners()
    }

    /**
     * Cancelling the timeout here keeps it from toasting and calling dismiss on a sheet that is
     * already gone.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        handler.removeCallbacks(timeoutHandlerRunnable)
        reportDialog?.safeDismiss()
        reportDialog = null
    }

    /**
     * The processing view is shown first, and that call clears generating before it is set again.
     * If no request data exists, no timeout is posted and generating stays false, so Close
     * dismisses immediately.
     */
    private fun requestImageGeneration() {
        updateViewBasedOnResponse(isGenerated = false)
        AiGenerateRequestData.getImageRequestData()?.let { imageRequestData ->
            generating = true
            handler.postDelayed(timeoutHandlerRunnable, timeoutTime)
            mainViewModel.generateImageByToken(activity, imageRequestData)
        }
    }

    private fun showBottomNativeAd() {
        // The ad loads only when the app is not ad-free, a network is connected and the remote
        // flag is enabled.
        if (!StaticMethod.checkIsAppAdFree(activity) && Utils.isNetworkConnected(activity) && FirebaseConfig.getWallpaperAdControlModel().enableDiyApplyDialogBottomAd) {
            NativeAds.showNativeOrBannerAd(
                activity,
                FirebaseKeys.admob_mid_native,
                mBinding?.adView,
                mBinding?.rlTextLoading,
                activity.getString(BaseR.string.screen_wall_create)
            )
        }
    }

    private fun cycleStatusMessages() {
        val context = activity.toSafeContext()
        // The message array is built on the first call only and reused on later calls.
        if (animationMessages == null) {
            animationMessages = arrayOf(
                context.getString(R.string.anim_1),
                context.getString(R.string.anim_3),
                context.getString(R.string.anim_4),
                context.getString(R.string.anim_5),
                context.getString(R.string.anim_6)
            )
        }
        removeNextStringWithDelay(mBinding?.txtAiGenerateMessage)
        activity.toSafeContext().showNextStringWithDelay(mBinding?.txtAiGenerateMessage, animationMessages ?: arrayOf())
    }

    private fun setupClickListeners() {
        mBinding?.apply {
            txtApply.setOnSafeClickListener {
                // Apply does nothing until setFileImageFromPath has stored a non-empty path. When
                // online, the button is swapped for a progress bar, and the owner must later call
                // diyThemeApplied or resetApplyButton to bring it back.
                if (generatedImagePath.isNotEmpty()) {
                    if (activity.toSafeContext().isOnline()) {
                        AppEventHandler.instance.logFirebaseEventsMessagesNewModel(
                            this.javaClass.simpleName,
                            activity.getStringValue(BaseR.string.diy_ai_wall_apply)
                        )
                        progressBarApplying.visible()
                        btnApply.gone()
                        onApplyBackground(generatedImagePath)
                    } else {
                        Toast.makeText(
                            activity.toSafeContext(), activity.toSafeContext().getStringValue(
                                BaseR.string.error_network_connection
                            ), Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            // Regenerate only dismisses the sheet. It uses a plain click listener, unlike the
            // other buttons here.
            ivRegenerate.setOnClickListener {
                this@GenerateAiImageBottomSheet.dismiss()
            }
            ivClose.setOnSafeClickListener {
                // Close is blocked with a toast while a request is pending.
                if(generating){
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.please_wait_image_is_being_generated),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    this@GenerateAiImageBottomSheet.dismiss()
                }
            }
            clReport.setOnSafeClickListener {
                // Each click builds a new dialog and replaces the stored reference, so onDismiss
                // can only close the most recent one.
                reportDialog = ReportWallpaperDialog(activity)
                if (!activity.isFinishing && reportDialog?.isShowing == false) {
                    reportDialog?.show()
                }
            }
        }
    }

    /**
     * Reached when the timeout fires. The message depends on connectivity, and the sheet is
     * dismissed in both cases.
     */
    private fun showGenerationError() {
        if (activity.toSafeContext().isOnline()) {
            activity.toSafeContext().toast(activity.getStringValue(
                    R.string.something_went_wrong_Please_Try_Again_Later
                ))
        } else {
            activity.toSafeContext().toast(activity.getStringValue(BaseR.string.error_network_connection))
        }
        this@GenerateAiImageBottomSheet.dismiss()
    }

    /**
     * An empty string means no result is available, which keeps Apply inactive.
     */
    private var generatedImagePath = ""

    private fun setFileImageFromPath(imagePath: String?) {
        // The path is cleared first, so a null path or a missing binding leaves it empty rather
        // than keeping an older value.
        generatedImagePath = ""
        imagePath?.let {
            mBinding?.imgGeneratedResult?.let { imgResult ->
                generatedImagePath = it
                Glide.with(activity).load(it).into(imgResult)
            }
        }
    }
    /**
     * Writes the bitmap as a JPEG at quality 100 to filePath, then registers that file with
     * MediaStore under displayName with no description. The download target calls it from a
     * background scope.
     */
    fun saveBitmapToGallery(filePath: String, bitmap: Bitmap, displayName: String) {
        val out = FileOutputStream(filePath)
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
        out.flush()
        out.close()

        MediaStore.Images.Media.insertImage(
            activity.contentResolver,
            filePath,
            displayName,
            null
        )
    }

    /**
     * The dialog is created on the first call and reused afterwards. Each call only swaps in the
     * new bitmap and shows the dialog again.
     */
    fun showWallpaperDialog(bitmap: Bitmap) {
        if (wallpaperDialog == null) {
            wallpaperDialog = CustomWallpaperDialog(
                mBinding?.dialogGuideLine,
                activity,
            ){
            }
        }
        wallpaperDialog?.setFile(bitmap)
        wallpaperDialog?.showDialog()
    }

    /**
     * Built as create(sheet), then fileName(...) and displayName(...). The fields are lateinit, so
     * displayName must be set before Glide delivers a bitmap or onResourceReady throws. fileName
     * is only read on the save path.
     */
    private class WallpaperDownloadTarget : CustomTarget<Bitmap>() {
        private lateinit var sheet:GenerateAiImageBottomSheet
        private lateinit var fileName:String
        private lateinit var displayName:String

        companion object {
            fun create(sheet:GenerateAiImageBottomSheet):WallpaperDownloadTarget{
                val file = WallpaperDownloadTarget()
                file.sheet = sheet
                return file
            }
        }
        fun fileName(name:String):WallpaperDownloadTarget{
            fileName = name
            return this
        }
        fun displayName(name:String):WallpaperDownloadTarget{
            displayName = name
            return this
        }

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            // Without a display name the bitmap is only previewed, otherwise it is saved to the gallery
            if(displayName == ""){
                sheet.showWallpaperDialog(resource)
            } else {
                // The file and MediaStore work runs on the background scope, and the dialog, toast
                // and dismiss run back on the main scope. After a save, the stored request data is
                // cleared and the sheet closes.
                backgroundScope.launch {
                    sheet.saveBitmapToGallery(fileName, resource, displayName)
                    mainScope.launch {
                        sheet.applyingDialog?.dismissDialog()
                        Toast.makeText(
                            sheet.activity,
                            sheet.activity.getString(R.string.wallpaper_download_successfully),
                            Toast.LENGTH_SHORT
                        ).show()
                        AiGenerateRequestData.clearRequestData()
                        sheet.dismiss()
                    }
                }
            }
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            // No need for implementation
        }
    }

    /**
     * Success counterpart of resetApplyButton: it hides the progress bar, restores the button and
     * replaces its label.
     */
    fun diyThemeApplied() {
        mBinding?.apply {
            progressBarApplying.gone()
            btnApply.visible()
            txtApply.text = activity.getString(R.string.diy_them_applied)
        }
    }

    /**
     * updateViewBasedOnResponse makes the sheet non-cancelable on every call, so this only has an
     * effect when called after that update.
     */
    fun enableCancel() {
        this.setCanceledOnTouchOutside(true)
        this.setCancelable(true)
    }

    /**
     * All changes, including the reset of generating, happen inside mBinding?.apply. With no
     * binding the call does nothing and the flag is left as it was.
     */
    fun updateViewBasedOnResponse(isGenerated:Boolean){
        mBinding?.apply {
            generating = false
            if(isGenerated){
                // A successful response cancels the pending timeout and stops the status messages
                // before the result views are shown.
                handler.removeCallbacks(timeoutHandlerRunnable)
                removeNextStringWithDelay(mBinding?.txtAiGenerateMessage)
                clReport.visible()
                llProcessingSection.invisible()
                imgGeneratedResult.visible()
                btnApply.visible()
                btnProcessing.gone()
                setCanceledOnTouchOutside(false)
                setCancelable(false)
            }  else {
                // The failure-or-waiting branch restarts the message cycle, hides the report
                // option and shows the processing views.
                cycleStatusMessages()
                clReport.gone()
                llProcessingSection.visible()
                imgGeneratedResult.invisible()
                btnApply.gone()
                btnProcessing.visible()
                setCanceledOnTouchOutside(false)
                setCancelable(false)
            }
        }
    }

    /**
     * This only stores and loads the image path. Revealing the result still needs a separate
     * updateViewBasedOnResponse(true) call.
     */
    fun gotoDisplayScreen(filePath: String? = null) {
        setFileImageFromPath(filePath)
    }

    /**
     * Failure path after Apply: it shows a generic error toast, brings back the Apply button and
     * hides the progress bar, so the user can try again.
     */
    fun resetApplyButton(){
        Toast.makeText(activity.toSafeContext(), activity.toSafeContext().getStringValue(
            R.string.something_went_wrong_Please_Try_Again_Later), Toast.LENGTH_SHORT).show()
        mBinding?.apply {
            btnApply?.visible()
            progressBarApplying?.gone()
        }
    }
}
