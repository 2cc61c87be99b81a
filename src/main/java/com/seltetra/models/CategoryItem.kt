/*
 * Gson model for a response that wraps a list of category entries together with a message and a
 * boolean status.
 */
package com.seltetra.models

import com.google.gson.annotations.SerializedName

data class CategoryItem(
    @SerializedName("data")
    val categoryList: List<CategoryListItem>,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: Boolean
)
