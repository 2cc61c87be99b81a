/*
 * Gson model of a usage record: an availability flag plus used and total counts, each null when
 * its key is absent.
 */
package com.seltetra.wallpaper.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PromptGenerator (

    @SerializedName("available") var available : Boolean? = null,
    @SerializedName("used") var used : Int? = null,
    @SerializedName("total") var total : Int? = null

)
