package app.remoteconfig

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The firebase-provided remote config instance.
 */
fun Firebase.remoteConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
