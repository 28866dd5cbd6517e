/*
 * Shows a notification settings screen where the user picks a language from a Spinner and saves
 * it. The route collects the view model's UI state in a lifecycle-aware way and shows only a
 * progress indicator while that state is Loading. Otherwise it passes the state, the selected
 * index and the callbacks down to the stateless screen composable. A save click logs an analytics
 * event first, then asks the view model to save and gives it the back-to-account navigation to
 * run.
 */
package com.norbeto.presentation.ui.account.notification_settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.norbeto.R
import com.norbeto.analytics.account.notification.AnalyticsEditNotificationDispatcher
import com.norbeto.common.analytics.TrackScreenViewEvent
import com.norbeto.presentation.components.ScaffoldWithTopAppBar
import com.norbeto.presentation.components.Spinner
import com.norbeto.presentation.components.buttons.BottomButton
import com.norbeto.presentation.theme.Palette

/**
 * The model defaults to a Hilt-provided instance. onNavigateBackHandler drives the top bar's back
 * action, while onNavigateBackToAccount is only handed to the save flow.
 */
@Composable
fun NotificationSettingsRoute(
    model: NotificationSettingsViewModel = hiltViewModel(),
    onNavigateBackToAccount: () -> Unit,
    onNavigateBackHandler: () -> Unit
) {
    val notificationUiState by model.notificationUiState.collectAsStateWithLifecycle()

    // Only the save click handler below uses this, to log the save before the view model is
    // called.
    val analyticsHelper = AnalyticsEditNotificationDispatcher.createInteractionInstance()

    TrackScreenViewEvent(screenName = "notifications_screen")

    ScaffoldWithTopAppBar(
        enableDefaultScreenPadding = false,
        topBarPadding = 20.dp,
        subTitlePadding = 20.dp,
        title = R.string.notification_settings_title,
        showSubTitle = false,
        onNavigateBack = onNavigateBackHandler
    ) {
        // While loading, a centered 60 dp indicator is drawn and the early return skips the
        // settings screen, so the Spinner never receives a Loading state.
        if (notificationUiState == NotificationUiState.Loading) {
            Column(
                modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CircularProgressIndicator(
                    Modifier.size(60.dp),
                    color = Palette.swapBlue
                )
            }
            // This returns from the scaffold's content lambda only, not from the route.
            return@ScaffoldWithTopAppBar
        }

        // The scaffold's content padding arrives as it, and the screen applies only its bottom
        // part.
        NotificationSettingsScreen(
            paddingValues = it,
            onSaveButtonClicked = {
                analyticsHelper.logSaveEditNotification()
                model.onSaveNotificationSettings(
                    onNavigateBackToAccount = {
                        onNavigateBackToAccount()
                    }
                )
            },
            isLoading = model.loading,
            notificationUiState = notificationUiState,
            selectedIndex = model.selectedIndex,
            updateIndex = model::updateIndex
        )
    }
}

/**
 * Reads no view model itself, so every value and action comes in through parameters; the nullable
 * selectedIndex is passed unchanged to the Spinner.
 */
@Composable
fun NotificationSettingsScreen(
    paddingValues: PaddingValues,
    onSaveButtonClicked: () -> Unit,
    isLoading: Boolean,
    notificationUiState: NotificationUiState,
    selectedIndex: Int?,
    updateIndex: (Int) -> Unit
) {
    // SpaceBetween pins the language column to the top and the save button to the bottom. The
    // sides get a fixed 24 dp, while the bottom padding comes from the scaffold.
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
            // Every state other than Success yields an empty list, leaving the Spinner with no
            // options. For example, a Success holding two supported languages gives two entries,
            // each converted by SupportedLanguage.toLanguageInNativeLanguage.
            val items = if (notificationUiState is NotificationUiState.Success) {
                notificationUiState.supportedLanguage
                    .map { SupportedLanguage.toLanguageInNativeLanguage(it) }
            } else {
                emptyList()
            }
            Spinner(
                values = items,
                selectedIndex = selectedIndex,
                onChange = updateIndex,
                label = {
                    androidx.compose.material3.Icon(
                        ImageVector.vectorResource(R.drawable.ic_swap_email_notification),
                        contentDescription = null,
                        tint = Color.Unspecified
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
            // The button's loading flag comes from model.loading. This is separate from the
            // Loading UI state that the route handles before this screen is drawn.
            BottomButton(
                loading = isLoading,
                onClick = onSaveButtonClicked,
                text = stringResource(R.string.notification_settings_confirm_button)
            )
        }
    }
}
