/*
 * Builds the change-password screen in Compose. ChangePasswordRoute reads the
 * ChangePasswordViewModel state flows and wires its setters and submit into a stateless
 * ChangePasswordScreen. That screen draws three password fields, a rule checklist and a save
 * button. Data goes down as plain parameters and user edits go back up through the setter
 * references, so the view model stays the single holder of form, validation, error and rule state.
 * API errors appear in an error popup drawn over the same content, and closing it clears them in
 * the view model.
 */
package app.presentation.password

import app.analytics6.TrackScreenViewEvent
import app.account.password.ChangePasswordAnalyticsEvents
import app.ui.theme.Colors
import app.ui.theme.Dimensions
import app.ui.theme.Typography
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.material.Text
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norbeto.R
import ui.components.ScaffoldWithTopAppBar
import app.ui.buttons.BottomButton
import ui.textfield.customOutlineTextField
import popup.PopupMessage
import popup.PopupVariant

/**
 * Connects the view model to the screen and to navigation. The two navigation lambdas are only
 * invoked: onNavigateBackToAccount is handed to submit, and onNavigateBackHandler runs from the
 * top bar's back action.
 */
@Composable
fun ChangePasswordRoute(
    viewModel: ChangePasswordViewModel = hiltViewModel(),
    onNavigateBackToAccount: () -> Unit,
    onNavigateBackHandler: () -> Unit
) {
    // Each flow is collected only while the lifecycle is at least STARTED, and any new emission
    // recomposes the route with the latest value.
    val formState by viewModel.passwordFlow.collectAsStateWithLifecycle()
    val errorState by viewModel.validationFlow.collectAsStateWithLifecycle()
    val apiError by viewModel.errorFlow.collectAsStateWithLifecycle()
    val bulletPoints by viewModel.rules.collectAsStateWithLifecycle()

    // The interaction object is used only inside the save callback, where onPrimaryAction fires
    // before submit, so the tap is logged even if submission later fails.
    val analyticsInteraction = ChangePasswordAnalyticsEvents.createInteractionInstance()
    // Reports a screen view under the fixed name change_password_screen.
    TrackScreenViewEvent("change_password_screen")

    // The title is hidden and the bar is not sticky. canSubmit and isLoading are read through
    // .value inside the content lambda rather than collected like the flows above. The popup comes
    // after the screen in the same content, so it is drawn on top of it.
    ScaffoldWithTopAppBar(
        isSticky = false,
        topBarHeight = Dimensions.size10,
        titleResId = R.string.account_settings_change_password_toolbar_title,
        showTitle = false,
        content = { padding ->
            ChangePasswordScreen(
                paddingValues = padding,
                formState = formState,
                errorState = errorState,
                bulletPointList = bulletPoints,
                inputsValid = viewModel.canSubmit.value,
                isLoading = viewModel.isLoading.value,
                onSaveButtonClicked = {
                    analyticsInteraction.onPrimaryAction()
                    viewModel.submit(onNavigateBackToAccount)
                },
                onChangedOldPassword = viewModel::setCurrentPassword,
                onChangedNewPassword = viewModel::setNewPassword,
                onChangedConfirmPassword = viewModel::setConfirmPassword
            )

            PopupMessage(
                messageRes = apiError?.messageResId,
                visible = apiError != null,
                onClose = viewModel::clearErrors,
                variant = PopupVariant.ERROR
            )
        },
        onNavigateBack = { onNavigateBackHandler() }
    )
}

/**
 * Holds no state of its own: everything shown comes from the parameters, and every edit or tap is
 * passed back through the callbacks, so it can be previewed or tested without a view model.
 */
