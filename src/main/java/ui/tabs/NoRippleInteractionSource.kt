/*
 * Gives tabs an interaction source that reports nothing, so no press feedback shows.
 */
package ui.tabs

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/** Interaction source that ignores all emitted interactions, so no ripple is shown. */
class NoRippleInteractionSource : MutableInteractionSource {

    private val interactionSource = MutableSharedFlow<Interaction>()

    override val interactions: Flow<Interaction>
        get() = interactionSource

    override suspend fun emit(interaction: Interaction) = Unit

    /**
     * Emits are dropped, yet tryEmit returns true as if the interaction was delivered. Nothing
     * reaches the interactions flow, which stays empty.
     */
    override fun tryEmit(interaction: Interaction): Boolean {
        return true
    }

}
