/*
 * Holds reusable composable lambdas: a tinted cancel icon, and a fixed Success state passed into
 * startScreenEntry with no-op click handlers, so the start screen can be rendered without live
 * data.
 */
package appointment

import com.norbeto.R
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import app.ui.theme.Colors
import androidx.compose.ui.res.painterResource

/**
 * Because this is a Kotlin object, these lambdas are created once and shared by every caller
 * rather than rebuilt on each use.
 */
object CancelledAppointmentSingletons {
    /**
     * Draws the filled cancel-circle drawable tinted with Colors.color10; the null content
     * description leaves accessibility services with no label for it.
     */
    val cancelledIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_cancel_circle_filled), contentDescription = null, tint = Colors.color10)
    }

    // Sample state with both appointment options for the start screen
    val sampleStartScreen: @Composable () -> Unit = {
        startScreenEntry(
            state = AppointmentState.Success(
                fieldAppointment = AppointmentInfo(
                    appointmentId = "32523525",
                    uiCard = OptionType.STORE_OPTION,
                    timeSlotId = "214141414",
                    dateAndTime = "2024-10-11T",
                    address = "Example Street 1, Sampletown"
                ),
                storeAppointment = AppointmentInfo(
                    appointmentId = "32523525",
                    uiCard = OptionType.FIELD_OPTION,
                    timeSlotId = "214141414",
                    dateAndTime = "2024-10-11T",
                    address = "Example Street 1, Sampletown"
                ),
                showEarliestOptionBadge = OptionType.STORE_OPTION,
                earliestOptionList = listOf(OptionType.STORE_OPTION, OptionType.FIELD_OPTION),
                isStillLoading = false
            ),
            onFieldAppointmentClick = {},
            isFieldOptionEarliest = false,
            rememberEarliestOptionType = OptionType.STORE_OPTION,
            onStoreAppointmentClick = {},
            onViewModelCancelClick = {},
        )
    }
}
