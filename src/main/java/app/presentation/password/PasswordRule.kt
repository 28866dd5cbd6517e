/*
 * Defines the four password rules, each pairing a string resource for its bullet text with its
 * position in the bullet list.
 */
package app.presentation.password

import androidx.annotation.StringRes
import com.norbeto.R

enum class PasswordRule(@StringRes val messageRes: Int, val index: Int) {

    DIGIT(R.string.sw_update_password_rule_digit, 0),

    LETTER_CASE(R.string.sw_update_password_rule_uppercase, 1),

    MIN_LENGTH(R.string.sw_update_password_rule_min_length, 2),

    SPECIAL_CHARACTER(R.string.sw_update_password_rule_special_character, 3),
    ;

    companion object {
        /**
         * Lists the rules in index order, so list position matches each rule's index. Every bullet
         * starts as DEFAULT.
         */
        fun createBulletPoints(): List<BulletPointUiState> {
            return listOf(DIGIT, LETTER_CASE, MIN_LENGTH, SPECIAL_CHARACTER)
                .map {
                    BulletPointUiState(
                        bullet = it,
                    )
                }
        }
    }
}
