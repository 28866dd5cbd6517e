package app.components.lists

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.norbeto.data.models.planning_engine.Timeslot

/** The dated time-slot list under the names the time-block screen passes. */
@Composable
fun TimeslotWithDateVerticalList(
    timeSlots: List<Timeslot>,
    selectedTimeSlotId: String?,
    onTimeSlotSelected: (String) -> Unit,
    bottomPadding: Dp,
) = TimeslotWithDateVerticalList(
    timeslots = timeSlots,
    selectedTimeslotId = selectedTimeSlotId,
    onTimeslotClicked = onTimeSlotSelected,
    bottomSpacer = bottomPadding,
)
