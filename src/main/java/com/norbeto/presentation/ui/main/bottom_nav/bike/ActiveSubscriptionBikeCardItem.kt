/*
 * Passes the card and image label state unchanged to SubscriptionBikeCard, and can only be called
 * within an AnimatedVisibilityScope.
 */
package com.norbeto.presentation.ui.main.bottom_nav.bike

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

@Composable
private fun AnimatedVisibilityScope.ActiveSubscriptionBikeCardItem(
    card: PrilaLioCard,
    imageLabelState: ImageLabelState,
) {
    SubscriptionBikeCard(
        card = card,
        state = imageLabelState,
    )
}
