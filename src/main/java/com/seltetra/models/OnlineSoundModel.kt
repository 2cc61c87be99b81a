/*
 * Receives the JSON "data" array through Gson; the setter is private, and the list stays null when
 * the key is absent.
 */
package com.seltetra.models

import com.google.gson.annotations.SerializedName

class OnlineSoundModel {
    @SerializedName("data")
    var soundList:List<OnlineSoundListItem>?=null
        private set
}
