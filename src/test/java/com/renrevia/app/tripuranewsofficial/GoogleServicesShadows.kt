package com.renrevia.app.tripuranewsofficial

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The tests' part of Google Play services: the FCM token and topic subscriptions that a phone's Play
 * services give (Robolectric has none, so the real token task fails).
 */
@Implements(FirebaseMessaging::class)
class ShadowFirebaseMessaging {
    @Implementation
    fun getToken(): Task<String> = Tasks.forResult(TOKEN)

    @Implementation
    fun subscribeToTopic(topic: String): Task<Void> {
        topics.add(topic)
        return Tasks.forResult(null)
    }

    companion object {
        const val TOKEN = "fcm-token-1"
        val topics = mutableListOf<String>()
    }
}

/**
 * The tests' part of Google's remote-config server: a fetch gives [values], or fails when they are
 * null (as it does here without the server).
 */
@Implements(FirebaseRemoteConfig::class)
class ShadowFirebaseRemoteConfig {
    @Implementation
    fun fetchAndActivate(): Task<Boolean> =
        if (values == null) Tasks.forException(Exception("no remote-config server")) else Tasks.forResult(true)

    @Implementation
    fun getString(key: String): String = values?.get(key) ?: ""

    companion object {
        var values: Map<String, String>? = null
    }
}
