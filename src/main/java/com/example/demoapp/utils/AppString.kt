/*
 * Holds shared string keys as compile-time constants, plus two mutable call fields that any code
 * can read or overwrite process-wide.
 */
package com.example.demoapp.utils

class AppString {
    companion object {
        const val callEndScreen: String = "callEndScreen"
        const val caller_exception: String = "caller_exception"
        const val caller_main: String = "caller_main"
        /**
         * Starts empty until some caller assigns it.
         */
        var callTime: String = ""
        var callDuration: String = ""
        const val call_db: String = "call_db"
        const val callNotification: String = "callNotification"
        const val callPopup: String = "callPopup"
        const val callPopupEnd: String = "callPopupEnd"
        const val callerMain: String = "callerMain"
    }
}
