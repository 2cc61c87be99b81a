package com.selrabex.common.utilities.appredirector.dialog

import android.app.Activity
import android.app.LocaleManager
import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.os.LocaleListCompat
import com.selrabex.common.utilities.appredirector.R
import com.selrabex.common.utilities.appredirector.databinding.DialogAppRedirectorBinding
import com.selrabex.common.utilities.appredirector.preference.SharedPrefs
import com.selrabex.common.utilities.appredirector.utils.appReGone
import com.selrabex.common.utilities.appredirector.utils.appReVisible
import com.selrabex.common.utilities.appredirector.view.AppRedirectorTextviewStyler

/**
 * Update prompt with two button rows: immediate (update, then exitApp) or flexible (update or
 * dismiss). Only one row is ever shown.
 */
internal class AppRedirectorDialog(
    private val activity: Activity,
    private val isImmediate: Boolean, // hides the flexible buttons and blocks cancelling when true
    private val appRedirectPackage: String, // URI opened by the update buttons
    private val appLanguage: String = "en",
    private val exitApp: () -> Unit
) : Dialog(activity, R.style.App_Re_Dialog) {

    // view binding
    private lateinit var binding: DialogAppRedirectorBinding

    companion object {
        /**
         * Invoked when a user clicks on Flexible Update button
         */
        private fun onFlexibleClick(
            dialog: AppRedirectorDialog,
            view: View
        ) = with(dialog) {
            // NEW_TASK opens the target in its own task instead of on top of this activity's
            // stack.
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(appRedirectPackage))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            dismiss()
        }

        /**
         * Invoked when a user clicks on Cancel/Not Now button
         */
        private fun onCancelClick(
            dialog: AppRedirectorDialog,
            view: View
        ) = with(dialog) {
            dismiss()
        }

        /**
         * Invoked when a user clicks on Immediate Update button
         */
        private fun onImmediateClick(
            dialog: AppRedirectorDialog,
            view: View
        ) = with(dialog) {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(appRedirectPackage))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            // The dialog is not dismissed here; exitApp is expected to close the app after the
            // update screen launches.
            exitApp.invoke()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContentView below, or the window feature request throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // change the app locale
        if (appLanguage != "en") {
            val appLocale: LocaleListCompat =
                LocaleListCompat.forLanguageTags(appLanguage)
            // This changes the locale of the whole application, not just this dialog. "en" skips
            // the call, so a locale set earlier is kept. appcompat 1.3 has no
            // setApplicationLocales: the platform's LocaleManager (API 33+) takes the list.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.getSystemService(LocaleManager::class.java).applicationLocales = appLocale.unwrap() as LocaleList
            }
        }

        // UI handling for dialog
        if (window != null) {
            // A transparent window background lets the rounded layout background show, and
            // MATCH_PARENT width stops the dialog from shrinking to its content.
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            window?.setGravity(Gravity.CENTER)
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

            // for immediate updates, prevent alert from being cancelled when touched outside or by the back key
            setCanceledOnTouchOutside(!isImmediate)
            setCancelable(!isImmediate)

            // binding is only assigned when a window exists; nothing else reads it, so a null
            // window leaves an empty dialog.
            binding = DialogAppRedirectorBinding.inflate(
                LayoutInflater.from(context)
            )

            setContentView(binding.root)

            // handle Flexible or Immediate button layouts
            if (isImmediate) {
                binding.llDialogBtnImmediate.appReVisible()
                binding.llDialogBtnFlexible.appReGone()
            } else {
                binding.llDialogBtnFlexible.appReVisible()
                binding.llDialogBtnImmediate.appReGone()
            }

            // drawables
            val mainWrapper: Drawable = DrawableCompat.wrap(binding.clMainDialog.background)
            val immediateBtnWrapper: Drawable = DrawableCompat.wrap(binding.btnImmediate.background)
            val flexibleBtnWrapper: Drawable = DrawableCompat.wrap(binding.btnFlexible.background)
            val cancelBtnWrapper: Drawable = DrawableCompat.wrap(binding.btnCancelDialog.background)

            val textTypeStyler = AppRedirectorTextviewStyler()

            // set the typeface
            binding.btnImmediate.setTypeface(
                textTypeStyler.getTypeFace(context),
                binding.btnImmediate.typeface.style
            )

            // The stored value is a drawable resource id. If it is 0, the icon's background is
            // cleared.
            binding.ivAppIcon.setBackgroundResource(
                SharedPrefs.getInt(activity, "appLauncherIcon")
            )

            binding.btnFlexible.setTypeface(
                textTypeStyler.getTypeFace(context),
                binding.btnFlexible.typeface.style
            )

            binding.btnCancelDialog.setTypeface(
                textTypeStyler.getTypeFace(context),
                binding.btnCancelDialog.typeface.style
            )

            // styling to be picked from SharedPrefs or Library
            // set main color to the buttons (BG color)
            DrawableCompat.setTint(immediateBtnWrapper, SharedPrefs.getInt(context, "appMainColor"))
            DrawableCompat.setTint(cancelBtnWrapper, SharedPrefs.getInt(context, "appMainColor"))
            DrawableCompat.setTint(flexibleBtnWrapper, SharedPrefs.getInt(context, "appMainColor"))

            // dialog background color
            val dialogBgColor = SharedPrefs.getInt(context, "appDialogBg")
            // 0 means no color was stored, so the layout's own tint stays.
            if (dialogBgColor != 0) DrawableCompat.setTint(mainWrapper, dialogBgColor)

            // title color
            val titleColor = SharedPrefs.getInt(context, "appTitleTextColor")
            if (titleColor != 0) binding.tvAlertTitle.setTextColor(titleColor)

            // description color
            val descriptionColor = SharedPrefs.getInt(context, "appDescriptionTextColor")
            // With no stored color, the description falls back to the library's black.
            if (descriptionColor != 0) binding.tvAlertDesc.setTextColor(descriptionColor) else binding.tvAlertDesc.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.app_redirect_lib_black
                )
            )

            // cancel button text color
            val cancelTextColor = SharedPrefs.getInt(context, "appNotNowButtonTextColor")
            // With no stored color, the text takes the main color, matching the tinted buttons.
            if (cancelTextColor != 0) binding.btnCancelDialog.setTextColor(cancelTextColor) else binding.btnCancelDialog.setTextColor(
                SharedPrefs.getInt(context, "appMainColor")
            )

            // button text color
            val buttonTextColor = SharedPrefs.getInt(context, "appButtonTextColor")
            // With no stored color, both button texts keep their layout colors.
            if (buttonTextColor != 0) {
                binding.btnFlexible.setTextColor(buttonTextColor)
                binding.btnImmediate.setTextColor(buttonTextColor)
            }

            // button OnClick handling
            binding.btnFlexible.setOnClickListener { view -> onFlexibleClick(this, view) }
            binding.btnImmediate.setOnClickListener { view -> onImmediateClick(this, view) }
            binding.btnCancelDialog.setOnClickListener { view -> onCancelClick(this, view) }
        }
    }

}
