/*
 * Shows a user's profile details and address, with an edit action that opens a separate activity.
 * ProfileRoute collects ProfileViewModel's UI state and shows a spinner while it is Loading;
 * otherwise it renders ProfileScreen. Tapping edit logs an analytics event and calls the view
 * model, which sends a navigation event. The effect collecting those events launches
 * EditProfileActivity through a result launcher, and the returned result goes back to
 * onActivityResult. Popups read the view model's showPopup flag, and an Error state is mapped to a
 * network or general message.
 */
package com.norbeto.presentation.ui.account.profile

import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.runtime.LaunchedEffect
import com.norbeto.R
import com.norbeto.analytics.account.profile.AnalyticsProfileDispatcher
import com.norbeto.common.Events
import com.norbeto.common.analytics.TrackScreenViewEvent
import com.norbeto.data.error.NetworkError
import com.norbeto.presentation.components.ScaffoldWithTopAppBar
import com.norbeto.presentation.components.popup.PopupMessage
import com.norbeto.presentation.components.popup.PopupState
import com.norbeto.presentation.theme.Palette
import com.norbeto.presentation.theme.appTypography
import com.norbeto.presentation.ui.account.editprofile.EditProfileActivity
import kotlinx.coroutines.flow.collectLatest

@Composable
fun ProfileRoute(
    mViewModel: ProfileViewModel = hiltViewModel(),
    onNavigateBackHandler: () -> Unit
) {
    // Collection follows the lifecycle, so updates stop while the screen is below STARTED, and
    // each new state recomposes the route.
    val profileUiState by mViewModel.profileUiState.collectAsStateWithLifecycle()

    val analyticsProfileDispatcher = AnalyticsProfileDispatcher.createInteractionInstance()
    // The callback runs when EditProfileActivity returns; the success event is logged only when
    // onActivityResult reports true.
    val changeProfileLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (mViewModel.onActivityResult(activityResult)) {
                analyticsProfileDispatcher.logEditProfileSuccessful()
            }
        }

    // Screen views are tracked under a fixed name, independent of the UI state.
    TrackScreenViewEvent(screenName = "profile_screen")

    val navContext = LocalContext.current
    // The Unit key starts collection once per entry into composition; collectLatest cancels
    // handling of an earlier event when a newer one arrives, and event types other than
    // ToEditProfileActivity are ignored.
    LaunchedEffect(Unit) {
        mViewModel.navigationEvents.collectLatest { navEvent ->
            when (navEvent) {
                is Events.ToEditProfileActivity -> {
                    // The context is read from LocalContext during composition, because the
                    // composition local cannot be read inside the coroutine.
                    changeProfileLauncher.launch(Intent(navContext, EditProfileActivity::class.java))
                }
                else -> Unit
            }
        }
    }

    ScaffoldWithTopAppBar(
        enableDefaultScreenPadding = false,
        topBarPadding = 20.dp,
        subTitlePadding = 20.dp,
        title = R.string.profile_title,
        showSubTitle = false,
        onNavigateBack = onNavigateBackHandler,
    ) {
        // Only the Loading state shows the spinner; every other state, Error included, renders the
        // profile cards from its userState.
        if (profileUiState == ProfileUiState.Loading) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(60.dp),
                    color = Palette.swapBlue
                )
            }
        } else {
            // The trailing lambda is onEditClick; the analytics event is logged before the view
            // model is asked to navigate.
            ProfileScreen(profileUiState) {
                analyticsProfileDispatcher.logEditClicked()
                mViewModel.onEditClicked()
            }
        }
    }

    // The success popup is composed only while showPopup is true, stays for 5000 ms, and calls
    // onHidePopup on dismissal.
    if (mViewModel.showPopup) {
        PopupMessage(
            message = R.string.update_address_success,
            visible = mViewModel.showPopup,
            onDismiss = mViewModel::onHidePopup,
            duration = 5000L
        )
    }

    // The explicit cast is needed because profileUiState is a delegated property, so the is check
    // cannot smart-cast it; SocketTimeoutError is matched by equality rather than by type.
    if (profileUiState is ProfileUiState.Error) {
        // Map the failure to the message shown to the user
        val message = when ((profileUiState as ProfileUiState.Error).error) {
            is NetworkError.NoConnectionError -> R.string.network_error_no_internet
            is NetworkError.ServerError, NetworkError.SocketTimeoutError -> R.string.network_error_connection_failed
            else -> R.string.general_error
        }
        // Visibility uses the same showPopup flag as the success popup, with ERROR styling.
        PopupMessage(
            message = message,
            visible = mViewModel.showPopup,
            onDismiss = mViewModel::onHidePopup,
            duration = 5000L,
            state = PopupState.ERROR
        )
    }
}

