/*
 * Repository over RecentDao from the shared CallDatabase. Reads go through one LiveData built at
 * construction. Each write is handed to subscribeOnBackground and returns before it finishes, so
 * callers see its effect only when allRecent emits again.
 */
package com.example.demoapp.caller.database.recent

import android.app.Application
import androidx.lifecycle.LiveData
import com.example.demoapp.caller.database.CallDatabase
import com.example.demoapp.utils.subscribeOnBackground

class RecentRepository(application: Application) {

    private val database: CallDatabase = CallDatabase.getInstance(application)
    private val recentDao: RecentDao = database.recentDao()
    /**
     * Built once, so every caller observes the same query.
     */
    private val allRecent: LiveData<List<Recent>> = recentDao.getAllRecent()

    fun getAllRecent(): LiveData<List<Recent>> {
        return allRecent
    }

    fun insert(recent: Recent) {
        subscribeOnBackground{
            recentDao.insert(recent)
        }
    }

    fun update(recent: Recent) {
        subscribeOnBackground{
            recentDao.update(recent)
        }
    }

    fun delete(recent: Recent) {
        subscribeOnBackground{
            recentDao.delete(recent)
        }
    }

    fun deleteAllRecent() {
        subscribeOnBackground{
            recentDao.deleteAllRecent()
        }
    }



}
