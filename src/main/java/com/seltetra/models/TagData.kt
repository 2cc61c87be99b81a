/*
 * Holds all tags and the most hit tags parsed from JSON.
 */
package com.seltetra.models

import com.google.gson.annotations.SerializedName

data class TagData(
    @SerializedName("tag_list") val tagList : List<TagListItem>,
    @SerializedName("most_userhit_tag") val mostUserhitTag : List<TagListItem>,
)
