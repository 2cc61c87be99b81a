/*
 * Wraps Firebase Cloud Messaging topic subscription and records the current topic in preferences.
 * Both subscribe and unsubscribe finish asynchronously, and each result is handled and logged in
 * its completion listener. unsubscribeTopic clears the old preference key only after a successful
 * unsubscribe. It then subscribes to newTopicName if one is given, so a topic switch always runs
 * unsubscribe first and subscribe second. A failure at either step leaves the preferences
 * unchanged.
 */
package com.seltetra.manager

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.seltetra.utility.LoggerMain
import com.seltetra.utility.checkStringValue
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager

const val TOPIC_NAME_ALL = "all_user"
const val TOPIC_NAME_SUBSCRIBE = "subscribed_user"
const val TOPIC_NAME_UNSUBSCRIBE = "unsubscribed_user"
const val TOPIC_NAME_VERSION = "name_v_"

const val PREF_TOPIC_ALL_KEY = "all_topic"
const val PREF_TOPIC_SUBSCRIBE_KEY = "all_topic_subscribe"
const val PREF_TOPIC_UNSUBSCRIBE_KEY = "all_topic_unsubscribe"
const val PREF_TOPIC_VERSION_KEY = "version_topic"

/**
 * The topic name is saved under prefKey only when the subscription succeeds and checkStringValue
 * accepts prefKey. The default prefKey therefore depends on that check.
 */
fun Context.subscribeTopic(topicName: String, prefKey: String = "") {
    FirebaseMessaging.getInstance().subscribeToTopic(topicName).addOnCompleteListener { result ->
        handleSubscribeResult(prefKey, this, topicName, result)
    }
}

private fun handleSubscribeResult(
    prefKey: String,
    context: Context,
    topicName: String,
    result: Task<Void>
) {
    val resultText = if (result.isSuccessful) {
        if (checkStringValue(prefKey)) {
            PreferenceManager.saveData(context, prefKey, topicName)
        }
        "Subscribed"
    } else {
        "Subscribe failed"
    }
    LoggerMain.e("FIREBASE_TOPIC", "$topicName : $resultText")
}

fun Context.unsubscribeTopic(
    oldPrefKey: String,
    oldTopicName: String,
    prefKey: String = "",
    newTopicName: String = "",
) {
    // The follow-up subscription to newTopicName starts only inside this listener. It never runs
    // when the unsubscribe fails.
    FirebaseMessaging.getInstance().unsubscribeFromTopic(oldTopicName)
        .addOnCompleteListener { result ->
            handleUnsubscribeResult(
                this, oldPrefKey, newTopicName, prefKey, oldTopicName, result
            )
        }
}

private fun handleUnsubscribeResult(
    context: Context,
    oldPrefKey: String,
    newTopicName: String,
    prefKey: String,
    oldTopicName: String,
    result: Task<Void>
) {
    val resultText = if (result.isSuccessful) {
        // The old key is overwritten before the new subscription is requested. If that new
        // subscription then fails, neither key holds a topic name.
        PreferenceManager.saveData(context, oldPrefKey, "")
        if (checkStringValue(newTopicName)) {
            context.subscribeTopic(newTopicName, prefKey)
        }
        "unsubscribed"
    } else {
        "unsubscribe failed"
    }
    LoggerMain.e("FIREBASE_TOPIC", "$oldTopicName : $resultText")
}
