/*
 * Presents a fixed list of seven report reasons in a vertical RecyclerView and lets the user pick
 * one. The DialogAdapter callback stores the pick in selectedReason. Select shows a confirmation
 * toast and closes only when a reason was picked; otherwise it shows a prompt toast. Both Cancel
 * and Select close through safeDismiss, which also drops the binding and adapter, while onDismiss
 * clears the binding for every other close path.
 */
package com.seltetra.wallpaper.view

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrabex.commondata.utils.getStringValue
import com.seltetra.wallpaper.adapter.DialogAdapter
import my.photo.picture.keyboard.keyboard.theme.R
import my.photo.picture.keyboard.keyboard.theme.databinding.DialogReportWallpaperBinding

class ReportWallpaperDialog(private val mContext: Activity) : Dialog(mContext, R.style.applicationDialog), DialogInterface.OnDismissListener {

    private var binding: DialogReportWallpaperBinding? = null
    private var adapter: DialogAdapter? = null
    val itemList: MutableList<String> = ArrayList()
    /**
     * Stays empty until the adapter reports a selection, and the Select button treats empty as no
     * choice.
     */
    private var selectedReason: String = ""

    /**
     * Reasons are added once per instance, and the list order is the order the rows appear in.
     */
    init {
        itemList.add("Copyright violation")
        itemList.add("Spam Image")
        itemList.add("Graphic violence")
        itemList.add("Sexual content")
        itemList.add("Not Creative Image")
        itemList.add("Duplicate Image")
        itemList.add("Other Reason")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is non-null from here until a dismiss clears it.
        binding = DialogReportWallpaperBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        setCanceledOnTouchOutside(true)
        setOnDismissListener(this)

        setupRecyclerView()
        bindClickListeners()
    }

    private fun setupRecyclerView() {
        binding?.let { binding ->
            adapter = DialogAdapter(itemList) { selectedItem: String ->
                selectedReason = selectedItem
            }
            binding.rvDialog.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            binding.rvDialog.setAdapter(adapter)
        }
    }

    private fun bindClickListeners() {
        binding?.let { binding ->
            binding.tvCancel.setOnClickListener {
                safeDismiss()
            }

            binding.tvSelect.setOnClickListener {
                // A picked reason is kept across taps, so a second Select reuses the earlier
                // choice.
                if (selectedReason.isNotEmpty()) {
                    Toast.makeText(mContext, mContext.getStringValue(R.string.report_theme), Toast.LENGTH_LONG).show()
                    safeDismiss()
                }else {
                    Toast.makeText(mContext, R.string.select_report_reason, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface?) {
        binding = null
    }

      fun safeDismiss() {
        // Checking isShowing and isFinishing keeps a second tap or a closing activity from calling
        // dismiss again.
        if (!mContext.isFinishing && isShowing) {
            dismiss()
            binding = null
            adapter = null
        }
    }


    interface GestureDialogClickListener {
        fun onItemClick(item: String)
    }
}
