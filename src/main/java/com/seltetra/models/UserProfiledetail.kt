/*
 * Describes a user profile as Gson reads and writes it in JSON, with each property tied to the key
 * in its SerializedName annotation, so Kotlin property names can change without changing the JSON.
 */
package com.seltetra.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin also emits a no-argument constructor and absent keys
 * stay null. Keys and names differ in places: InsertedDate fills createdAt, UpdatedDate fills
 * updatedAt, and rating (a String) and ratings (a Double) are separate keys.
 */
data class UserProfiledetail(
    @SerializedName("_id") var _id: String? = null,
    @SerializedName("userId") var userId: String? = null,
    @SerializedName("name") var Name: String? = null,
    @SerializedName("loginFrom") var loginFrom: String? = null,
    @SerializedName("loginType") var loginType: String? = null,
    @SerializedName("loginKey") var LoginKey: String? = null,
    @SerializedName("profileImg") var profileImg: String? = null,
    @SerializedName("profileImgType") var profileImgType: String? = null,
    @SerializedName("gender") var Gender: String? = null,
    @SerializedName("email") var Email: String? = null,
    @SerializedName("birthDate") var birthDate: String? = null,
    @SerializedName("rating") var rating: String? = null,
    @SerializedName("mobile") var Mobile: String? = null,
    @SerializedName("date") var date: String? = null,
    @SerializedName("InsertedDate") var createdAt: String? = null,
    @SerializedName("UpdatedDate") var updatedAt: String? = null,
    @SerializedName("fcmToken") var fcmToken: String? = null,
    @SerializedName("isActive") var isActive: Boolean? = null,
    @SerializedName("country") var country: String? = null,
    @SerializedName("ratings") var ratings: Double? = null
)
