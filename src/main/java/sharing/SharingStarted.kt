package sharing

import kotlinx.coroutines.flow.SharingStarted

/**
 * A sharing strategy that can also be told to stop, clear its replay cache and start again.
 */
interface SharingRestartable : SharingStarted {
    fun restart()

    fun stop()
}

/**
 * Each call creates its own command buffer. Restarting one sharing never affects another.
 */
fun SharingStarted.createSharing(): SharingRestartable = SharingRestartableImpl(this)
