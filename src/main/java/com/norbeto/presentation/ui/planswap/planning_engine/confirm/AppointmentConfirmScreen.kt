/*
 * Renders the appointment confirmation screen from the view model's state. It shows one of three
 * full-screen messages (expired timeslot, unavailable timeslot, generic error) or the normal
 * content, which is a map, the appointment details and a confirm button. Every user action is
 * passed straight to a view model method, so the composables keep no logic beyond layout. Call
 * requests from the view model are turned into a phone call activity using the current context.
 */
package com.norbeto.presentation.ui.planswap.planning_engine.confirm

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.norbeto.R
import com.norbeto.data.Issue
import com.norbeto.data.formatIssue
import com.norbeto.data.models.Location
import com.norbeto.data.models.planning_engine.Timeslot
import com.norbeto.presentation.components.CustomTopAppBar
import com.norbeto.presentation.components.FullScreenMessage
import com.norbeto.presentation.components.FullscreenMessageGenericError
import com.norbeto.presentation.components.buttons.CustomButton
import com.norbeto.presentation.theme.AppTheme
import com.norbeto.presentation.theme.Typography
import com.norbeto.presentation.ui.planswap.utils.getFormattedTime
import com.norbeto.presentation.ui.planswap.utils.stripDate
import com.norbeto.utils.bitmapDescriptor
import com.norbeto.utils.openCallActivityWithPhoneNumber

/**
 * Street-level zoom used only for the map's initial camera position.
 */
private const val MAP_ZOOM = 17f

@Composable
internal fun AppointmentConfirmScreen(viewModel: AppointmentConfirmViewModel, onBackButton: () -> Unit) {
    // Each new state emitted by the view model triggers a recomposition that picks one of the
    // branches below.
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current
    // Each emitted user is handed, with the composable's current context, to the helper that opens
    // the phone's call screen.
    viewModel.navigateToNativeCallActivity.collect { user ->
        openCallActivityWithPhoneNumber(user, context)
    }
    AppTheme(false) {

        Scaffold(
            topBar = {
                CustomTopAppBar(
                    padding = 20.dp,
                    title = R.string.appointment_confirm_title,
                    showSubTitle = false,
                    showTopAppBar = true,
                    onBackButton = { onBackButton() },
                )
            },
        ) { paddingValues ->
            Column(Modifier.fillMaxSize().padding(paddingValues.calculateBottomPadding())) {
                // The flags are checked in a fixed order, so if several are true only the first
                // one is shown. Expired beats unavailable, which beats the generic error. The
                // normal content appears only when all three are false.
                if (state.showTimeslotExpired) {
                    // The expired and unavailable screens both send the user to the same view
                    // model callback for choosing a new timeslot.
                    TimeSlotExpired(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(start = 20.dp, end = 20.dp),
                        onChooseNewTimeSlotClocked = viewModel::onChooseNewTimeSlotClicked,
                    )
                } else if (state.showTimeslotUnavailable) {
                    TimeSlotUnavailable(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(start = 20.dp, end = 20.dp),
                        onChooseNewTimeSlotClocked = viewModel::onChooseNewTimeSlotClicked,
                    )
                } else if (state.showGenericError) {
                    // Retry and helpdesk actions are forwarded to the view model unchanged.
                    FullscreenMessageGenericError(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(start = 20.dp, end = 20.dp),
                        onTryAgainClicked = viewModel::onTryAgainClicked,
                        onHelpdeskClicked = viewModel::onHelpdeskClicked,
                    )
                } else {
                    ScreenContent(state, viewModel::onConfirmClicked)
                }
            }
        }
    }
}

/**
 * This is a ColumnScope extension so the scrolling part can use weight(1f) inside the parent
 * column.
 */
@Composable
private fun ColumnScope.ScreenContent(
    state: AppointmentConfirmViewModelState,
    onConfirmClicked: () -> Unit,
) {
    // The weight makes this column fill the height left over after the button column. The button
    // therefore stays pinned at the bottom while the details scroll above it.
    Column(
        Modifier
            .fillMaxWidth()
            .weight(1f)
            .verticalScroll(rememberScrollState()),
    ) {
        // The map is skipped entirely when the location or its coordinates are null.
        state.location?.latLng?.let {
            Map(it)
        }
        Spacer(Modifier.height(40.dp))
        // The details block is drawn only when location, timeslot and issues are all non-null. If
        // any one is missing, only the spacer and button remain.
        state.location?.let { location ->
            state.timeslot?.let { timeslot ->
                state.issues?.let { issues ->
                    Information(location, timeslot, issues)
                }
            }
        }
    }
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 24.dp)) {
        // The button is disabled while the state reports loading, which blocks repeated confirm
        // taps during a pending request.
        CustomButton.PrimaryButtonLarge(
            text = stringResource(id = R.string.appointment_confirm_button_confirm),
            onClick = onConfirmClicked,
            modifier = Modifier,
            enabled = !state.loading,
            false,
            true,
            true,
            true,
            shape = RoundedCornerShape(50.dp),
        )
    }
}

