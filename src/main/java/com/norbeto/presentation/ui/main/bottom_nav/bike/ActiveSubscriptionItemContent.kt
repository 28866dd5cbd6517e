/*
 * Renders one planned-appointment row of a lazy list by index, choosing an icon and a title from
 * the kind of booked block and handing the block and the click callback to
 * PlannedAppointmentsItem. Both choices use the same branch order, so the icon and the title
 * always belong to the same case, and a bottom spacer follows the final row.
 */
package com.norbeto.presentation.ui.main.bottom_nav.bike

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.norbeto.R
import com.norbeto.data.models.BookedSwapBlock
import com.norbeto.presentation.navigation.SeasonCheckUp

internal class ActiveSubscriptionItemContent(
    private val items: List<BookedSwapBlock>,
    private val onAppointmentClicked: (BookedSwapBlock) -> Unit,
    private val itemList: List<BookedSwapBlock>,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        val item = items[index]
        val seasonCheckup = item.isSeasonCheckUp()
        PlannedAppointmentsItem(
            iconResId = when {
                item.isDropOff() -> R.drawable.ic_cancel_subscription
                item.isDorleNo() -> R.drawable.ic_exclaimation_mark
                seasonCheckup == SeasonCheckUp.SUMMER -> R.drawable.ic_sun
                seasonCheckup == SeasonCheckUp.WINTER -> R.drawable.ic_snowflake
                else -> R.drawable.ic_service_black
            },
            titleResId = when {
                item.isDropOff() -> R.string.title_your_drop_off_appointment
                item.isDorleNo() -> R.string.missing_bike_top_bar_title
                seasonCheckup == SeasonCheckUp.SUMMER -> R.string.spring_checkup_screen_title
                seasonCheckup == SeasonCheckUp.WINTER -> R.string.winter_checkup_screen_title
                else -> R.string.title_your_service_request
            },
            swap = item,
            onAppointmentClicked = onAppointmentClicked,
        )
        // The spacer appears only when index equals itemList.lastIndex, so with three entries in
        // itemList it follows index 2.
        if (index == itemList.lastIndex) Spacer(modifier = Modifier.height(16.dp))
    }
}
