/*
 * Shows a screen where the user chooses whether to move their bike or keep it, plus a bottom sheet
 * with a phone contact for the move case. ChooseMoveYourBikeRoute places the two radio options
 * inside ModalBottomSheet and ScaffoldWithProgressBar and keeps the chosen MoveType in remembered
 * state. Its Next button either reports the keep choice and navigates to the edit-profile screen,
 * or opens the sheet. SheetContent dials a number from formatPhoneNumber when one exists for the
 * country code. The sheet and the scaffold share one interactions object for analytics.
 */
package moving.house.choosebike

import com.norbeto.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.analytics6.TrackScreenViewEvent
import app.config.dialPhone
import app.config.formatPhoneNumber
import app.ui.buttons.BottomButton
import app.ui.buttons.RadioButtonItem
import com.norbeto.presentation.ui.get_help.common.getHelpButtonModifier as bottomButtonModifier
import com.norbeto.presentation.ui.get_help.common.boxWrapperModifier as scaffoldPadding
import app.ui.theme.Colors
import app.ui.theme.Dimensions
import app.ui.theme.Typography
import talnevan.analytics.ObbeRaMoveBikeDispatcher
import ui.components.ModalBottomSheet
import ui.components.ScaffoldWithProgressBar
import kotlinx.coroutines.launch
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource

@Composable
fun ChooseMoveYourBikeRoute(
    countryCode: String,
    onNavigateBackHandler: () -> Unit,
    onNavigateToEditProfileScreen: () -> Unit,
) {
    // This single instance is shared by the sheet's contact callback (reported as onBack), the
    // back handler (onClose) and both Next outcomes.
    val interactions = ObbeRaMoveBikeDispatcher.createInteractionInstance()
    TrackScreenViewEvent("talnevan_move_bike")

    // The trailing lambda receives the coroutine scope and sheet state that the Next button needs
    // to open the sheet. The sheet content lambda ignores both of its parameters.
    ModalBottomSheet(
        skipPartiallyExpanded = true,
        isCancellable = true,
        sheetContent = { _, _ -> SheetContent(countryCode, onContactClick = { interactions.onBack() }) }
    ) { coroutineScope, sheetState ->
        ScaffoldWithProgressBar(
            startPadding = Dimensions.screenPadding,
            showCloseButton = false,
            currentStep = 1,
            onNavigateBackHandler = {
                interactions.onClose()
                onNavigateBackHandler()
            },
            stepCount = 2,
            isLoading = false,
            endPadding = Dimensions.screenPadding,
        ) { paddingValues ->
            val moveType = remember {
                // Null means no option is picked yet, which keeps the Next button disabled until
                // the user taps an option.
                mutableStateOf<MoveType?>(null)
            }

            Box(modifier = Modifier.scaffoldPadding(paddingValues), contentAlignment = Alignment.Center) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = Dimensions.size5),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {

                    Text(
                        text = stringResource(R.string.talnevan_choose_move_bike_heading),
                        style = Typography.mediumTypography.body2
                    )
                    Text(
                        text = stringResource(R.string.talnevan_choose_move_bike_disclaimer),
                        modifier = Modifier.padding(top = Dimensions.size5, bottom = Dimensions.size5),
                        style = Typography.mediumTypography.button.copy(fontWeight = FontWeight.Bold)
                    )

                    // The empty text is passed as the format argument of the option's string
                    // resource, so the label gets nothing substituted.
                    MoveBikeButton(
                        type = MoveType.NOT_MOVE,
                        selected = moveType.value == MoveType.NOT_MOVE,
                        text = "",
                        onClick = { moveType.value = MoveType.NOT_MOVE }
                    )

                    MoveBikeButton(
                        type = MoveType.MOVE,
                        selected = moveType.value == MoveType.MOVE,
                        text = "",
                        onClick = { moveType.value = MoveType.MOVE }
                    )
                }

                // MoveBikeButton's exhaustive when shows MoveType has only these two values, so
                // the button is enabled exactly when a choice is non-null.
                BottomButton(
                    modifier = bottomButtonModifier(),
                    text = stringResource(R.string.talnevan_choose_move_bike_next),
                    isEnabled = moveType.value == MoveType.NOT_MOVE || moveType.value == MoveType.MOVE,
                    onClick = {
                        when (moveType.value) {
                            // Null is listed so the when covers every case. The disabled button
                            // should keep it from being reached, but if it were, it would take the
                            // keep-bike path.
                            MoveType.NOT_MOVE, null -> {
                                interactions.onKeepBikeContinue()
                                onNavigateToEditProfileScreen()
                            }
                            MoveType.MOVE -> {
                                // show() suspends, so it runs in the sheet's scope. The analytics
                                // call below fires right after the launch, without waiting for the
                                // sheet to open.
                                coroutineScope.launch {
                                    sheetState.show()
                                }
                                interactions.onMoveBikeContinue()
                            }
                        }
                    }
                )
            }
        }
    }
}

/**
 * Draws one radio option at least 70dp tall. Its label resource is picked by type, and text fills
 * the resource's format argument.
 */
@Composable
private fun MoveBikeButton(
    type: MoveType,
    selected: Boolean,
    text: String,
    onClick: () -> Unit
) {
    RadioButtonItem(
        modifier = Modifier
            .padding(bottom = Dimensions.size5)
            .defaultMinSize(minHeight = 70.dp),
        selected = selected,
        title = {
            Text(
                text = when (type) {
                    MoveType.NOT_MOVE -> stringResource(R.string.talnevan_choose_move_bike_not_move, text)
                    MoveType.MOVE -> stringResource(R.string.talnevan_choose_move_bike_move, text)
                },
                style = Typography.mediumTypography.button
            )
        },
        onClick = onClick
    )
}

/**
 * Lists contact instructions, then an optional tappable number and a button. Both report the
 * contact through onContactClick before dialing.
 */
@Composable
private fun SheetContent(countryCode: String, onContactClick: () -> Unit) {
    val context = LocalContext.current
    Column(
        modifier = Modifier.padding(start = Dimensions.size12, top = Dimensions.size40, end = Dimensions.size12),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.talnevan_choose_move_bike_sheet_heading),
            style = Typography.mediumTypography.h6
        )
        Text(
            text = stringResource(R.string.talnevan_choose_move_bike_sheet_disclaimer),
            modifier = Modifier.padding(top = Dimensions.size5, bottom = Dimensions.size12),
            style = Typography.mediumTypography.button
        )
        Text(
            text = stringResource(R.string.talnevan_choose_move_bike_sheet_call),
            style = Typography.mediumTypography.button
        )
        // The result is null when no number is known for countryCode. In that case the number text
        // is hidden, and the button only reports the click.
        val phoneNumber = formatPhoneNumber(countryCode)
        if (phoneNumber != null) {
            Text(
                text = phoneNumber,
                modifier = Modifier.clickable {
                    // The callback runs before dialing, so the event is recorded even if dialing
                    // does not go ahead.
                    onContactClick()
                    dialPhone(context, phoneNumber)
                },
                style = Typography.mediumTypography.button.copy(
                    color = Colors.color05
                )
            )
        }
        BottomButton(
            text = stringResource(R.string.sheet),
            modifier = Modifier.padding(top = Dimensions.size12, bottom = Dimensions.size40),
            onClick = {
                onContactClick()
                if (phoneNumber != null) {
                    // This guard is repeated here because the button is drawn even when there is
                    // no number.
                    dialPhone(context, phoneNumber)
                }
            }
        )
    }
}
