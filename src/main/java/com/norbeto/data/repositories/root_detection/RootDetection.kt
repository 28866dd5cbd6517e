package com.norbeto.data.repositories.root_detection

/**
 * Tells whether the app runs on a rooted device; the splash screen refuses to continue there.
 */
interface RootDetection {
    fun isRooted(): Boolean
}
