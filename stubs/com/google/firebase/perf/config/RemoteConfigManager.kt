// Stand-in for Firebase Performance's RemoteConfigManager (com.google.firebase:firebase-perf is not
// served for this build): the process-wide instance that the perf module hands out.
package com.google.firebase.perf.config

class RemoteConfigManager private constructor() {
    companion object {
        private val instance = RemoteConfigManager()

        @JvmStatic
        fun getInstance(): RemoteConfigManager = instance
    }
}
