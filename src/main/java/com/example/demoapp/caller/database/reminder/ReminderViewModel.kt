/*
 * AndroidViewModel that passes each reminder operation straight to its own ReminderRepository. It
 * exposes the repository's LiveData list for the lifetime of the ViewModel.
 */
package com.example.demoapp.caller.database.reminder

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

class ReminderViewModel(app: Application) : AndroidViewModel(app) {
    private val repository: ReminderRepository
    /**
     * Cached from the repository in init, so all observers of getAllReminders watch one stream.
     */
    private val allReminders: LiveData<List<Reminder>>
    fun delete(reminder: Reminder) {
        repository.delete(reminder)
    }

    fun deleteAllReminders() {
        repository.deleteAllReminder()
    }

    fun getAllReminders(): LiveData<List<Reminder>> {
        return allReminders
    }

    fun insert(reminder: Reminder) {
        repository.insert(reminder)
    }

    fun update(reminder: Reminder) {
        repository.update(reminder)
    }

    /**
     * A new repository is built per ViewModel instance, and its LiveData is read only after the
     * repository exists.
     */
    init {
        repository = ReminderRepository(app)
        allReminders = repository.getAllReminder()
    }
}
