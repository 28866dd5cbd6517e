package app.home

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.hilt.navigation.compose.hiltViewModel
import app.analytics6.TrackScreenViewEvent
import app.ui.theme.Colors
import app.ui.theme.Dimensions
import app.ui.theme.Typography
import app.ui.theme.body
import app.ui.theme.button
import analytics.profile.AnalyticsProfileDispatcher
import analytics.profile.AnalyticsProfileInteractionInterface
import com.norbeto.R
import loaders.CircularProgressLoader
import popup.PopupMessage
import popup.PopupType
import ui.components.scaffoldWithTopAppBar

/**
 * Collects the view model's screen state, notification and pending change type with lifecycle
 * awareness, so the screen recomposes as each one emits; the two navigation callbacks are only
 * called after the view model answers a change request with an allowed flag.
 */
@Composable
fun ProfileRoute(
    homeViewModel: HomeViewModel = hiltViewModel(),
    onNavigateBackHandler: () -> Unit,
    onNavigateToObbeRaScreen: (String, Boolean) -> Unit,
    onNavigateToGarviNo: (Boolean) -> Unit,
) {
    val state by homeViewModel.obbeRaState.collectAsStateWithLifecycle()
    val analytics: AnalyticsProfileInteractionInterface = AnalyticsProfileDispatcher.rememberInstance()
    val notificationState by homeViewModel.notificationState.collectAsStateWithLifecycle()

    // The flow named appointments supplies the ChangeType whose request is pending; ProfileScreen
    // compares it with each row's type to swap that row's Change text for a spinner.
    val changeTypeState by homeViewModel.appointments.collectAsStateWithLifecycle()

    // Keyed on notificationState, so the block runs again only when the value changes; emitting
    // the same PopupType twice in a row tracks success and shows the banner only once.
    LaunchedEffect(notificationState) {
        when (notificationState) {
            PopupType.ChangeAddress -> {
                analytics.trackChangeAddressSuccess()
                homeViewModel.showBanner()
            }

            PopupType.GarviNo -> {
                analytics.trackGarviNoSuccess()
                homeViewModel.showBanner()
            }

            else -> Unit
        }
    }

    // Runs on each composition of this route with the fixed screen name, whatever the current
    // state.
    TrackScreenViewEvent("profile_screen")

    PreventScreenShots()

    // The when below picks one body per state type: ChangeAddressUiState shows the full-screen
    // error with a retry button, AccountItemState shows the loader, SuccessState shows the
    // profile, and any other value shows nothing. The popup block after it is checked
    // independently, so it can appear over any of these bodies.
    ui.components.scaffoldWithTopAppBar(
        title = R.string.label_my_profile,
        titleTopSpace = Dimensions.size10,
        titleBottomSpace = Dimensions.size10,
        onNavigateBackHandler = onNavigateBackHandler,
        singlePhoneNumber = false,
        content = {
            when (val status = state) {
                is ChangeAddressUiState -> ErrorFullScreen(
                    imageRes = R.drawable.img_state_error,
                    title = R.string.message_error_something_wrong,
                    description = R.string.message_error_try_again_later,
                    buttonName = R.string.button_label_retry,
                    onButtonClick = homeViewModel::retry
                )

                is AccountItemState -> CircularProgressLoader()

                is SuccessState -> ProfileScreen(
                    status,
                    changeTypeState,
                    { changeType, country ->
                        analytics.trackChangeAddressClick()
                        // The click is tracked first, then the view model decides; the country
                        // captured by the row is forwarded unchanged together with the allowed
                        // flag it passes back.
                        homeViewModel.onChangeProfileItemClick(changeType) { allowed ->
                            onNavigateToObbeRaScreen(country, allowed)
                        }
                    },
                    { changeType ->
                        analytics.trackGarviNoClick()
                        // Same flow as the address row, but only the allowed flag reaches the
                        // navigation callback.
                        homeViewModel.onChangeProfileItemClick(changeType) { allowed ->
                            onNavigateToGarviNo(allowed)
                        }
                    }
                )

                else -> Unit
            }
            /**
             * Shows a popup after the user requested a change of address or service city.
             */
            if (homeViewModel.isBannerVisible) {
                // Any notification value other than GarviNo, including ChangeAddress,
                // gets the second title.
                PopupMessage(
                    title = if (notificationState == PopupType.GarviNo) R.string.label_screen_address_change_success else R.string.label_screen_upcoming_appointments,
                    show = homeViewModel.isBannerVisible,
                    onDismiss = homeViewModel::onHidePopup,
                    duration = 5000L
                )

            }
        }
    )
}

