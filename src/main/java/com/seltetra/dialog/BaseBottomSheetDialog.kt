/*
 * Base for view-bound dialogs shown as a bottom sheet. onCreate builds the binding through the
 * subclass, sets it as content, then reshapes the window. It also registers the dialog as its own
 * dismiss listener. There is no onCreate hook here, so a subclass that overrides onCreate must
 * call super first before it touches mBinding. On dismiss, executeOnDismiss runs before mBinding
 * is cleared.
 */
package com.seltetra.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup.LayoutParams
import android.view.Window
import androidx.viewbinding.ViewBinding

abstract class BaseBottomSheetDialog<VB : ViewBinding>(mContext: Context) :
    Dialog(mContext), DialogInterface.OnDismissListener {
    var mBinding: VB? = null

    /**
     * Makes the sheet full width and as tall as its content, pinned to the bottom, with the
     * backdrop dimmed to half.
     */
    fun applyBottomSheetWindow(window: Window?) {
        window?.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        window?.setGravity(Gravity.BOTTOM);
        window?.setDimAmount(0.5f);
    }


    abstract fun buildBinding(): VB
    open fun executeOnDismiss() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = buildBinding()
        setContentView(mBinding!!.root)
        // Runs after setContentView so the window layout set here is not overridden by the content
        // being attached.
        applyBottomSheetWindow(window)
        setOnDismissListener(this)
    }

    override fun onDismiss(dialog: DialogInterface?) {
        executeOnDismiss()
        mBinding = null
    }


    /**
     * Undoes restrictTouchOnOutSide, letting both back press and outside taps cancel again.
     */
    open fun removeRestrictTouchOnOutSide() {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }


    /**
     * True blocks back press and outside taps. False allows back press only.
     */
    open fun restrictTouchOnOutSide(appliedOnBackPressed: Boolean = true) {
        setCancelable(!appliedOnBackPressed)
        setCanceledOnTouchOutside(false)
    }

}
