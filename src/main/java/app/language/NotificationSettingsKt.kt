/*
 * Renders the language picker screen. The route collects the view model's state and shows a
 * progress indicator while that state is LanguageResult.Error; any other state renders the picker
 * form. The form lists display names in the same order as the view model's supported languages, so
 * the spinner's index can be used directly as an index into that list. Picking an entry writes the
 * index back through updateIndex. The save button asks the view model to persist the choice, and
 * navigation back happens only after the edit reports success.
 */
package app.language

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.analytics6.TrackScreenViewEvent
import analytics.notification.AnalyticsEditNotificationDispatcher
import app.ui.theme.Colors
import app.ui.buttons.BottomButton
import com.norbeto.R
import ui.components.Spinner
import ui.components.scaffoldWithTopAppBar

@Composable
fun NotificationSettingsRoute(
    viewModel: NotificationSettingsViewModel = hiltViewModel(),
    onNavigateBackToAccount: () -> Unit,
    onNavigateBackHandler: () -> Unit
) {
    // Collection pauses while the lifecycle is below STARTED. The view model's
    // WhileSubscribed(5000) then stops the upstream user flow five seconds later.
    val uiState = viewModel.getUiState().collectAsStateWithLifecycle()
    // Used only to record a click event when the save button is pressed.
    val analytics = AnalyticsEditNotificationDispatcher.createInteractionInstance()

    TrackScreenViewEvent(
        screenName = "notifications_screen"
    )

    // The back handler is passed straight through. The scaffold hands its content padding to the
    // lambda below as it.
    scaffoldWithTopAppBar(
        showBottomBar = false,
        horizontalPadding = 20.dp,
        verticalPadding = 20.dp,
        titleRes = R.string.notification_settings_title,
        showCloseButton = false,
        onNavigateBackHandler = { onNavigateBackHandler() }
    ) {
        // LanguageResult.Error is the flow's initial value, so the indicator shows until another
        // state arrives. isSaving() and getSelectedIndex() read Compose state during composition,
        // so this block recomposes when a save starts or ends or when the selection changes.
        when (uiState.value) {
            LanguageResult.Error -> Column(
                modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(60.dp),
                    color = Colors.primary
                )
            }
            else -> NotificationSettingsScreen(
                paddingValues = it,
                onSaveButtonClicked = {
                    analytics.trackCloseClick()
                    viewModel.saveAndNavigateBack(onNavigateBackToAccount)
                },
                isSaving = viewModel.isSaving(),
                notificationUiState = uiState.value,
                selectedIndex = viewModel.getSelectedIndex(),
                updateIndex = viewModel::updateIndex
            )
        }
    }
}

/**
 * Keeps no state of its own: the selection and the saving flag come from the caller, and every
 * change goes back through updateIndex or onSaveButtonClicked. selectedIndex is null before the
 * view model has preselected the stored language.
 */
@Composable
fun NotificationSettingsScreen(
    paddingValues: PaddingValues,
    onSaveButtonClicked: () -> Unit,
    isSaving: Boolean,
    notificationUiState: LanguageResult,
    selectedIndex: Int?,
    updateIndex: (index: Int) -> Unit
) {
    // SpaceBetween keeps the picker at the top and the save button at the bottom. Only the bottom
    // value of the scaffold's padding is applied here.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = 24.dp,
                end = 24.dp,
                bottom = paddingValues.calculateBottomPadding()
            ),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Names are mapped in the same order as supportedLanguages, so index i in the spinner
            // is index i in the list the view model saves from. For example, with three supported
            // languages, choosing the second entry passes 1 to updateIndex. Any non-Success state
            // yields an empty list.
            val languageList = when (notificationUiState) {
                is LanguageResult.Success -> notificationUiState.supportedLanguages.map { Language.getDisplayName(it) }
                else -> listOf()
            }
            Spinner(
                spinnerData = languageList,
                index = selectedIndex,
                updateIndex = updateIndex,
                labelContent = {
                    Text(
                        text = "Choose Language",
                        style = MaterialTheme.typography.bodyMedium.copy(color = Colors.color07)
                    )
                }
            )
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // isLoading follows the view model's saving flag. That flag is true from the edit
            // request's Loading emission until its Success or Error.
            BottomButton(
                text = stringResource(R.string.account_language_save_button),
                isLoading = isSaving,
                onClick = onSaveButtonClicked
            )
        }
    }
}
