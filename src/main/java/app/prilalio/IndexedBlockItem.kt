/*
 * Draws one row of a lazy list of booked swap blocks. It picks an icon and a title string from the
 * block's flags and season, then passes them with the block and the click callback to
 * PlannedAppointmentsItem. The row's data comes from blocks, while blockList only decides which
 * index is last.
 */
package app.prilalio

import com.norbeto.R
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norbeto.data.models.BookedSwapBlock
import app.navigation.Season

class IndexedBlockItem(
    private val blocks: List<BookedSwapBlock>,
    private val onBlockClick: (BookedSwapBlock) -> Unit,
    private val blockList: List<Any>,
) {
    @Composable
    fun LazyItemScope.renderIndexedBlock(index: Int) {
        val block = blocks[index]
        // The flags are checked in order, so a block that is both a drop-off and a bike change
        // shows as a drop-off. Only blocks with none of the three flags reach the season check.
        when {
            block.isDropOff -> {
                PlannedAppointmentsItem(R.drawable.ic_cycling, R.string.active_bike_dropoff_drop_off_planned, block, onBlockClick)
            }

            block.isDorleNo -> {
                PlannedAppointmentsItem(R.drawable.ic_ripped_bick, R.string.active_bike_blocked_no_bike_issues_title, block, onBlockClick)
            }

            block.isJalvoVel -> {
                PlannedAppointmentsItem(
                    R.drawable.ic_change_bike,
                    R.string.active_bike_bike_change_planned,
                    block,
                    onBlockClick,
                )
            }

            else -> {
                // Fall and winter share the winter icon but use different titles. Any other value
                // gets the maintenance icon and the generic title.
                when (block.isSeasonCheckUp) {
                    Season.FALL ->
                        PlannedAppointmentsItem(R.drawable.ic_checkup_winter, R.string.active_bike_checkup_planned_fall, block, onBlockClick)
                    Season.WINTER ->
                        PlannedAppointmentsItem(R.drawable.ic_checkup_winter, R.string.active_bike_checkup_planned_winter, block, onBlockClick)
                    Season.SPRING ->
                        PlannedAppointmentsItem(R.drawable.ic_checkup_spring, R.string.active_bike_checkup_planned_spring, block, onBlockClick)
                    else ->
                        PlannedAppointmentsItem(R.drawable.ic_maintenance, R.string.active_bike_checkup_planned, block, onBlockClick)
                }
            }
        }
        // With 5 items in blockList, the 16 dp spacer appears only in the row at index 4. An empty
        // blockList has lastIndex -1, so no row gets the spacer.
        if (index == blockList.lastIndex) {
            Spacer(Modifier.height(16.dp))
        }
    }
}
