/*
 * An interaction source that shows no interactions. Its flow is empty and emitted interactions are
 * thrown away, so press, hover and focus indications have nothing to show. tryEmit still returns
 * true, so callers see each emit as successful.
 */
package com.norbeto.presentation.components.tabs

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class DisabledInteractionSource : MutableInteractionSource {
    override val interactions: Flow<Interaction> = emptyFlow()

    override suspend fun emit(interaction: Interaction) {}

    override fun tryEmit(interaction: Interaction) = true
}
