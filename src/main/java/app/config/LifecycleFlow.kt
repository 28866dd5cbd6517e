/*
 * Collects a flow in the owner's lifecycleScope and passes each value to a callback only while the
 * lifecycle is at least STARTED.
 */
package app.config

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

fun <T> Flow<T>.collectWithLifecycle(
    lifecycleOwner: LifecycleOwner,
    onCollected: (t: T) -> Unit
) {
    lifecycleOwner.lifecycleScope
        .launch {
            // flowWithLifecycle stops collecting upstream when the owner stops and starts again
            // when it starts; the scope cancels everything on destroy.
            this@collectWithLifecycle.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect(CallbackCollector(onCollected))
        }
}
