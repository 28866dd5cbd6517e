/*
 * Models the language-loading state: still loading, failed, or loaded with the supported languages
 * and the user.
 */
package app.language

import com.norbeto.data.models.User

sealed interface LanguageResult {
    object Loading : LanguageResult
    object Error : LanguageResult
    data class Success(
        val supportedLanguages: List<Language>,
        val user: User
    ) : LanguageResult
}
