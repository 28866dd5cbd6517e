/*
 * Drives a change-password form. The three setters write into one PasswordFormUiState flow. While
 * something collects rules, each change runs through ValidationFlow and ValidationCollector, which
 * rebuild the four rule bullets, write per-field errors into validationFlow and set canSubmit.
 * submit sends the current form through ChangePasswordUseCase and maps its Loading, Success and
 * Error results onto isLoading, the callback and errorFlow. Local validation errors and use-case
 * errors live in separate flows, and only clearErrors resets the use-case error.
 */
package app.presentation.password

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.RequestResult
import com.norbeto.data.usecases.changepassword.ChangePasswordError
import com.norbeto.data.usecases.changepassword.ChangePasswordUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class ChangePasswordViewModel(
    private val changePasswordUseCase: ChangePasswordUseCase,
) : ViewModel() {

    /**
     * Holds the three typed fields. Each setter replaces the whole value with a copy, so every
     * edit reaches the validation pipeline as a complete form.
     */
    private val passwordMutableFlow = MutableStateFlow(value = PasswordFormUiState())
    val passwordFlow = passwordMutableFlow.asStateFlow()

    /**
     * Holds per-field local validation errors, written only from ValidationCollector. A field
     * keeps its last value until a later validation pass overwrites it.
     */
    private val passwordErrorMutableFlow = MutableStateFlow(value = ErrorUiState())
    val validationFlow = passwordErrorMutableFlow.asStateFlow()

    /**
     * Holds the error from the last failed change-password request, or null. It is set in
     * changePassword and cleared only by clearErrors.
     */
    private val errorMutableFlow = MutableStateFlow<PasswordInput?>(null)
    val errorFlow = errorMutableFlow.asStateFlow()

    /**
     * This Compose state is set on every validation pass. It is true only when the old password is
     * non-empty, the new one passes all four rules and it equals the confirmation.
     */
    var canSubmit = mutableStateOf(false)

    /**
     * True from the use case's Loading result until a Success or Error result arrives.
     */
    var isLoading = mutableStateOf(false)

    /**
     * Because stateIn starts the cold pipeline only on demand, validation, validationFlow and
     * canSubmit update only while something collects rules. Upstream stops 5000 ms after the last
     * subscriber leaves. Until the first pass, all bullets are DEFAULT.
     */
    val rules = ValidationFlow(
        flow = passwordFlow,
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = PasswordRule.createBulletPoints(),
    )

    fun setConfirmPassword(password: String) {
        passwordMutableFlow.value = passwordMutableFlow.value.copy(confirmPassword = password)
    }

    fun setNewPassword(password: String) {
        passwordMutableFlow.value = passwordMutableFlow.value.copy(newPassword = password)
    }

    fun setCurrentPassword(password: String) {
        passwordMutableFlow.value = passwordMutableFlow.value.copy(oldPassword = password)
    }

    fun clearErrors() {
        errorMutableFlow.update { null }
    }

    /**
     * Starts a request with the form as it is now. cb runs on each Success result.
     */
    fun submit(
        cb: () -> Unit,
    ) {
        changePassword(cb = cb)
    }

    // Recomputes the rule bullet points and the field errors for every form change.
    private inner class ValidationCollector(
        private val collector: FlowCollector<List<BulletPointUiState>>,
    ) : FlowCollector<PasswordFormUiState> {
        /**
         * Example: the new password Abc1! has five characters, so it is checked. It has a digit,
         * both cases and !, but 5 < MIN_PASSWORD_LENGTH, so MIN_LENGTH goes INVALID, the other
         * three bullets go VALID, the newPassword error is INVALID and canSubmit is false.
         */
        override suspend fun emit(value: PasswordFormUiState) {
            // Only these eight characters count as special, so a password whose only symbol is ?
            // or - fails SPECIAL_CHARACTER.
            val specialCharacters = arrayOf("!", "@", "#", "$", "%", "^", "&", "*")

            val oldEmpty = value.oldPassword.isEmpty()

            val minLength = value.newPassword.length >= MIN_PASSWORD_LENGTH
            val hasDigit = value.newPassword.any { it.isDigit() }
            val hasUpper = value.newPassword.any { it.isUpperCase() }
            val hasLower = value.newPassword.any { it.isLowerCase() }
            val hasSpecial = value.newPassword.any { it.toString() in specialCharacters }
            val newPasswordMatchesConfirmPassword = value.newPassword == value.confirmPassword

            // Below four characters nothing is checked. Bullets emit as DEFAULT, field errors keep
            // their last values and canSubmit is false.
            val newPasswordReadyForValidation = value.newPassword.length >= 4
            val confirmPasswordReadyForValidation = value.confirmPassword.length >= 4

            // Combines the four rule checks. The newPassword error is cleared only when this is
            // true, and it also gates canSubmit.
            val allRulesPass = minLength && hasDigit && hasUpper && hasLower && hasSpecial

            // Builds a fresh all-DEFAULT list on every pass, so no bullet state carries over from
            // the previous form value.
            val bulletPoints = PasswordRule
                .createBulletPoints()
                .toMutableList()
            var emittedBulletPoints: List<BulletPointUiState> = bulletPoints

            if (newPasswordReadyForValidation) {
                if (!minLength) {
                    setRuleInvalid(bulletPoints, PasswordRule.MIN_LENGTH)
                    passwordErrorMutableFlow.update { it.copy(newPassword = PasswordInput.INVALID) }
                } else {
                    setRuleValid(bulletPoints, PasswordRule.MIN_LENGTH)
                }

                if (!hasDigit) {
                    setRuleInvalid(bulletPoints, PasswordRule.DIGIT)
                    passwordErrorMutableFlow.update { it.copy(newPassword = PasswordInput.INVALID) }
                } else {
                    setRuleValid(bulletPoints, PasswordRule.DIGIT)
                }

                // Upper and lower case share one bullet: Abc passes, while abc and ABC fail it.
                if (hasUpper && hasLower) {
                    setRuleValid(bulletPoints, PasswordRule.LETTER_CASE)
                } else {
                    setRuleInvalid(bulletPoints, PasswordRule.LETTER_CASE)
                    passwordErrorMutableFlow.update { it.copy(newPassword = PasswordInput.INVALID) }
                }

                if (!hasSpecial) {
                    setRuleInvalid(bulletPoints, PasswordRule.SPECIAL_CHARACTER)
                    passwordErrorMutableFlow.update { it.copy(newPassword = PasswordInput.INVALID) }
                } else {
                    setRuleValid(bulletPoints, PasswordRule.SPECIAL_CHARACTER)
                }

                // Clears an error left from an earlier pass. When any rule fails, the checks above
                // have just set it to INVALID instead.
                if (allRulesPass) {
                    passwordErrorMutableFlow.update { it.copy(newPassword = null) }
                }

                // A mismatch is flagged only once the confirmation has four or more characters. A
                // shorter or matching confirmation clears the confirmPassword error.
                if (!newPasswordMatchesConfirmPassword && confirmPasswordReadyForValidation) {
                    passwordErrorMutableFlow.update { it.copy(confirmPassword = PasswordInput.NOT_MUCH) }
                } else {
                    passwordErrorMutableFlow.update { it.copy(confirmPassword = null) }
                }

                // When the form is submittable, all field errors are replaced by a fresh
                // ErrorUiState, overriding the updates made just above.
                if (!oldEmpty && allRulesPass && newPasswordMatchesConfirmPassword) {
                    canSubmit.value = true
                    passwordErrorMutableFlow.update { ErrorUiState() }
                } else {
                    canSubmit.value = false
                }

                // Emits a read-only copy rather than the working mutable list.
                emittedBulletPoints = bulletPoints.toList()
            } else {
                canSubmit.value = false
            }

            // Emits on every pass, including the all-DEFAULT list for short input, so the rule
            // display follows each form change.
            collector.emit(emittedBulletPoints)
        }
    }

    private fun changePassword(cb: () -> Unit): Job {
        // The form is read once at call time, so edits made while the request runs do not change
        // what is sent.
        val password = passwordFlow.value
        // Each call launches a separate collection in viewModelScope, which is cancelled when the
        // ViewModel is cleared.
        return changePasswordUseCase(
            oldPassword = password.oldPassword,
            newPassword = password.newPassword,
            confirmPassword = password.confirmPassword,
        ).onEach { result: RequestResult<Unit> ->
            when (result) {
                is RequestResult.Loading -> {
                    isLoading.value = true
                }

                is RequestResult.Success -> {
                    isLoading.value = false
                    cb()
                }

                is RequestResult.Error -> {
                    // Known use-case errors map to specific PasswordInput values, and any other
                    // throwable becomes GENERAL.
                    val errorType = when (result.throwable) {
                        is ChangePasswordError.PasswordMismatch -> PasswordInput.MISMATCH
                        is ChangePasswordError.PasswordRequiresDigit -> PasswordInput.REQUIRE_DIGIT
                        is ChangePasswordError.PasswordRequiresUpper -> PasswordInput.REQUIRE_UPPER
                        is ChangePasswordError.PasswordRequiresLower -> PasswordInput.REQUIRE_LOWER
                        is ChangePasswordError.PasswordRequiresSpecialCharacter -> PasswordInput.REQUIRE_SPECIAL_CHARACTER
                        else -> PasswordInput.GENERAL
                    }
                    isLoading.value = false
                    errorMutableFlow.update { errorType }
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * rule.index must equal the rule's position in the list from createBulletPoints, or the wrong
     * bullet is updated. The same holds for setRuleValid.
     */
    private fun setRuleInvalid(bulletPoints: MutableList<BulletPointUiState>, rule: PasswordRule) {
        bulletPoints[rule.index] = bulletPoints[rule.index].copy(value = BulletValue.INVALID)
    }

    private fun setRuleValid(bulletPoints: MutableList<BulletPointUiState>, rule: PasswordRule) {
        bulletPoints[rule.index] = bulletPoints[rule.index].copy(value = BulletValue.VALID)
    }

    /**
     * Each collection subscribes to the form flow and pushes every form value through a new
     * ValidationCollector that wraps the downstream collector.
     */
    private inner class ValidationFlow(
        private val flow: Flow<PasswordFormUiState>,
    ) : Flow<List<BulletPointUiState>> {
        override suspend fun collect(collector: FlowCollector<List<BulletPointUiState>>) {
            flow.collect(ValidationCollector(collector))
        }
    }

    companion object {
        /**
         * Sets the length needed for the MIN_LENGTH bullet. The four-character gate for starting
         * validation is separate.
         */
        const val MIN_PASSWORD_LENGTH = 8
    }
}
