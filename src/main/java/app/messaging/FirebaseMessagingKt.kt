package app.messaging

import app.firebase.ApplicationHolder
import com.google.firebase.messaging.FirebaseMessaging

/**
 * Recomputed on every access and always returns the default FirebaseMessaging instance.
 */
internal val ApplicationHolder.firebaseMessaging: FirebaseMessaging get() =
    FirebaseMessaging.getInstance()
