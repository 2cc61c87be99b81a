/*
 * Base activity for the caller screens: it creates the CallerPreference and subscribes to sticky
 * CallerEvents on the main thread, which subclasses handle by overriding handleEvents. The
 * "callerisAppKill" flag is stored as false on every start and as true on destroy.
 */
package com.example.demoapp

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.example.demoapp.caller.helper.CallerDataHelper
import com.example.demoapp.event_bus.CallerEvents
import com.example.demoapp.utils.CallerPreference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class CallerBaseActivity : AppCompatActivity() {

    lateinit var callerPreference: CallerPreference
    val callerDataHelper: CallerDataHelper = CallerDataHelper.with()


    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    open fun handleEvents(event: CallerEvents) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The preference is created before registering, because registering can deliver a sticky
        // event at once and an override may read it.
        callerPreference = CallerPreference(this)
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // This runs after unregistering, so no event can arrive once the flag is stored.
        callerPreference.saveData("callerisAppKill", true)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        callerPreference.saveData("callerisAppKill", false)
    }
}
