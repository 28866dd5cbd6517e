/*
 * Holds the raw text of the old, new and confirm password fields.
 */
package app.presentation.password

data class PasswordFormUiState(
    val oldPassword: String = "",
    val newPassword: String = "",
    val confirmPassword: String = "",
)
