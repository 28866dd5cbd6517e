/*
 * Renders a SubscriptionBikeCard from the card, the banner state's imageLabelState and the click
 * callback. The AnimatedVisibilityScope receiver is not used in the body.
 */
package app.prilalio

import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedVisibilityScope

class SubscriptionBlockContent(
    private val card: PrilaLioCard,
    private val bannersState: HomeBannersUiState,
    private val onClick: () -> Unit,
) {
    @Composable
    fun AnimatedVisibilityScope.renderBlock() {
        SubscriptionBikeCard(
            card,
            bannersState.imageLabelState,
            onClick,
        )
    }
}
