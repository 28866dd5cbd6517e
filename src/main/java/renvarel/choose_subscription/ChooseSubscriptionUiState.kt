/*
 * Screen state: still loading, nothing to show, or loaded data to render.
 */
package renvarel.choose_subscription

sealed interface ChooseSubscriptionUiState {
    object Loading : ChooseSubscriptionUiState
    object Empty : ChooseSubscriptionUiState
    data class Success(val data: ChooseSubscriptionUiData) : ChooseSubscriptionUiState
}
