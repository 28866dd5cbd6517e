package com.norbeto.utils

import androidx.annotation.VisibleForTesting
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Utility class to create a coroutine with a [Job] that will start after a given delay specified by
 * [delay] milliseconds. The coroutine can be cancelled, or the delay process can be cancelled.
 */
class DelayedJob(delay: Long, action: () -> Unit) {
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Default + job)
    /**
     * launch uses the default start mode, so the delay begins at construction. Job.start on an
     * already started job returns false.
     */
    private val timer = startCoroutineTimer(delay) {
        // This coroutine is a child of the scope, not of timer, so the cancelTimer call that
        // follows does not stop action.
        scope.launch(Dispatchers.Main) {
            action()
            cancelTimer()
        }
    }

    private fun startCoroutineTimer(delayMillis: Long = 0, action: () -> Unit) =
        scope.launch(Dispatchers.IO) {
            delay(delayMillis)
            action()
            cancelTimer()
        }

    fun startTimer() {
        timer.start()
    }

    @VisibleForTesting fun cancelTimer() {
        timer.cancel()
    }
}
