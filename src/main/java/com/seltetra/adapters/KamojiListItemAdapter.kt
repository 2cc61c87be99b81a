/*
 * Shows each kamoji string of one pack and copies it to the clipboard on tap. Copying happens only
 * when the shared btnDownload view's text differs from the download label; while it shows that
 * label, the tap just shows a toast. The button text is read at tap time, not at bind time, so a
 * label change takes effect on the next tap without rebinding.
 */
package com.seltetra.adapters

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import my.photo.picture.keyboard.keyboard.theme.R
import my.photo.picture.keyboard.keyboard.theme.databinding.ItemKamojiCategoryBinding

class KamojiListItemAdapter(
    private val kamojiList: ArrayList<String>,
    private var btnDownload: TextView,
    val context: Context
) : RecyclerView.Adapter<KamojiListItemAdapter.KamojiViewHolder>() {
    class KamojiViewHolder(val binding: ItemKamojiCategoryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KamojiViewHolder {
        val binding = ItemKamojiCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return KamojiViewHolder(binding)
    }

    override fun onBindViewHolder(holder: KamojiViewHolder, position: Int) {
        with(holder.binding) {
            kamojiart.text = kamojiList[position]
            kamojiart.setOnClickListener {
                Log.d("msg", "onBindViewHolder:${btnDownload.text} ")
                if (btnDownload.text != context.resources.getString(R.string.download)) {
                    val clipboard: ClipboardManager =
                        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // "Copied Text" is only the clip's description; the clipboard content is the
                    // kamoji string itself.
                    val clipData = ClipData.newPlainText("Copied Text", kamojiList[position])
                    clipboard.setPrimaryClip(clipData)
                    Toast.makeText(context, "Copied Text", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(context, "Pack is not download yet", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return kamojiList.size
    }
}
