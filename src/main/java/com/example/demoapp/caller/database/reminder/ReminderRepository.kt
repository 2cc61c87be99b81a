/*
 * Wraps ReminderDao taken from CallDatabase. Each write is handed to subscribeOnBackground as a
 * lambda. Reads return one LiveData that is fetched once in init and shared by every caller.
 */
package com.example.demoapp.caller.database.reminder

import android.app.Application
import androidx.lifecycle.LiveData
import com.example.demoapp.caller.database.CallDatabase
import com.example.demoapp.utils.subscribeOnBackground

class ReminderRepository(application: Application) {
    private val database: CallDatabase = CallDatabase.getInstance(application)
    private var reminderDao: ReminderDao

    fun delete(reminder: Reminder) {
        subscribeOnBackground { reminderDao.delete(reminder) }
    }

    fun deleteAllReminder() {
        subscribeOnBackground { reminderDao.deleteAllReminder() }
    }

    fun insert(reminder: Reminder) {
        subscribeOnBackground { reminderDao.insert(reminder) }
    }

    fun update(reminder: Reminder) {
        subscribeOnBackground { reminderDao.update(reminder) }
    }

    /**
     * Assigned once in init, so every getAllReminder call returns this same instance rather than
     * running the query again.
     */
    private var allReminders: LiveData<List<Reminder>>

    fun getAllReminder(): LiveData<List<Reminder>> {
        return allReminders
    }

    /**
     * Property initializers and init blocks run in declaration order, so database is already set
     * here.
     */
    init {
        reminderDao = database.reminderDao()
        allReminders = reminderDao.getAllReminder()
    }
}
