package app.config

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

@Composable
fun DisposableLifecycleEffect(
    onResume: () -> Unit = {},
    onStart: () -> Unit = {},
    onPause: () -> Unit = {},
    onStop: () -> Unit = {},
    onCreate: () -> Unit = {},
) {
    val current = LocalLifecycleOwner.current
    // Resume and start callbacks are read through state so the observer always calls the latest ones
    val currentOnResume by rememberUpdatedState(onResume)
    val currentOnStart by rememberUpdatedState(onStart)
    // Keyed on the owner, so the observer is re-registered when the owner changes and removed on
    // dispose.
    DisposableEffect(current) {
        val lifecycleEventObserver = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                currentOnResume()
            }

            if (event == Lifecycle.Event.ON_START) {
                currentOnStart()
            }

            // Pause and stop use the lambdas captured when the effect started; newer ones are seen
            // only after the owner changes.
            if (event == Lifecycle.Event.ON_PAUSE) {
                onPause()
            }

            if (event == Lifecycle.Event.ON_STOP) {
                onStop()
            }

            // Replayed at once to a new observer, so this runs once when the screen is first shown.
            if (event == Lifecycle.Event.ON_CREATE) {
                onCreate()
            }
        }

        // A new observer is replayed events up to the current state, so start and resume fire at
        // once if already reached.
        current.lifecycle.addObserver(lifecycleEventObserver)
        onDispose {
            current.lifecycle.removeObserver(lifecycleEventObserver)
        }
    }
}
