/*
 * Base for styled dialogs that use view binding. onCreate builds the binding through the subclass,
 * sets it as content and registers the dialog as its own dismiss listener, then calls
 * executeOnCreate, so subclasses can use mBinding there. On dismiss, executeOnDismiss runs before
 * mBinding is cleared.
 */
package com.seltetra.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import my.photo.picture.keyboard.keyboard.theme.R

abstract class BaseAppDialog<VB: ViewBinding>(mContext: Context) : Dialog(mContext, R.style.premiumSizeDialogStyle), DialogInterface.OnDismissListener {
    var mBinding : VB? = null

    abstract fun buildBinding(): VB
    open fun executeOnDismiss(){}

    abstract fun executeOnCreate()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = buildBinding()
        setContentView(mBinding!!.root)
        // A later setOnDismissListener call would replace this one, and mBinding would then never
        // be cleared.
        setOnDismissListener(this)
        executeOnCreate()
    }

    override fun onDismiss(dialog: DialogInterface?) {
       executeOnDismiss()
        mBinding = null
    }

    /**
     * The default true blocks both back press and outside taps. False lets back press cancel, but
     * outside taps still do not.
     */
    open fun restrictTouchOnOutSide(appliedOnBackPressed:Boolean=true)
    {
        setCancelable(!appliedOnBackPressed)
        setCanceledOnTouchOutside(false)
    }




}
