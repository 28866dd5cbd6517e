/*
 * Shows a developer settings screen with two text fields, a staging base URL and a deployment
 * slot, and each field can be edited only while its switch is on. DeveloperModeScreen collects the
 * view model's uiState and passes each text value and switch state down to Modes. Edits and
 * toggles go back to the view model through method references. Modes keeps no state of its own, so
 * the fields and switches always show what uiState currently holds. The confirm and back actions
 * are handed to the caller as callbacks.
 */
package app.developermode

import com.norbeto.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.Scaffold
import androidx.compose.material.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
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
import ui.components.CustomTopAppBar
import ui.textfield.customOutlineTextField as AppTextField
import app.ui.buttons.ButtonStyle
import app.ui.theme.AppTheme

@Composable
fun DeveloperModeScreen(
    viewModel: DeveloperModeViewModel,
    onConfirmClick: () -> Unit,
    onBackButton: () -> Unit,
) {
    // The by delegate reads the latest emitted state, so each new uiState value recomposes the
    // screen. collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED,
    // by default.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    AppTheme {
        Scaffold(topBar = {
            CustomTopAppBar(titleId = R.string.title_dev, showTopBar = true, showSubtitle = false) {
                // The top bar's back action only calls onBackButton, and nothing is written to the
                // view model here.
                onBackButton()
            }
        }, content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(it),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Each value and its callback come in pairs. A typed character or a toggle reaches
                // the screen again only after the view model emits a new uiState that holds it.
                Modes(
                    isStagingBaseUrlChecked = uiState.stagingBaseUrlSwitchState,
                    stagingBaseUrlText = uiState.stagingBaseUrlText,
                    isDeploymentSlotChecked = uiState.deploymentSlotSwitchState,
                    deploymentSlotText = uiState.deploymentSlotText,
                    onStagingBaseUrlChange = viewModel::updateStagingBaseUrlText,
                    onDeploymentSlotBaseUrlChange = viewModel::updateDeploymentSlotText,
                    onStagingBaseUrlCheckedChange = viewModel::setStagingBaseUrlSwitchState,
                    onDeploymentSlotBaseUrlCheckedChange = viewModel::setDeploymentSlotSwitchState
                )

                // onConfirmClick is passed straight through without reading uiState, so whatever
                // confirming should do with the entered values is left to the caller.
                ButtonStyle.PrimaryButtonLarge.show(
                    text = stringResource(id = R.string.label_confirm),
                    onClick = onConfirmClick,
                    modifier = Modifier
                        .padding(top = 48.dp),
                    true, false, true, true, true,
                    shape = RoundedCornerShape(50.dp)
                )
            }
        })
    }
}

/**
 * Modes is stateless. focusManager defaults to the composition's LocalFocusManager, so a caller
 * can pass another one without changing the default behaviour.
 */
@Composable
fun Modes(
    isStagingBaseUrlChecked: Boolean,
    stagingBaseUrlText: String,
    isDeploymentSlotChecked: Boolean,
    deploymentSlotText: String,
    focusManager: FocusManager = LocalFocusManager.current,
    onStagingBaseUrlChange: (String) -> Unit,
    onDeploymentSlotBaseUrlChange: (String) -> Unit,
    onStagingBaseUrlCheckedChange: (Boolean) -> Unit,
    onDeploymentSlotBaseUrlCheckedChange: (Boolean) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 25.dp),

        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Each row: a URL field that is only editable while its switch is on
        ConstraintLayout(modifier = Modifier
            .fillMaxWidth()) {
            // These references belong to this ConstraintLayout only, which lets the second row
            // reuse the same names.
            val (textFieldRef, switchRef) = createRefs()
            AppTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 48.dp)
                    .constrainAs(textFieldRef) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        // The field runs from the parent's start to 16dp before the switch's
                        // start, so it never overlaps the switch whatever the screen width.
                        end.linkTo(switchRef.start, margin = 16.dp)
                        // fillToConstraints sizes the field to the gap between its start and end
                        // links instead of its own preferred width.
                        width = Dimension.fillToConstraints
                    },
                text = stagingBaseUrlText,
                label = stringResource(id = R.string.label_base_url),
                onValueChange = onStagingBaseUrlChange,
                keyboardType = KeyboardType.Uri,
                imeAction = ImeAction.Done,
                keyboardActions = KeyboardActions(onDone = {
                    focusManager.clearFocus()
                }),
                capitalization = KeyboardCapitalization.None,
                enabled = isStagingBaseUrlChecked
            )

            // The switch only reports the new value. Its checked state and the field's enabled
            // state change once uiState reflects that value.
            Switch(checked = isStagingBaseUrlChecked, onCheckedChange = {
                onStagingBaseUrlCheckedChange(it)
            }, modifier = Modifier.constrainAs(switchRef) {
                // Linking the top and bottom to the parent centres the switch vertically against
                // the field in the same row.
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            })
        }

        // The 16dp top padding separates the deployment slot row from the staging row above it.
        ConstraintLayout(modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp)) {
            val (textFieldRef, switchRef) = createRefs()
            AppTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 48.dp)
                    .constrainAs(textFieldRef) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        end.linkTo(switchRef.start, margin = 16.dp)
                        width = Dimension.fillToConstraints
                    },
                text = deploymentSlotText,
                label = stringResource(id = R.string.label_deployment_slot),
                onValueChange = onDeploymentSlotBaseUrlChange,
                keyboardType = KeyboardType.Uri,
                imeAction = ImeAction.Done,
                keyboardActions = KeyboardActions(onDone = {
                    focusManager.clearFocus()
                }),
                capitalization = KeyboardCapitalization.None,
                enabled = isDeploymentSlotChecked
            )

            // The switch reports the new value to the view model, and the change shows up here
            // through uiState.
            Switch(checked = isDeploymentSlotChecked, onCheckedChange = {
                onDeploymentSlotBaseUrlCheckedChange(it)
            }, modifier = Modifier.constrainAs(switchRef) {
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                // This uses the same end-pinned, vertically centred placement as the staging row's
                // switch.
                bottom.linkTo(parent.bottom)
            })
        }
    }
}
