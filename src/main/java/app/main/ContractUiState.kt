/*
 * Turns NetworkMonitor.isOnline into an offline flag held as a StateFlow in the given scope.
 * rememberAppState keeps one instance per monitor and scope pair, so recompositions reuse the same
 * flow.
 */
package app.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.norbeto.data.util.NetworkMonitor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * State of the main screen that outlives single destinations: whether the device is offline.
 */
class ContractUiState(networkMonitor: NetworkMonitor, coroutineScope: CoroutineScope) {
    /**
     * Starts as false, meaning online, until the monitor emits. Collection of the monitor stops 5
     * s after the last subscriber leaves, so short gaps keep the upstream alive.
     */
    val isOffline: StateFlow<Boolean> = networkMonitor.isOnline
        .map(Boolean::not)
        .stateIn(coroutineScope, SharingStarted.WhileSubscribed(5_000), false)
}

@Composable
fun rememberAppState(
    networkMonitor: NetworkMonitor,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
): ContractUiState = remember(networkMonitor, coroutineScope) {
    ContractUiState(networkMonitor, coroutineScope)
}