@Composable
private fun PreventScreenShots() {
    // Does nothing.
}

/**
 * Renders three read-only rows and two rows with a change action, in a fixed order, from a
 * SuccessState already loaded by ProfileRoute.
 */
@Composable
fun ProfileScreen(
    profileUiState: SuccessState,
    changeType: ChangeType?,
    onNavigateToObbeRa: (ChangeType, String) -> Unit,
    onNavigateToGarviNo: (ChangeType) -> Unit
) {
    val user = profileUiState.user
    // Compared with true rather than used directly, so a null value hides both change buttons.
    val showMovingHouses = profileUiState.showMovingHousesOption
    val showGarviNo = profileUiState.showGarviNoOption

    Column(
        modifier = Modifier.padding(top = Dimensions.size60),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LabelValueItem(R.string.title_full_name, user.fullName, Dimensions.size42)
        LabelValueItem(R.string.title_email, user.email)
        LabelValueItem(R.string.title_phone, user.phoneNumber)
        // The button follows showMovingHouses alone; for example null or false hides it, while
        // true shows Change unless changeType is ChangeAddress, in which case a spinner is shown
        // instead.
        LabelValueItemWithButton(
            R.string.title_full_address,
            user.fullAddress,
            showMovingHouses,
            changeType == ChangeType.ChangeAddress,
        ) {
            onNavigateToObbeRa(ChangeType.ChangeAddress, user.country)
        }
        // The button needs both flags; for example showMovingHouses true with showGarviNo false
        // hides it, and with both true and changeType GarviNo the row shows the spinner.
        LabelValueItemWithButton(
            R.string.title_business_unit,
            profileUiState.businessUnit,
            showMovingHouses == true && showGarviNo,
            changeType == ChangeType.GarviNo,
        ) {
            onNavigateToGarviNo(ChangeType.GarviNo)
        }
    }
}

/**
 * The full-name row passes a larger top padding so the first row sits lower; the other rows use
 * the default.
 */
@Composable
private fun LabelValueItem(@StringRes label: Int, value: String?, topPadding: Dp = Dimensions.size5) {
    Column(
        modifier = Modifier.padding(start = Dimensions.size5, top = topPadding, end = Dimensions.size5),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = label),
            style = app.ui.theme.Typography.mediumTypography.body().copy(fontWeight = FontWeight.Bold)
        )
        // A null value renders as an empty string, so the label still shows with a blank line
        // under it.
        Text(
            text = value.orEmpty(),
            modifier = Modifier.padding(top = Dimensions.size42, bottom = Dimensions.size5),
            style = app.ui.theme.Typography.mediumTypography.body().copy(color = Colors.color11)
        )
    }
    // A one-dp full-width divider drawn after the column closes each row.
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(Colors.color03)
    )
}

/**
 * Lays out the label and value on the left and an optional action on the right, followed by the
 * same divider LabelValueItem draws.
 */
@Composable
private fun LabelValueItemWithButton(
    @StringRes label: Int, value: String?, showButton: Boolean? = true, isChangePending: Boolean = false, onClick: () -> Unit
) {
    Row(
        modifier = Modifier.padding(start = Dimensions.size5, top = Dimensions.size5, end = Dimensions.size5),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column {
            Text(
                text = stringResource(id = label),
                style = app.ui.theme.Typography.mediumTypography.body().copy(fontWeight = FontWeight.Bold)
            )
            Text(
                text = value.orEmpty(),
                modifier = Modifier.padding(top = Dimensions.size42, bottom = Dimensions.size5),
                style = app.ui.theme.Typography.mediumTypography.body().copy(color = Colors.color11)
            )
        }
        // Only an explicit true shows the action area; null and false both leave the row with just
        // its text.
        if (showButton == true) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
            ) {
                // While a change is pending the clickable text is not composed at all, so the row
                // cannot send a second request until changeType moves away from this row's type.
                if (isChangePending) {
                    Box {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .size(Dimensions.size10),
                            color = Colors.color05,
                            strokeWidth = 2.dp,
                        )
                    }
                } else {
                    // Only the text itself is clickable, with the end padding inside the click
                    // area because padding comes before clickable in the modifier chain.
                    Text(
                        text = stringResource(R.string.button_label_change),
                        style = app.ui.theme.Typography.mediumTypography.button().copy(color = Colors.color05),
                        modifier = Modifier.padding(end = Dimensions.size42)
                            .clickable {
                                onClick()
                            }
                    )
                }
            }
        }
    }

    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(Colors.color03)
    )
}
