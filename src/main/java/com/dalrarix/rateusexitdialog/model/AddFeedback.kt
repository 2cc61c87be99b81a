/*
 * Feedback payload; Gson maps its one field to the JSON key message.
 */
package com.dalrarix.rateusexitdialog.model

import com.google.gson.annotations.SerializedName

data class AddFeedback(
    @SerializedName("message") val message: String,
)
