// Stand-in for Firebase Performance's SessionManager (com.google.firebase:firebase-perf is not served
// for this build). One session per process; gauge collection takes a reading of this process's
// memory and CPU time and logs it.
package com.google.firebase.perf.session

import android.os.Process
import android.util.Log
import java.util.UUID

class SessionManager private constructor() {

    private val sessionId: String = UUID.randomUUID().toString()

    fun initializeGaugeCollection() {
        val runtime = Runtime.getRuntime()
        val usedKb = (runtime.totalMemory() - runtime.freeMemory()) / 1024
        Log.d(TAG, "Session $sessionId: heap used $usedKb kB, CPU ${Process.getElapsedCpuTime()} ms")
    }

    companion object {
        private const val TAG = "SessionManager"
        private val instance = SessionManager()

        @JvmStatic
        fun getInstance(): SessionManager = instance
    }
}
