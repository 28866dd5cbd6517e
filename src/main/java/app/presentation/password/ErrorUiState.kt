package app.presentation.password

import androidx.annotation.StringRes
import com.norbeto.R

/**
 * Both fields default to null, so a fresh state carries no field errors.
 */
data class ErrorUiState(
    val newPassword: PasswordInput? = null,
    val confirmPassword: PasswordInput? = null,
)

/**
 * What is wrong with a password field or with the change request, with the message shown for it.
 */
enum class PasswordInput(@StringRes val messageResId: Int) {
    INVALID(R.string.change_password_error_fails_criteria),
    NOT_MUCH(R.string.change_password_error_repeat_password),
    MISMATCH(R.string.change_password_error_code_passwordmismatch),
    REQUIRE_DIGIT(R.string.change_password_error_code_passwordrequiresdigit),
    REQUIRE_UPPER(R.string.change_password_error_code_passwordrequiresupper),
    REQUIRE_LOWER(R.string.change_password_error_code_passwordrequireslower),
    REQUIRE_SPECIAL_CHARACTER(R.string.change_password_error_code_passwordrequiresnonalphanumeric),
    GENERAL(R.string.change_password_error_general),
}