@Composable
fun ProfileScreen(
    profileUiState: ProfileUiState,
    onEditClick: () -> Unit
) {
    // userState may be null, and every field below falls back to an empty string.
    val user = profileUiState.userState

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Palette.backgroundGray)
    ) {
        // This card is padded 16dp on all sides, while the address card is padded only
        // horizontally, so it sits directly under this card's bottom padding.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            elevation = 0.dp,
        ) {
            Column(modifier = Modifier.padding(24.dp)) {
                Text(
                    text = stringResource(id = R.string.profile_details_title),
                    modifier = Modifier.padding(bottom = 8.dp),
                    style = appTypography.h6.copy(fontWeight = FontWeight.Bold)
                )
                // The name row passes 8dp instead of the default 12dp because the title above
                // already adds 8dp of bottom padding.
                LabelValueItem(R.string.profile_details_name_title, user?.fullName, 8.dp)
                LabelValueItem(R.string.profile_details_email_title, user?.email)
                LabelValueItem(R.string.profile_details_phone_number_title, user?.phoneNumber)
            }
        }

        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            elevation = 0.dp,
        ) {
            Column(modifier = Modifier.padding(24.dp)) {
                Text(
                    text = stringResource(id = R.string.profile_address_title),
                    style = appTypography.h6.copy(fontWeight = FontWeight.Bold)
                )

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // This column is the only weighted child in the Row, so it takes all the width
                    // left after the icon, whatever the 0.5 value.
                    Column(
                        modifier = Modifier.weight(0.5f)
                    ) {
                        Text(
                            text = stringResource(id = R.string.profile_address_info_title),
                            style = appTypography.subtitle1.copy(
                                fontWeight = FontWeight.Bold
                            )
                        )

                        Text(
                            text = user?.fullAddress ?: "",
                            modifier = Modifier.padding(top = 4.dp),
                            style = appTypography.subtitle2.copy(
                                color = Palette.black.copy(alpha = 0.50f),
                                lineHeight = 21.sp
                            )
                        )
                    }

                    // Modifier order matters: 12dp outer end padding, then a 48dp box, then 12dp
                    // inner padding, so the icon is drawn in 48 − 2×12 = 24dp, and the click
                    // region covers only that inner 24dp.
                    Image(
                        painter = painterResource(id = R.drawable.ic_profile_edit),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(end = 12.dp)
                            .size(48.dp)
                            .padding(12.dp)
                            .clickable { onEditClick() }
                    )
                }
            }
        }
    }
}

/**
 * Emits two Texts with no container, so the caller's Column stacks them; paddingTop spaces the
 * label from whatever item comes before it.
 */
@Composable
fun LabelValueItem(
    @StringRes labelTextId: Int,
    valueText: String?,
    paddingTop: Dp = 12.dp
) {
    Text(
        text = stringResource(labelTextId),
        modifier = Modifier.padding(top = paddingTop),
        style = appTypography.subtitle1.copy(fontWeight = FontWeight.Bold)
    )

    // A null value shows as an empty string, so the label still renders with a blank value beneath
    // it.
    Text(
        text = valueText ?: "",
        modifier = Modifier.padding(top = 4.dp),
        style = appTypography.subtitle2.copy(
            color = Palette.black.copy(alpha = 0.5f)
        )
    )
}
