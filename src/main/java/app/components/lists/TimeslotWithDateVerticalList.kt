/*
 * Shows timeslots as a scrolling list grouped under day headings, with the selected slot
 * highlighted. The public composable sorts the slots by start time, groups them by a formatted day
 * string and emits one lazy item per day, made of a heading and a row per slot, plus an optional
 * trailing spacer. Selection is matched by id, and clicks only report the id, so the caller holds
 * and updates the selection.
 */
package app.components.lists

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norbeto.data.models.planning_engine.Timeslot
import app.ui.theme.Colors
import app.ui.theme.Typography
import app.config.DateFormatter
import com.norbeto.presentation.ui.planswap.utils.getFormattedDate

@Composable
fun TimeslotWithDateVerticalList(
    modifier: Modifier = Modifier,
    timeslots: List<Timeslot>,
    selectedTimeslotId: String?,
    onTimeslotClicked: (timeslotId: String) -> Unit,
    bottomSpacer: Dp? = null,
) {
    LazyColumn(modifier = modifier) {
        // Sorting before grouping matters because groupBy keeps keys in first-seen order, so days
        // come out chronologically.
        val sorted = timeslots.sortedBy { it.startTime }
        // One group per day, keeping the start time order
        val grouped: Map<String, List<Timeslot>> = sorted.groupBy { timeslot ->
            DateFormatter.formatDate(timeslot.startTime, "EEEE, dd MMMM yyyy")
        }
        // Each whole day is one lazy item, so all its slots compose together; no key is given, so
        // items are tracked by position.
        itemsIndexed(grouped.toList()) { _, (date, timeslots) ->
            Row(
                modifier = Modifier.padding(top = 22.dp, bottom = 12.dp),
            ) {
                // The heading converts the grouping key to a shorter month form; the first pattern
                // must stay identical to the one used in groupBy or the key will not parse.
                Text(
                    text = getFormattedDate(date, "EEEE, dd MMMM yyyy", "EEEE, dd MMM yyyy"),
                    modifier = Modifier,
                    style = Typography.mediumTypography.body1,
                )
            }
            timeslots.forEach { timeslot ->
                val isSelected = selectedTimeslotId == timeslot.id
                TimeslotItem(
                    timeslot = timeslot,
                    selected = isSelected,
                    onClick = { onTimeslotClicked(timeslot.id) },
                )
            }
        }
        // The spacer is added after every day group, letting callers keep the last slot clear of
        // overlapping content.
        if (bottomSpacer != null)
            item {
                Spacer(modifier = Modifier.height(bottomSpacer))
            }
    }
}

@Composable
private fun TimeslotItem(
    timeslot: Timeslot,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // Fades between the two colours when selection changes; the animated value feeds the button
    // colours and the Surface.
    val backgroundColor = animateColorAsState(
        if (selected) Colors.color09 else Colors.color02,
        label = "time slot with date item selected background color"
    )

    val buttonShape = RoundedCornerShape(3.dp)

    // Zero elevation and padding leave the button as a flat click target, while the inner Surface
    // draws the box and border.
    Button(
        onClick = onClick,
        modifier = Modifier
            .padding(bottom = 8.dp),
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
        shape = buttonShape,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor.value,
            contentColor = backgroundColor.value,
        ),
        contentPadding = PaddingValues(0.dp),
    ) {
        // When selected, border and fill share one colour, so no separate outline shows.
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(3.dp),
            color = backgroundColor.value,
            border = BorderStroke(1.dp, if (selected) Colors.color09 else Colors.color03),
        ) {
            Column(
                modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp),
            ) {
                Text(
                    text = timeslot.toFormattedTimeslot(),
                    style = Typography.expandedTypography.body2,
                )
            }
        }
    }
}
