/*
 * ViewModel that forwards each call to its own RecentRepository. Writes return at once, and their
 * results show up through the LiveData from getAllRecent, which lives as long as the ViewModel
 * does.
 */
package com.example.demoapp.caller.database.recent

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

class RecentViewModel( app: Application) : AndroidViewModel(app) {

    private val repository: RecentRepository = RecentRepository(app)
    private val allRecent: LiveData<List<Recent>> = repository.getAllRecent()

    fun insert(recent: Recent) {
        repository.insert(recent)
    }

    fun update(recent: Recent) {
        repository.update(recent)
    }

    fun delete(recent: Recent) {
        repository.delete(recent)
    }

    fun deleteAllRecent() {
        repository.deleteAllRecent()
    }

    fun getAllRecent(): LiveData<List<Recent>> {
        return allRecent
    }
}
