package dorsano

import app.config.CurrencyFormatOptions

// The offer overview's view model and state under the names the overview screen reads them by.
fun DorsaNoOverviewViewModel.onLifecycleResume() = logScreenOpened()
val DorsaNoOverviewViewModel.effects get() = eventsFlow
fun DorsaNoOverviewViewModel.onGenericErrorRetryClick() = onRetryClicked()
/** Closing the error dialog clears the error (and the loading flag). */
fun DorsaNoOverviewViewModel.onGenericErrorCancelClick() = resetLoadingState()
fun DorsaNoOverviewViewModel.onConfirmOffer() = trackAndApplyOffer()

val DorsaNoOverViewUiState.isLoading: Boolean get() = loading

/** The price options under the names the overview passes: the subscription's currency, the amount and the user's country and locale. */
internal fun CurrencyFormatOptions(currencyCode: String?, amount: Double?, country: String?, locale: String?) =
    CurrencyFormatOptions(currency = currencyCode, number = amount, country = country, language = locale)
