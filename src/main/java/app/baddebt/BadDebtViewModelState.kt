package app.baddebt

/**
 * Both flags start false. An Error clears loading and sets showGenericError; closing its popup clears it.
 */
data class BadDebtViewModelState (
    val loading: Boolean = false,
    val showGenericError: Boolean = false
)
