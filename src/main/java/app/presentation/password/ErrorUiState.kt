package app.presentation.password

/**
 * Both fields default to null, so a fresh state carries no field errors.
 */
internal data class ErrorUiState(
    val newPassword: PasswordInput? = null,
    val confirmPassword: PasswordInput? = null,
)
