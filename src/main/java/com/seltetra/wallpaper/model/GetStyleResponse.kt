package com.seltetra.wallpaper.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** One page of style/getStyle. */
@Keep
data class GetStyleResponse (

    @SerializedName("status") var status : Boolean? = null,
    @SerializedName("message") var message : String? = null,
    @SerializedName("currentPage") var currentPage : Int? = null,
    @SerializedName("perPage") var perPage : Int? = null,
    @SerializedName("totalPage") var totalPage : Int? = null,
    @SerializedName("data") var data : List<Style>? = null
)
