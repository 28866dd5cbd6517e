/*
 * Renders a developer settings screen with two rows, each pairing an editable text field with a
 * switch, plus a confirm button, all driven by DeveloperModeViewModel. The screen collects the
 * view model's state and passes plain values down to Modes, which holds no state of its own. Every
 * keystroke and toggle goes back up through callbacks to view model methods, and the resulting new
 * state recomposes the rows. Confirm and back only invoke the caller's lambdas, so the screen
 * itself saves nothing.
 */
package com.norbeto.presentation.ui.developer_mode

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.Scaffold
import androidx.compose.material.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norbeto.R
import com.norbeto.presentation.components.CustomTopAppBar
import com.norbeto.presentation.components.buttons.CustomButton
import com.norbeto.presentation.components.textFields.CustomOutLineTextField
import com.norbeto.presentation.theme.AppTheme

/**
 * Connects the view model to the stateless Modes composable and leaves navigation to the caller
 * through the two lambdas.
 */
@Composable
fun DeveloperModeScreen(
    viewModel: DeveloperModeViewModel,
    onConfirmClick: () -> Unit,
    onBackButton: () -> Unit,
) {
    // The flow is collected only while the lifecycle is at least STARTED, and the delegate reads
    // the latest value on each recomposition.
    val viewState by viewModel.state.collectAsStateWithLifecycle()

    AppTheme {
        // The content lambda's `it` is the scaffold's PaddingValues, and only its bottom inset is
        // used, applied as equal padding on all four sides of the column.
        Scaffold(
            topBar = {
                CustomTopAppBar(
                    titleRes = R.string.menu_developer_mode,
                    isBackArrow = true,
                    isCloseButton = false,
                    isTitleCentered = true,
                    onBackPressed = onBackButton,
                )
            },
            content = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(it.calculateBottomPadding()),
                ) {
                    // The rows receive method references, so the text shown changes only when the
                    // view model writes the edited value back into its state.
                    Modes(
                        stagingBaseUrlSwitchState = viewState.stagingBaseUrlSwitchState,
                        stagingBaseUrlText = viewState.stagingBaseUrlText,
                        deploymentSlotSwitchState = viewState.deploymentSlotSwitchState,
                        deploymentSlotText = viewState.deploymentSlotText,
                        onStagingBaseUrlChange = viewModel::updateStagingBaseUrl,
                        onDeploymentSlotBaseUrlChange = viewModel::updateStagingDeploymentSlotBaseUrl,
                        onStagingBaseUrlCheckedChange = viewModel::setStagingBaseUrlChecked,
                        onDeploymentSlotBaseUrlCheckedChange = viewModel::setDeploymentSlotStagingBaseUrlChecked
                    )
                    // Kotlin accepts the unnamed Boolean arguments after named ones only because
                    // every earlier named argument sits in its own parameter position, so
                    // reordering those named arguments would stop this call from compiling.
                    CustomButton.PrimaryButtonLarge(
                        text = stringResource(R.string.swap_confirmation_button),
                        onClick = onConfirmClick,
                        modifier = Modifier.padding(top = 48.dp),
                        true,
                        false,
                        true,
                        true,
                        true,
                        shape = RoundedCornerShape(50.dp)
                    )
                }
            },
        )
    }
}

/**
 * The focus manager defaults to the composition-local one read at composition time, and a caller
 * can pass another one in. Each field's text and switch state come only from the parameters.
 */
@Composable
fun Modes(
    stagingBaseUrlSwitchState: Boolean,
    stagingBaseUrlText: String,
    deploymentSlotSwitchState: Boolean,
    deploymentSlotText: String,
    focusManager: FocusManager = LocalFocusManager.current,
    onStagingBaseUrlChange: (String) -> Unit,
    onDeploymentSlotBaseUrlChange: (String) -> Unit,
    onStagingBaseUrlCheckedChange: (Boolean) -> Unit,
    onDeploymentSlotBaseUrlCheckedChange: (Boolean) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 25.dp),
    ) {
        ConstraintLayout(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Creates two constraint references, one for the field and one for the switch, so each
            // can be positioned relative to the other.
            val (baseUrlTextRef, baseUrlSwitchBtn) = createRefs()

            // Pressing Done clears focus from the field, and the field is drawn in its error style
            // whenever the staging switch is on.
            CustomOutLineTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 48.dp)
                    .constrainAs(baseUrlTextRef) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        end.linkTo(baseUrlSwitchBtn.start, margin = 16.dp)
                        // The field spans from the parent's start to the switch's start minus a
                        // 16dp margin. For a 360dp row and a switch W dp wide, that gives 360 − W
                        // − 16 dp, and the 48dp end padding then narrows the drawn field further.
                        width = Dimension.fillToConstraints
                    },
                value = stagingBaseUrlText,
                label = stringResource(R.string.staging_url),
                onValueChange = {
                    onStagingBaseUrlChange(it)
                },
                imeAction = ImeAction.Done,
                keyboardType = KeyboardType.Text,
                keyboardActions = KeyboardActions(
                    onDone = {
                        focusManager.clearFocus()
                    },
                ),
                capitalization = KeyboardCapitalization.None,
                isError = stagingBaseUrlSwitchState,
            )

            // The switch is controlled, so flipping it only calls the callback. Unless the view
            // model updates stagingBaseUrlSwitchState, the switch returns to its old position on
            // the next recomposition.
            Switch(
                checked = stagingBaseUrlSwitchState,
                onCheckedChange = {
                    onStagingBaseUrlCheckedChange(it)
                },
                modifier = Modifier.constrainAs(baseUrlSwitchBtn) {
                    // Linking both top and bottom to the parent centers the switch vertically
                    // against the field, and it is pinned to the row's end.
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
            )
        }

        // The second row uses the same layout as the first, with a 16dp gap above it.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
        ) {
            val (deploymentSlotTextRef, deploymentSlotSwitchBtn) = createRefs()

            // The deployment slot text reaches the view model through
            // updateStagingDeploymentSlotBaseUrl. Its error styling follows
            // deploymentSlotSwitchState.
            CustomOutLineTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 48.dp)
                    .constrainAs(deploymentSlotTextRef) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        end.linkTo(deploymentSlotSwitchBtn.start, margin = 16.dp)
                        width = Dimension.fillToConstraints
                    },
                value = deploymentSlotText,
                label = stringResource(R.string.deployment_slot),
                onValueChange = {
                    onDeploymentSlotBaseUrlChange(it)
                },
                imeAction = ImeAction.Done,
                keyboardType = KeyboardType.Text,
                keyboardActions = KeyboardActions(
                    onDone = {
                        focusManager.clearFocus()
                    },
                ),
                capitalization = KeyboardCapitalization.None,
                isError = deploymentSlotSwitchState,
            )

            // This switch is controlled the same way, reporting only through
            // setDeploymentSlotStagingBaseUrlChecked.
            Switch(
                checked = deploymentSlotSwitchState,
                onCheckedChange = {
                    onDeploymentSlotBaseUrlCheckedChange(it)
                },
                modifier = Modifier.constrainAs(deploymentSlotSwitchBtn) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
            )
        }
    }
}
