/*
 * Shows color swatches in a list, paints each card with its color resource and passes a tapped
 * ColorModel to onItemClickListener. selectedPosition is the one piece of state shared across
 * binds. A tap stores the new position and rebinds both the previous and the new row, so the
 * marker image shows only on the last tapped row.
 */
package com.example.demoapp.caller.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.example.demoapp.caller.model.ColorModel
import com.example.demoapp.databinding.SingleColorCallerBinding
import com.example.demoapp.utils.CallerPreference

class ColorListAdapter( val activity: Activity,val onItemClickListener: (colorModel: ColorModel) -> Unit) :
    ListAdapter<ColorModel, ColorListAdapter.NoteHolder>(diffCallback) {

    /**
     * -1 means nothing is chosen, so no row shows the marker before the first tap.
     */
    private var selectedPosition: Int  = -1
    private var preferences = CallerPreference(activity)


    override fun onBindViewHolder(holder: NoteHolder, position: Int) {
        val currentNote = getItem(position)
        if(position == selectedPosition){
            holder.binding.mIVColor.visibility = View.VISIBLE
        }else{
            holder.binding.mIVColor.visibility = View.GONE
        }
        holder.binding.mCVColor.setCardBackgroundColor(ContextCompat.getColor(activity, currentNote.color))

        holder.itemView.setOnClickListener {
            val oldSelectedPosition = selectedPosition
            selectedPosition = position

            // Both rows are rebound so the old row hides its marker and the new row shows it.
            notifyItemChanged(oldSelectedPosition)
            notifyItemChanged(selectedPosition)
            onItemClickListener(getItem(position))
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoteHolder {
        val binding = SingleColorCallerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NoteHolder(binding)
    }
    inner class NoteHolder(var binding: SingleColorCallerBinding) : RecyclerView.ViewHolder(binding.root)



}
