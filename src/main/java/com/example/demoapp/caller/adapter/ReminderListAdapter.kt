/*
 * Binds Reminder rows to cards showing title, time, date and color, and lets each row delete its
 * reminder. A delete cancels the alarm, removes the row from the database through the view model
 * and drops it from the shown list at once.
 */
package com.example.demoapp.caller.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.example.demoapp.caller.database.reminder.Reminder
import com.example.demoapp.caller.database.reminder.ReminderViewModel
import com.example.demoapp.databinding.ItemTaskCallerBinding
import com.example.demoapp.utils.AlarmHandler
import com.example.demoapp.utils.CallerPreference

class ReminderListAdapter( val activity: Activity,val reminderViewModel: ReminderViewModel) :
    ListAdapter<Reminder, ReminderListAdapter.NoteHolder>(reminderDiffCallback) {

    private val alarmHandler =  AlarmHandler(activity)
    private var preferences = CallerPreference(activity)


    override fun onBindViewHolder(holder: NoteHolder, position: Int) {
        val currentNote = getItem(position)
        holder.binding.title.setText(currentNote.title)
        // Pads both fields to two digits, so hours 7 and min 5 show as 07:05.
        holder.binding.time.setText(String.format("%02d:%02d", currentNote.hours,currentNote.min))
        holder.binding.date.setText(currentNote.date)
        // color is a color resource id, which is resolved against the activity.
        holder.binding.cardView.setCardBackgroundColor(ContextCompat.getColor(activity, currentNote.color))


        holder.binding.recentItemDel.setOnClickListener {
            // Reads the holder's position at click time rather than the bound one, because earlier
            // deletions can shift rows after this bind.
            val position = holder.adapterPosition
            if (position != RecyclerView.NO_POSITION) { // Make sure the item position is valid
                val itemToRemove = getItem(position)
                // The alarm is named to AlarmHandler by the title alone, not by an id.
                alarmHandler.cancelAlarm(itemToRemove.title)
                reminderViewModel.delete(itemToRemove)
                // The shown list drops the row now; the database's list that follows matches it.
                submitList(currentList - itemToRemove)
            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoteHolder {
        val binding = ItemTaskCallerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NoteHolder(binding)
    }
    inner class NoteHolder(var binding: ItemTaskCallerBinding) : RecyclerView.ViewHolder(binding.root)
}
