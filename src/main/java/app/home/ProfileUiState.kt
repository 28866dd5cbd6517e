package app.home

/**
 * What the profile screen shows: loading (AccountItemState), the error screen
 * (ChangeAddressUiState) or the user's details (SuccessState).
 */
sealed interface ProfileUiState

/**
 * The user or the service cities are still loading.
 */
object AccountItemState : ProfileUiState

/**
 * Loading the user or the service cities failed; the screen offers a retry.
 */
data class ChangeAddressUiState(val error: Throwable) : ProfileUiState

/**
 * The profile change the user asked for, whose row shows a spinner while its appointments load.
 */
enum class ChangeType {
    ChangeAddress,
    GarviNo,
}
