package com.example.demoapp.caller.adapter

import androidx.recyclerview.widget.DiffUtil
import com.example.demoapp.caller.database.reminder.Reminder

val reminderDiffCallback = object : DiffUtil.ItemCallback<Reminder>() {
    override fun areItemsTheSame(oldItem: Reminder, newItem: Reminder): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Reminder, newItem: Reminder): Boolean {
        return oldItem == newItem
    }
}
