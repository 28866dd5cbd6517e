package sheet

import androidx.compose.runtime.Composable
import app.presentation.modalsheetcontent.AppointmentConfirmationSheetContent
import app.ui.buttons.BottomButtonEvents
import com.norbeto.R

/**
 * The confirmation sheet's content under the names the reschedule time picker passes: its two
 * buttons, the location, the day and the time.
 */
@Composable
fun SheetContentTitle(
    onButtonClick: BottomButtonEvents,
    textSheetFooter: String,
    subTitle: String,
    title: String,
) = AppointmentConfirmationSheetContent(
    buttons = onButtonClick,
    location = textSheetFooter,
    date = subTitle,
    time = title,
    titleRes = R.string.confirm_appointment_button,
)
