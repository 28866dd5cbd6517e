package app.presentation.password

/**
 * One rule line. Its value stays DEFAULT until the new password reaches four characters.
 */
data class BulletPointUiState(
    val bullet: PasswordRule,
    val value: BulletValue = BulletValue.DEFAULT,
)
