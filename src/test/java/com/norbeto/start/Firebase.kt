package com.norbeto.start

import com.google.firebase.FirebaseApp

/**
 * Firebase keeps its apps in a static map that outlives a test's application; App.onCreate's
 * FirebaseApp.initializeApp would hand the next test the app (and Remote Config files) of this one.
 */
fun forgetFirebase() = FirebaseApp.clearInstancesForTest()
