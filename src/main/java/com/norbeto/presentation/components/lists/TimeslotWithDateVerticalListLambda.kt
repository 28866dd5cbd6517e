/*
 * Builds the rows of a lazy vertical timeslot list. Slots are ordered by start time and shown in
 * day groups, each group under a date heading. Each slot is marked as selected when its id matches
 * selectedTimeslotId, and a click reports that slot's id. An optional spacer item can close the
 * list.
 */
package com.norbeto.presentation.components.lists

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.norbeto.data.models.planning_engine.Timeslot
import com.norbeto.presentation.theme.Typography
import com.norbeto.presentation.ui.planswap.utils.getFormattedDate
import com.norbeto.presentation.ui.planswap.utils.stripDate

/**
 * Lambda to show a timeslot list with date. The date changes when going to another day.
 */
internal class TimeslotWithDateVerticalListLambda(
    private val timeslots: List<Timeslot>,
    private val extraBottomSpace: Dp?,
    private val selectedTimeslotId: String,
    private val onTimeslotClicked: (String) -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(lazyList: LazyListScope): Unit = with(lazyList) {
        // Sorting before groupBy keeps both the day groups and the slots inside each group in
        // start-time order, because groupBy keeps keys in first-seen order. For example, slots at
        // Tue 10:00, Mon 09:00 and Mon 14:00 give a Monday group [09:00, 14:00] first, then
        // Tuesday.
        timeslots.sortedBy { it.startTime }.groupBy { timeslot ->
            timeslot.startTime.stripDate(dateFormat = "EEEE, dd MMMM yyyy")
        }.toList().also { timeSlotsList ->
            itemsIndexed(timeSlotsList) { _, item ->

                Row(
                    modifier = Modifier
                        .padding(top = 22.dp, bottom = 12.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The same pattern is used for the input, the output and the grouping key.
                    val timeSlotItemString = item.first.getFormattedDate(
                        inputDateFormat = "EEEE, dd MMMM yyyy",
                        outputDateFormat = "EEEE, dd MMMM yyyy",
                    )

                    Text(
                        text = timeSlotItemString,
                        modifier = Modifier,
                        style = Typography.h4
                    )
                }

                // Each day group is a single lazy item, so all of that day's slots are composed
                // together. The remembered lambda is keyed on the callback and the timeslot, so it
                // is rebuilt only when one of them changes.
                item.second.forEach { timeslot ->
                    TimeslotItem(
                        timeslot = timeslot,
                        isTimeslotSelected = selectedTimeslotId == timeslot.id,
                        onTimeslotClicked = remember(onTimeslotClicked, timeslot) {
                            { onTimeslotClicked(timeslot.id) }
                        },
                    )
                }
            }

        }

        // A null extraBottomSpace adds no item.
        extraBottomSpace?.let {
            item {
                extraBottomSpaceItem(extraBottomSpace = it)
            }
        }

    }
}
