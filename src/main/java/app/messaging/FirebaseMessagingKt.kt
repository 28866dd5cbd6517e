/*
 * Exposes FirebaseMessaging.getInstance() as an internal extension property on Firebase, called on
 * each access.
 */
package app.messaging

import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging

internal val Firebase.firebaseMessaging: FirebaseMessaging get() =
    FirebaseMessaging.getInstance()
