/*
 * Holds the language picker's state by turning the current user's flow into a LanguageResult. On
 * the first successful load it preselects the user's stored language, and it tracks the picked
 * index and a saving flag as Compose state. Saving copies the user with the picked language's tag
 * and runs the edit use case, calling the navigation callback once the edit reports success.
 */
package app.language

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.RequestResult
import com.norbeto.data.models.User
import com.norbeto.data.usecases.EditUser
import com.norbeto.data.usecases.GetUser
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

class NotificationSettingsViewModel(
    getUser: GetUser,
    private val editUser: EditUser
) : ViewModel() {

    /**
     * Read by the screen to show the save button's loading state.
     */
    private val saving = mutableStateOf(false)
    /**
     * Null until the first Success preselects a language. After that it holds the spinner's index
     * into supportedLanguages.
     */
    private val selectedIndex = mutableStateOf<Int?>(null)

    /**
     * Shared as a StateFlow that starts with LanguageResult.Error. It keeps the user flow
     * collected until five seconds after the last subscriber leaves, so a short gap such as a
     * configuration change does not restart it.
     */
    private val uiState = getUser
        .getUserWithFlow()
        .map {
            when(it){
                is RequestResult.Loading -> {
                    LanguageResult.Error
                }
                is RequestResult.Error -> {
                    LanguageResult.Loading
                }
                is RequestResult.Success -> {
                    // Only the first Success emission preselects the user's stored language, so a
                    // re-emission keeps a pick that has not been saved yet.
                    val languages = Language.getAll()
                    val userLanguage = Language.fromTag(it.data.ICU)

                    if (selectedIndex.value == null) updateIndex(languages.indexOf(userLanguage))

                    LanguageResult.Success(
                        supportedLanguages = languages,
                        user = it.data
                    )
                }
            }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), LanguageResult.Error)

    /**
     * Each call launches a new collection of the edit flow in viewModelScope, which is cancelled
     * when the view model is cleared. onSuccess runs on the Success emission, after saving has
     * been reset to false.
     */
    private fun saveUser(user: User, onSuccess: () -> Unit) = editUser
        .invoke(user)
        .onEach {
            when (it) {
                is RequestResult.Loading -> saving.value = true
                is RequestResult.Success -> {
                    saving.value = false
                    onSuccess.invoke()
                }
                is RequestResult.Error -> saving.value = false
            }
        }
        .launchIn(viewModelScope)

    fun getUiState(): StateFlow<LanguageResult> = uiState
    fun isSaving(): Boolean = saving.value
    fun getSelectedIndex(): Int? = selectedIndex.value
    fun updateIndex(index: Int) { selectedIndex.value = index }

    /**
     * Does nothing, and never calls the callback, unless the state is Success and an index has
     * been selected. For example, with supportedLanguages [A, B, C] and index 2, the user is saved
     * with ICU set to C's tag.
     */
    fun saveAndNavigateBack(
        onNavigateBackToAccount: () -> Unit
    ) {

        val uiStateValue = uiState.value

        if (uiStateValue is LanguageResult.Success && getSelectedIndex() != null) {
            val languages = uiStateValue.supportedLanguages
            val selectedLanguage = languages[getSelectedIndex()!!]

            saveUser(
                user = uiStateValue.user.copy(
                    ICU = selectedLanguage.tag,
                ),
                onSuccess = onNavigateBackToAccount
            )
        }
    }
}
