/*
 * Reads two flags from JSON keys control_izoto and enable_izoto, both defaulting true.
 */
package com.seltetra.models

import com.google.gson.annotations.SerializedName

class MireTixModel(
    @SerializedName("control_izoto")
    var controlMireTix: Boolean = true,
    @SerializedName("enable_izoto")
    var enableMireTix: Boolean = true,
)
