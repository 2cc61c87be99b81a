/*
 * Holds one process-wide mutable flag, starting false, that any caller can read or write.
 */
package com.seltetra.helper

object AiGenerateSendData {
    var isFromDiyCustomTheme=false
}
