/*
 * Settings screen that lets the user turn the four caller screens (missed, completed, no answer,
 * unknown) and the reminder notification on or off, with each choice stored as a CallerPreference
 * boolean that defaults to true. onCreate reads these flags into the switches and picks a layout:
 * the four option rows when any caller screen is on, or a single enable row when all four are off.
 * Turning a caller screen off takes two dialogs, showDisableDialog and then showConfirmDialog.
 * Both end in setCallSetting, which saves the flag, updates the switch and calls
 * updateSectionVisibility again. Turning a screen back on, or toggling the reminder, takes effect
 * at once. Every onResume reapplies the light colours and notifies other components through
 * EventBus and the CallerDataHelper callbacks.
 */
package com.example.demoapp.caller.activity

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.example.demoapp.CallerBaseActivity
import com.example.demoapp.R
import com.example.demoapp.caller.helper.CallerDataHelper
import com.example.demoapp.databinding.ActivityCallerSettingBinding
import com.example.demoapp.databinding.DialogLayoutCallerBinding
import com.example.demoapp.event_bus.LightModeEvent
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler
import org.greenrobot.eventbus.EventBus

class CallerSettingActivity : CallerBaseActivity(){

    /**
     * The simple class name, passed as the first argument of the screen-visit log call.
     */
    val ACT: String = this::class.java.simpleName
    lateinit var binding: ActivityCallerSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCallerSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Logs a screen visit with the two resource strings joined into one message and an empty
        // Bundle.
        AppEventHandler.getInstance().logFirebaseEventsMessagesNewModel(
            ACT,
            getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.screen_visit_prefix) +
                    getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.call_setting_screen),
            Bundle(),
            false
        )

        // The four rows stay visible while at least one flag is true. A flag with no stored value
        // counts as true. Example: missed call stored false and the other three never saved gives
        // true, so the rows show. Only when all four are stored false does the single enable row
        // replace them.
        if (callerPreference.getBooleanData("isMissCall", true) ||
            callerPreference.getBooleanData("isCompletedCall", true) ||
            callerPreference.getBooleanData("isNoAnswerCall", true) ||
            callerPreference.getBooleanData("isUnKnownCall", true)
        ) {

            binding.apply {
                mainCadEnable.visibility = View.GONE
                switchCallerEnable.isChecked = false
                txtTitleCaller.visibility = View.VISIBLE
                mainMissedCall.visibility = View.VISIBLE
                mainCompletedCall.visibility = View.VISIBLE
                mainNoAnswer.visibility = View.VISIBLE
                mainUnknownCaller.visibility = View.VISIBLE
            }
        } else {
            binding.apply {
                mainCadEnable.visibility = View.VISIBLE
                switchCallerEnable.isChecked = false
                txtTitleCaller.visibility = View.GONE
                mainMissedCall.visibility = View.GONE
                mainCompletedCall.visibility = View.GONE
                mainNoAnswer.visibility = View.GONE
                mainUnknownCaller.visibility = View.GONE
            }
        }

        // For Missed Call
        if (callerPreference.getBooleanData("isMissCall", true)) {
            binding.switchMissedCall.isChecked = true
        } else {
            binding.switchMissedCall.isChecked = false
        }

        // For Completed Call
        if (callerPreference.getBooleanData("isCompletedCall", true)) {
            binding.switchCompletedCall.isChecked = true
        } else {
            binding.switchCompletedCall.isChecked = false
        }

        // For No Answer
        if (callerPreference.getBooleanData("isNoAnswerCall", true)) {
            binding.switchNoAnswer.isChecked = true
        } else {
            binding.switchNoAnswer.isChecked = false
        }

        // For Unknown Caller
        if (callerPreference.getBooleanData("isUnKnownCall", true)) {
            binding.switchUnknownCaller.isChecked = true
        } else {
            binding.switchUnknownCaller.isChecked = false
        }

        // Reminder
        if (callerPreference.getBooleanData("isNotificationForReminder", true)) {
            binding.switchReminder.isChecked = true
        } else {
            binding.switchReminder.isChecked = false
        }

        // Tapping the enable row turns all four caller screens back on. setCallSetting then hides
        // this row again through updateSectionVisibility.
        binding.mainCadEnable.setOnClickListener {
            setCallSetting(0,true)

        }

        // Missed Call Click
        binding.mainMissedCall.setOnClickListener {
            // A screen that is on needs the dialogs to be turned off. One that is off is turned
            // back on right away, with no prompt.
            if (callerPreference.getBooleanData("isMissCall", true)) {
                showDisableDialog(1)
            } else {
                callerPreference.saveData("isMissCall", true)
                binding.switchMissedCall.isChecked = true
            }
        }

        // Completed Call Click
        binding.mainCompletedCall.setOnClickListener {
            if (callerPreference.getBooleanData("isCompletedCall", true)) {
                showDisableDialog(2)
            } else {
                callerPreference.saveData("isCompletedCall", true)
                binding.switchCompletedCall.isChecked = true
            }
        }

        // No Answer Click
        binding.mainNoAnswer.setOnClickListener {
            if (callerPreference.getBooleanData("isNoAnswerCall", true)) {
                showDisableDialog(3)
            } else {
                callerPreference.saveData("isNoAnswerCall", true)
                binding.switchNoAnswer.isChecked = true
            }
        }

        // Unknown caller click
        binding.mainUnknownCaller.setOnClickListener {
            if (callerPreference.getBooleanData("isUnKnownCall", true)) {
                showDisableDialog(4)
            } else {
                callerPreference.saveData("isUnKnownCall", true)
                binding.switchUnknownCaller.isChecked = true
            }
        }

        // Reminder click
        binding.mainSwitchReminder.setOnClickListener {
            // The reminder flips straight between true and false. It has no dialog and does not
            // affect section visibility.
            if (callerPreference.getBooleanData("isNotificationForReminder", true)) {
                callerPreference.saveData("isNotificationForReminder", false)
                binding.switchReminder.isChecked = false
            } else {
                callerPreference.saveData("isNotificationForReminder", true)
                binding.switchReminder.isChecked = true
            }
        }

        binding.ivBack.setOnClickListener {
            // The back arrow calls the same callback as the system back action, so both just
            // finish the activity.
            backPressedCallback.handleOnBackPressed()
        }

        // The callback is tied to this activity's lifecycle, so the dispatcher drops it when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    /**
     * A property initializer, so it already exists when onCreate uses it, even though it is
     * declared below.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    /**
     * Called from onResume, so the colours are applied again each time the screen comes back to
     * the foreground, not just once.
     */
    private fun applyLightTheme() {
        binding.apply {
            main.setBackgroundColor(
                ContextCompat.getColor(this@CallerSettingActivity, R.color.callercad_screen_bg_light)
            )
            ivBack.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(this@CallerSettingActivity, R.color.callercad_black_light)
            )
            tvTitle.setTextColor(ContextCompat.getColor(this@CallerSettingActivity, R.color.callercad_black_light))
            tvMissedCall.setTextColor(ContextCompat.getColor(this@CallerSettingActivity, R.color.callercad_black_light))
            switchMissedCall.setTextColor(ContextCompat.getColor(this@CallerSettingActivity, R.color.callercad_black_light))
            tvCompletedCall.setTextColor(ContextCompat.getColor(this@CallerSettingActivity, R.color.callercad_black_light))
            switchCompletedCall.setTextColor(ContextCompat.getColor(this@CallerSettingActivity, R.color.callercad_black_light))
            tvNoAnswer.setTextColor(ContextCompat.getColor(this@CallerSettingActivity, R.color.callercad_black_light))
            switchNoAnswer.setTextColor(ContextCompat.getColor(this@CallerSettingActivity, R.color.callercad_black_light))
            tvUnknownCaller.setTextColor(ContextCompat.getColor(this@CallerSettingActivity, R.color.callercad_black_light))
            switchUnknownCaller.setTextColor(ContextCompat.getColor(this@CallerSettingActivity, R.color.callercad_black_light))
            switchExtraContact.setTextColor(ContextCompat.getColor(this@CallerSettingActivity, R.color.callercad_black_light))
            switchReminder.setTextColor(ContextCompat.getColor(this@CallerSettingActivity, R.color.callercad_black_light))
            tvCallerEnable.setTextColor(ContextCompat.getColor(this@CallerSettingActivity, R.color.callercad_black_light))
            switchCallerEnable.setTextColor(ContextCompat.getColor(this@CallerSettingActivity, R.color.callercad_black_light))
        }

        window?.statusBarColor = ContextCompat.getColor(this@CallerSettingActivity, R.color.callercad_screen_bg_light)
        window?.navigationBarColor = ContextCompat.getColor(this@CallerSettingActivity, R.color.callercad_screen_bg_light)
        // Plain assignment replaces any flags already on the decor view. The next line ORs in the
        // navigation bar flag so that both light-bar flags stay set.
        window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window?.decorView?.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR

        // A new LightModeEvent is posted on every resume, so subscribers may receive it several
        // times.
        EventBus.getDefault().post(LightModeEvent())

        // Each optional callback runs only if it has been set. A null callback is skipped.
        val helper = CallerDataHelper.with()
        helper.mCustomViewCall?.invoke()
        helper.mNativeViewCall?.invoke()
    }

    // Shows the enable option when every caller screen is turned off, the individual options otherwise
    fun updateSectionVisibility() {
        // Applies the same rule as onCreate. It is called after every setCallSetting, so the
        // layout follows the preferences as they change.
        if (callerPreference.getBooleanData("isMissCall", true) ||
            callerPreference.getBooleanData("isCompletedCall", true) ||
            callerPreference.getBooleanData("isNoAnswerCall", true) ||
            callerPreference.getBooleanData("isUnKnownCall", true)
        ) {
            binding.mainCadEnable.visibility = View.GONE
            // The enable switch is shown unchecked in both branches, whatever the flags hold.
            binding.switchCallerEnable.isChecked = false
            binding.txtTitleCaller.visibility = View.VISIBLE
            binding.mainMissedCall.visibility = View.VISIBLE
            binding.mainCompletedCall.visibility = View.VISIBLE
            binding.mainNoAnswer.visibility = View.VISIBLE
            binding.mainUnknownCaller.visibility = View.VISIBLE
        } else {
            binding.mainCadEnable.visibility = View.VISIBLE
            binding.switchCallerEnable.isChecked = false
            binding.txtTitleCaller.visibility = View.GONE
            binding.mainMissedCall.visibility = View.GONE
            binding.mainCompletedCall.visibility = View.GONE
            binding.mainNoAnswer.visibility = View.GONE
            binding.mainUnknownCaller.visibility = View.GONE
        }
    }

    /**
     * type is 1 to 4, in the same order as setCallSetting. Any other value leaves the title at
     * whatever the layout gives it.
     */
    fun showDisableDialog(type: Int) {
        // This local binding shadows the activity's binding, so the references below point to the
        // dialog's views.
        val binding = DialogLayoutCallerBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this).setView(binding.root).create()

        when (type) {
            1 -> binding.titleTextView.text = resources.getString(R.string.callercad_missed_call)
            2 -> binding.titleTextView.text = resources.getString(R.string.callercad_completed_call)
            3 -> binding.titleTextView.text = resources.getString(R.string.caller_no_answer)
            4 -> binding.titleTextView.text = resources.getString(R.string.callercad_unknown_caller)
        }
        binding.descriptionTextView.text =
            resources.getString(R.string.callercad_disableDescription)

        // Confirming the first dialog does not change anything yet. It dismisses and opens the
        // second dialog.
        binding.positiveButton.setOnClickListener {
            dialog.dismiss()
            showConfirmDialog(type)
        }

        binding.negativeButton.setOnClickListener {
            // Cancelling rewrites the flag as true, which matches the value it had when the dialog
            // opened.
            setCallSetting(type, true)
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * The final step of turning a caller screen off. Only its positive button stores false.
     */
    fun showConfirmDialog(type: Int) {
        val binding = DialogLayoutCallerBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this).setView(binding.root).create()

        binding.titleTextView.text = resources.getString(R.string.callercad_confirmDialogTitle)
        binding.descriptionTextView.text =
            resources.getString(R.string.callercad_confirmDialogDescription)

        binding.positiveButton.setOnClickListener {
            // Example: type 3 stores isNoAnswerCall as false and unchecks switchNoAnswer. If the
            // other three flags were already false, the section then collapses to the enable row.
            setCallSetting(type, false)
            dialog.dismiss()
        }

        binding.negativeButton.setOnClickListener {
            setCallSetting(type, true)
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * type 0 covers all four caller flags but leaves the reminder flag alone. A type outside 0 to
     * 4 matches no branch and does nothing.
     */
    fun setCallSetting(type: Int, value: Boolean) {
        when (type) {
            0 -> { // All settings
                callerPreference.saveData("isMissCall", value)
                binding.switchMissedCall.isChecked = value
                callerPreference.saveData("isCompletedCall", value)
                binding.switchCompletedCall.isChecked = value
                callerPreference.saveData("isNoAnswerCall", value)
                binding.switchNoAnswer.isChecked = value
                callerPreference.saveData("isUnKnownCall", value)
                binding.switchUnknownCaller.isChecked = value
                // It is called after all four writes, so the visibility check sees the final
                // state.
                updateSectionVisibility()
            }

            1 -> { // Missed call
                callerPreference.saveData("isMissCall", value)
                binding.switchMissedCall.isChecked = value
                updateSectionVisibility()
            }

            2 -> { // Completed call
                callerPreference.saveData("isCompletedCall", value)
                binding.switchCompletedCall.isChecked = value
                updateSectionVisibility()
            }

            3 -> { // No answer
                callerPreference.saveData("isNoAnswerCall", value)
                binding.switchNoAnswer.isChecked = value
                updateSectionVisibility()
            }

            4 -> { // Unknown caller
                callerPreference.saveData("isUnKnownCall", value)
                binding.switchUnknownCaller.isChecked = value
                updateSectionVisibility()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This is the only call to applyLightTheme, so the light colours are applied on resume and
        // not in onCreate.
        applyLightTheme()
    }
}