@Composable
fun ChangePasswordScreen(
    paddingValues: PaddingValues,
    formState: PasswordFormUiState,
    errorState: ErrorUiState,
    bulletPointList: List<BulletPointUiState>,
    inputsValid: Boolean,
    isLoading: Boolean,
    onSaveButtonClicked: () -> Unit,
    onChangedOldPassword: (String) -> Unit,
    onChangedNewPassword: (String) -> Unit,
    onChangedConfirmPassword: (String) -> Unit
) {
    // One focus manager serves the Next action of all three fields and the save button's click.
    val focusManager = LocalFocusManager.current

    // SpaceBetween pins the fields and rules to the top and the button to the bottom. Only the
    // scaffold's bottom inset is applied here; the top spacing comes from the inner column's
    // padding.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = Dimensions.size12,
                end = Dimensions.size12,
                bottom = paddingValues.calculateBottomPadding()
            ),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Dimensions.size12),
        ) {
            // The current-password field never shows an error state or supporting text, whatever
            // errorState holds. Only the new and confirm fields report validation results.
            customOutlineTextField(
                text = formState.oldPassword,
                label = stringResource(id = R.string.account_settings_old_password_label),
                onValueChange = onChangedOldPassword,
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Next,
                keyboardActions = KeyboardActions(
                    onNext = { focusManager.moveFocus(FocusDirection.Next) }
                ),
                isError = false,
                supportingText = null
            )
            Spacer(modifier = Modifier.size(Dimensions.size10))
            // Shows an error when errorState.newPassword is non-null and uses that error's
            // messageResId as the supporting text. A null error clears both the error state and
            // the text.
            customOutlineTextField(
                text = formState.newPassword,
                label = stringResource(id = R.string.account_settings_new_password_label),
                onValueChange = onChangedNewPassword,
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Next,
                isError = errorState.newPassword != null,
                supportingText = errorState.newPassword?.messageResId,
                keyboardActions = KeyboardActions(
                    onNext = { focusManager.moveFocus(FocusDirection.Next) }
                )
            )
            Spacer(modifier = Modifier.size(Dimensions.size10))
            // Follows the same error rule as the new-password field, but reads
            // errorState.confirmPassword, so a mismatch message shows only under this field.
            customOutlineTextField(
                text = formState.confirmPassword,
                label = stringResource(id = R.string.account_settings_confirm_password_label),
                onValueChange = onChangedConfirmPassword,
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Next,
                isError = errorState.confirmPassword != null,
                supportingText = errorState.confirmPassword?.messageResId,
                keyboardActions = KeyboardActions(
                    onNext = { focusManager.moveFocus(FocusDirection.Next) }
                )
            )
            // The large top padding separates the rules heading from the input fields above it.
            Text(
                text = stringResource(R.string.account_settings_password_rules_label),
                modifier = Modifier.padding(top = Dimensions.size60, bottom = Dimensions.size10),
                style = Typography.mediumTypography.body1.copy(
                    fontWeight = FontWeight.Bold
                )
            )

            // Renders the rules the view model supplies, in list order.
            BulletPointList(bulletPoints = bulletPointList)
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = Dimensions.size12)
        ) {
            // The button stays disabled until inputsValid is true, and isLoading is passed through
            // unchanged. On click, focus is cleared from the text fields before the save callback
            // runs.
            BottomButton(
                isLoading = isLoading,
                isEnabled = inputsValid,
                text = stringResource(R.string.account_settings_save_button),
                onClick = {
                    focusManager.clearFocus()
                    onSaveButtonClicked()
                }
            )
        }
    }
}

/**
 * Draws one row per rule, each with an icon and a label colored by that rule's BulletValue.
 */
@Composable
private fun BulletPointList(
    bulletPoints: List<BulletPointUiState>
) {
    // The index reads the same element as bulletPoint. It is used only to pick the state once the
    // size check below passes.
    bulletPoints.forEachIndexed { index, bulletPoint ->
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Rule states are only shown once all four rules are present.
            val state = if (bulletPoints.size == 4) {
                // With four rules, each row shows its own value. With three rules, every row falls
                // back to DEFAULT, even those marked VALID.
                bulletPoints[index].value
            } else {
                BulletValue.DEFAULT
            }
            // DEFAULT and INVALID share the cross icon and differ only by tint: DEFAULT is
            // untinted, INVALID uses color12. VALID switches to the check icon tinted color25.
            when (state) {
                BulletValue.DEFAULT -> Image(
                    modifier = Modifier,
                    painter = painterResource(id = R.drawable.ic_check_circle_cross),
                    contentDescription = ""
                )
                BulletValue.VALID -> Image(
                    modifier = Modifier,
                    painter = painterResource(id = R.drawable.ic_check),
                    contentDescription = "",
                    colorFilter = ColorFilter.tint(color = Colors.color25)
                )
                BulletValue.INVALID -> Image(
                    modifier = Modifier,
                    painter = painterResource(id = R.drawable.ic_check_circle_cross),
                    contentDescription = "",
                    colorFilter = ColorFilter.tint(color = Colors.color12)
                )
            }
            // The label color matches the icon tint for VALID and INVALID. DEFAULT uses color01
            // while its icon stays untinted.
            val color = when (state) {
                BulletValue.DEFAULT -> Colors.color01
                BulletValue.VALID -> Colors.color25
                BulletValue.INVALID -> Colors.color12
            }
            // The label text always comes from the rule's messageRes, whatever its state. Only the
            // color changes.
            Text(
                modifier = Modifier.padding(
                    start = Dimensions.size10
                ),
                text = stringResource(id = bulletPoint.bullet.messageRes),
                style = Typography.mediumTypography.body1.copy(
                    color = color
                )
            )
        }
    }
}
