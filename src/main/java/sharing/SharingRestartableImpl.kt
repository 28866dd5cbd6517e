/*
 * Wraps a SharingStarted strategy so callers can send extra sharing commands. command merges the
 * manual commands with the wrapped strategy's own, so a sharing operator using it reacts to both.
 * Equality depends only on the wrapped strategy.
 */
package sharing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.merge

internal class SharingRestartableImpl(
    private val sharingStarted: SharingStarted
) : SharingRestartable {
    /**
     * With no replay, commands sent while nothing collects command() are lost; a capacity of two
     * lets a restart's pair queue without suspending.
     */
    private val replayBuffer = MutableSharedFlow<SharingCommand>(
        extraBufferCapacity = 2
    )

    // Stops sharing with a cleared replay cache, then starts it again
    override fun restart() {
        replayBuffer.tryEmit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
        // The reset must come first, so the restarted upstream begins from a cleared cache rather
        // than the old value.
        replayBuffer.tryEmit(SharingCommand.START)
    }

    // Stops sharing until the wrapped strategy starts it again
    override fun stop() {
        replayBuffer.tryEmit(SharingCommand.STOP)
    }

    override fun command(
        subscriptionCount: StateFlow<Int>
    ): Flow<SharingCommand> = merge(
        replayBuffer,
        sharingStarted.command(subscriptionCount)
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Wrappers around equal strategies are equal, even though their manual command flows
        // differ.
        if (other !is SharingRestartableImpl) return false

        if (sharingStarted != other.sharingStarted) return false

        return true
    }

    override fun hashCode(): Int {
        return sharingStarted.hashCode()
    }

    override fun toString(): String {
        return "SharingRestartableImpl(sharingStarted=$sharingStarted)"
    }
}
