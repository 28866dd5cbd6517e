/*
 * Renders one booked swap appointment as a list row: an icon beside a column with a title, the
 * date and time range, and the address, then a divider and a full-width text button. The instance
 * holds the block, the two resource ids and the click callback, and drawItem reads them on each
 * composition. The button label is chosen from the block's flags. Tapping the button passes this
 * same block to onClick through BlockClickAction.
 */
package app.prilalio

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.norbeto.R
import com.norbeto.data.models.BookedSwapBlock
import app.ui.buttons.ButtonStyle
import app.ui.theme.Colors
import app.ui.theme.Typography
import app.ui.theme.bodyLarge
import app.ui.theme.bodyMedium
import app.config.formatAddress
import app.config.formatBlockAddress
import app.config.formatDate
import com.norbeto.utils.toDate
import app.util.DateFormatter

class AppointmentItemContent(
    private val block: BookedSwapBlock,
    private val textResId: Int,
    private val iconResId: Int,
    private val onClick: (BookedSwapBlock) -> Unit
) {
    @Composable
    fun drawItem() {
        val columnModifier = Modifier.fillMaxWidth()
        Column(modifier = columnModifier) {
            ConstraintLayout(
                modifier = Modifier
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 24.dp)
                    .fillMaxWidth()
            ) {
                // Two references, so that the details column can be placed relative to the icon
                // rather than the parent.
                val (icon, details) = createRefs()
                Icon(
                    painter = painterResource(iconResId),
                    contentDescription = null,
                    modifier = Modifier
                        .size(28.dp)
                        .constrainAs(icon) {
                            start.linkTo(parent.start)
                            top.linkTo(parent.top)
                        },
                    tint = Color.Unspecified
                )
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .constrainAs(details) {
                            // The details start 16dp after the icon's end and share its top edge.
                            // fillToConstraints makes the width span only the gap between the icon
                            // and the parent's end.
                            start.linkTo(icon.end, margin = 16.dp)
                            top.linkTo(icon.top)
                            end.linkTo(parent.end)
                            bottom.linkTo(parent.bottom)
                            width = Dimension.fillToConstraints
                        }
                ) {
                    Text(
                        text = stringResource(textResId),
                        style = Typography.mediumTypography.bodyLarge.copy(fontWeight = FontWeight.SemiBold)
                    )
                    // The date string is parsed with the ISO-like pattern and reformatted as
                    // weekday, day and short month, followed by ", ". After that comes the
                    // resource text with the start and end times, both read with the same input
                    // pattern.
                    Text(
                        text = block.date.toDate("yyyy-MM-dd'T'HH:mm:ss").formatDate("EEEE dd MMM") + ", " +
                            stringResource(
                                R.string.appointments_startTime_endTime,
                                DateFormatter.format(block.startTime, "yyyy-MM-dd'T'HH:mm:ss"),
                                DateFormatter.format(block.endTime, "yyyy-MM-dd'T'HH:mm:ss")
                            ),
                        modifier = Modifier.padding(top = 4.dp),
                        style = Typography.mediumTypography.bodyMedium
                    )
                    // For a store-location service the address gets the pickup_at prefix. A null
                    // address leaves only the prefix, because of orEmpty. Any other block is
                    // formatted as a whole by formatBlockAddress.
                    val addressText = if (block.isServiceOnStoreLocation) {
                        stringResource(R.string.pickup_at) + block.address?.formatAddress().orEmpty()
                    } else {
                        formatBlockAddress(block)
                    }
                    Text(
                        text = addressText,
                        style = Typography.mediumTypography.bodyMedium
                    )
                }
            }
            Divider(color = Colors.color03, thickness = 1.dp)
            // Order matters: a block flagged as both drop-off and cancelled gets the drop_off
            // label, because that case is checked first. Reschedule is the fallback when neither
            // flag is set.
            val stringResource = when {
                block.isDropOff -> stringResource(R.string.drop_off)
                block.isCanceledAppointment -> stringResource(R.string.start_new_booking)
                else -> stringResource(R.string.reschedule)
            }
            // Label, a click action bound to this block, 6dp padding, then two positional flags,
            // with the button stretched to full width.
            ButtonStyle.TextButton.show(
                stringResource,
                BlockClickAction(onClick, block),
                Modifier.padding(6.dp),
                true,
                false,
                fullWidth = true
            )
        }
    }
}
