package com.example.demoapp.caller.receiver

/**
 * The call state a caller popup is shown for: ringing, answered (off-hook), or an office line.
 */
enum class PhoneState {
    phoneState, offhookState, OfficePhoneState
}
