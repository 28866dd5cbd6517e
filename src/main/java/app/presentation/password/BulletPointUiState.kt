package app.presentation.password

/**
 * One rule line. Its value stays DEFAULT until the new password reaches four characters.
 */
data class BulletPointUiState(
    val bullet: PasswordRule,
    val value: BulletValue = BulletValue.DEFAULT,
)

/**
 * State of one rule line: not yet checked, met, or not met.
 */
enum class BulletValue {
    DEFAULT,
    VALID,
    INVALID,
}
