/*
 * Runs a callback once on the main dispatcher after a delay. Constructing the object already
 * launches an IO coroutine that waits delayMillis and then hands the callback to a Main coroutine
 * in the same supervisor scope. Both coroutines cancel pendingJob when they finish.
 */
package app.config

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DelayedAction(delayMillis: Long, action: () -> Unit) {
    private val parentJob: CompletableJob = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Default + parentJob)

    private fun scheduleAction(delayMillis: Long, action: () -> Unit): Job {
        return scope.launch(Dispatchers.IO) {
            delay(delayMillis)
            action()
            this@DelayedAction.cancelJob()
        }
    }

    private fun cancelJob() {
        pendingJob.cancel()
    }

    // After the delay the action itself is run on the main dispatcher
    private val pendingJob: Job = scheduleAction(delayMillis) {
        // Launched on scope rather than inside the IO coroutine, so cancelling pendingJob right
        // afterwards does not stop this callback.
        scope.launch(Dispatchers.Main) {
            action()
            cancelJob()
        }
    }

    fun start() {
        pendingJob.start()
    }
}
