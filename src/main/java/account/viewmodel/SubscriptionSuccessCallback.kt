/*
 * Passes a Boolean result to onSuccess along with the user's country code, but only while uiState
 * holds Success.
 */
package account.viewmodel

import account.viewmodel.SubscriptionDetailsState.Success
import androidx.compose.runtime.State

internal class SwapAccountListItemsSubscriptionSuccessCallback(private val onSuccess: (Boolean, String) -> Unit, private val uiState: State<SubscriptionDetailsState>) : (Boolean) -> Unit {
    override fun invoke(status: Boolean) {
        // In any other state the result is dropped without a call, and a null country code is
        // passed on as an empty string.
        val successState = uiState.value as? Success ?: return
        onSuccess(status, successState.userCountryCode.orEmpty())
    }
}
