/* Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry serves: it serves the defaults the app sets; a fetch completes without new values. */
@file:JvmName("RemoteConfigKt")

package com.google.firebase.remoteconfig

import com.google.firebase.Firebase

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()
