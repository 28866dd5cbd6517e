// Stand-in for Firebase Performance's ConfigResolver (com.google.firebase:firebase-perf is not served
// for this build): the process-wide holder of the context that performance settings are read in.
package com.google.firebase.perf.config

import android.content.Context

class ConfigResolver private constructor() {

    @Volatile
    private var applicationContext: Context? = null

    fun setApplicationContext(context: Context) {
        applicationContext = context.applicationContext ?: context
    }

    companion object {
        private val instance = ConfigResolver()

        @JvmStatic
        fun getInstance(): ConfigResolver = instance
    }
}
