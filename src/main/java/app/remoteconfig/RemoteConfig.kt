package app.remoteconfig

import app.firebase.ApplicationHolder
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The firebase-provided remote config instance.
 */
fun ApplicationHolder.remoteConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
