/*
 * Lays out an appointment confirmation sheet: a single-line title, three header-and-value rows for
 * date, time and location, then a pair of bottom buttons. The caller passes the three values as
 * ready-made strings, plus a BottomButtonEvents holding both click handlers and the top button's
 * loading and enabled flags. The composable keeps no state of its own and only forwards those
 * values and clicks.
 */
package app.presentation.modalsheetcontent

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.buttons.BottomBarButtons
import app.ui.buttons.BottomButtonEvents
import app.ui.text.ResponsiveText
import com.norbeto.R
import app.ui.theme.Colors
import app.ui.theme.Typography

/**
 * The modifier defaults to fillMaxWidth, so a caller passing its own modifier loses full width
 * unless it adds that again; date, time and location are shown exactly as given.
 */
@Composable
fun AppointmentConfirmationSheetContent(
    modifier: Modifier = Modifier.fillMaxWidth(),
    buttons: BottomButtonEvents,
    location: String,
    date: String,
    time: String,
    @StringRes titleRes: Int = R.string.general_button_cancel
) {
    // Children are centred horizontally; each Row wraps its content, so Arrangement.Start has no
    // effect within it and every short row sits centred under the title.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Capped at one line; the style sets colour, 20sp size, 24sp line height and the
        // R.font.lucida font.
        ResponsiveText(
            text = stringResource(R.string.force_appointment_modal_title),
            style = TextStyle(
                color = Colors.color01,
                fontSize = 20.sp,
                fontFamily = FontFamily(Font(R.font.lucida, FontWeight.Normal)),
                lineHeight = 24.sp
            ),
            maxLines = 1
        )

        Row(
            modifier = Modifier.padding(top = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                stringResource(R.string.force_appointment_modal_date_header),
                style = Typography.expandedTypography.h4
            )

            // The date and location values get a 5dp gap after their header; the time value below
            // gets none.
            Text(
                date,
                modifier = Modifier.padding(start = 5.dp),
                style = Typography.expandedTypography.h5
            )
        }

        Row(
            modifier = Modifier.padding(
                top = 5.dp
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                stringResource(R.string.force_appointment_modal_time_header),
                style = Typography.expandedTypography.h4
            )

            Text(
                time,
                style = Typography.expandedTypography.h5
            )
        }

        // This row's 24dp bottom padding is the only space between the details and the buttons.
        Row(
            modifier = Modifier.padding(top = 5.dp, bottom = 24.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                stringResource(R.string.force_appointment_modal_location_header),
                style = Typography.expandedTypography.h4
            )

            Text(
                location,
                modifier = Modifier.padding(start = 5.dp),
                style = Typography.expandedTypography.h5
            )
        }

        // Only the top button's label comes from titleRes, which defaults to the general cancel
        // label. The bottom label is fixed, and only its onClick is forwarded; it is a plain text
        // button.
        BottomBarButtons(
            onTopButtonClick = buttons.top.onClick,
            topButtonText = titleRes,
            topButtonLoading = buttons.top.isLoading,
            topButtonEnabled = buttons.top.isEnabled,
            bottomButtonOutlined = false,
            bottomButtonClick = buttons.bottom.onClick,
            bottomButtonText = R.string.ouch_generic_error_cta_action_try
        )
    }
}
