package app.prilalio

import androidx.compose.runtime.Composable
import t.e_2

class SubscriptionBlockContent(
    private val card: PrilaLioCard,
    private val bannersState: HomeBannersUiState,
    private val onClick: () -> Unit,
) {
    @Composable
    fun e_2.renderBlock() {
        // Only imageLabelState is read from bannersState. No other banner field reaches the card.
        SubscriptionBikeCard(
            card,
            bannersState.imageLabelState,
            onClick,
        )
    }
}