@Composable
private fun Map(
    cameraPosition: LatLng,
) {
    // The saver keeps the camera across recomposition and configuration changes. The initializer
    // runs only on first composition, so a later coordinate passed in moves the marker but not the
    // camera.
    val cameraPositionState = rememberSaveable(saver = CameraPositionState.Saver) {
        CameraPositionState().apply {
            position = CameraPosition.fromLatLngZoom(cameraPosition, MAP_ZOOM)
        }
    }

    GoogleMap(
        modifier = Modifier
            .padding(top = 16.dp)
            .height(200.dp)
            .fillMaxWidth(),
        cameraPositionState = cameraPositionState,
    ) {
        val ctx: Context = LocalContext.current
        // The marker uses a bitmap built from a drawable resource through the current context. The
        // descriptor is nullable and is passed to Marker as-is.
        val icon: BitmapDescriptor? = ctx.bitmapDescriptor(R.drawable.ic_marker_white_pin)
        Marker(
            state = MarkerState(
                position = cameraPosition,
            ),
            icon = icon,
        )
    }
}

@Composable
private fun Information(
    location: Location,
    timeslot: Timeslot,
    issues: List<Issue>,
) {
    Column(
        Modifier
            .padding(horizontal = 20.dp),
    ) {

        Text(
            text = stringResource(id = R.string.appointment_confirm_time_header),
            style = Typography.h4,
        )

        Spacer(modifier = Modifier.height(10.dp))

        // Builds three lines separated by newlines: the long date of the start time, the start–end
        // time range inserted into the template resource, and the location's own formatted string.
        Text(
            text = stripDate(timeslot.startTime, "EEEE, dd MMMM yyyy") + "\n" +
                stringResource(
                    id = R.string.appointment_confirm_timeslot_template,
                    getFormattedTime(timeslot.startTime, "yyyy-MM-dd'T'HH:mm:ss"),
                    getFormattedTime(timeslot.endTime, "yyyy-MM-dd'T'HH:mm:ss"),
                ) + "\n" +
                location.toFormattedString(),
            style = Typography.p1,
        )

        Spacer(modifier = Modifier.height(24.dp))

        Text(
            text = stringResource(id = R.string.appointment_confirm_description),
            style = Typography.p1,
        )

        Spacer(modifier = Modifier.height(24.dp))

        Text(
            text = stringResource(id = R.string.appointment_confirm_defects_header),
            style = Typography.h4,
        )

        Spacer(modifier = Modifier.height(10.dp))

        // Issues are joined into one text, with every issue followed by a newline, including the
        // last. Two issues A and B give "A\nB\n", and an empty list gives an empty text.
        var issuesString = ""
        issues.forEach {
            issuesString += it.formatIssue(LocalContext.current) + "\n"
        }

        Text(
            text = issuesString,
            style = Typography.p1,
        )
    }
}

/**
 * Full-screen message shown when the chosen timeslot has expired. It offers a single button for
 * picking a new one.
 */
@Composable
private fun TimeSlotExpired(modifier: Modifier, onChooseNewTimeSlotClocked: () -> Unit) {
    FullScreenMessage(
        title = R.string.appointment_confirm_timeslot_expired_title,
        description = R.string.appointment_confirm_timeslot_expired_subtitle,
        icon = R.drawable.ic_clock,
        modifier = modifier,
        topButtonText = R.string.appointment_confirm_choose_new_timeslot,
        topButtonOnClick = onChooseNewTimeSlotClocked,
    )
}

/**
 * Same layout and button as the expired message, but with the unavailable-timeslot title and
 * subtitle.
 */
@Composable
private fun TimeSlotUnavailable(modifier: Modifier, onChooseNewTimeSlotClocked: () -> Unit) {
    FullScreenMessage(
        title = R.string.appointment_confirm_timeslot_unavailable_error_title,
        description = R.string.appointment_confirm_timeslot_unavailable_error_subtitle,
        icon = R.drawable.ic_clock,
        modifier = modifier,
        topButtonText = R.string.appointment_confirm_choose_new_timeslot,
        topButtonOnClick = onChooseNewTimeSlotClocked,
    )
}
