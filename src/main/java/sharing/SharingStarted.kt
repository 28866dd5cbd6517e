package sharing

import kotlinx.coroutines.flow.SharingStarted

/**
 * Each call creates its own command buffer. Restarting one sharing never affects another.
 */
fun SharingStarted.createSharing(): SharingRestartable = SharingRestartableImpl(this)
