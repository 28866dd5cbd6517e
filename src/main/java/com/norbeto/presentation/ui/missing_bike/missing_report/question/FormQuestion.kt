/*
 * Builds the missing-bike report form from three titled sections: when the bike was gone, when it
 * was last seen, and a free-text account of what happened. The form holds no data of its own; the
 * caller supplies the two selected instants and the description, and gets user actions back
 * through DateInputListeners and onDescriptionChange. Each date section formats one
 * epoch-millisecond value into a date button and a time button through getDateValue, which falls
 * back to a placeholder string while the value is null.
 */
package com.norbeto.presentation.ui.missing_bike.missing_report.question

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.norbeto.R
import com.norbeto.presentation.theme.AppTheme
import com.norbeto.presentation.theme.Palette
import com.norbeto.presentation.theme.getAppTypography
import com.norbeto.presentation.ui.missing_bike.missing_report.DateInputListeners

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Stateless entry point: every shown value comes from the parameters, so the caller must feed
 * updated dates and description back in for the screen to change.
 */
@Composable
fun FormQuestion(
    description: String,
    selectedBikeLastSeenDate: Long?,
    selectedBikeGoneDate: Long?,
    onDescriptionChange: (String) -> Unit,
    onBikeLastSeenDateClick: DateInputListeners,
    onBikeGoneDateClick: DateInputListeners,
) {
    // The column scrolls vertically so the lower sections and the text field stay reachable on
    // short screens or when the soft keyboard takes up space.
    Column(Modifier.padding(top = 24.dp).verticalScroll(rememberScrollState())) {

        Text(
            text = stringResource(id = R.string.missing_bike_gone_title),
            modifier = Modifier.padding(bottom = 16.dp),
            style = getAppTypography().subtitle1.copy(fontWeight = FontWeight.Bold)
        )

        // The gone date comes before the last-seen date, so the parameter order does not match the
        // order on screen.
        DateTimeQuestion(
            dateInMillis = selectedBikeGoneDate,
            onBikeGoneDateClick
        )

        Text(
            text = stringResource(id = R.string.missing_bike_last_seen_title),
            modifier = Modifier.padding(top = 24.dp, bottom = 16.dp),
            style = getAppTypography().subtitle1.copy(fontWeight = FontWeight.Bold)
        )

        DateTimeQuestion(
            dateInMillis = selectedBikeLastSeenDate,
            onBikeLastSeenDateClick,
        )

        Text(
            text = stringResource(id = R.string.missing_bike_what_happened_title),
            modifier = Modifier.padding(top = 24.dp, bottom = 16.dp),
            style = getAppTypography().subtitle1.copy(fontWeight = FontWeight.Bold)
        )

        // Text edits are passed straight to the caller; the field shows only what comes back as
        // description.
        MultiLineTextFieldQuestion(
            description = description,
            onDescriptionChange = onDescriptionChange
        )
    }
}

/**
 * The focus manager and interaction source are defaulted parameters, so a caller or test can
 * inject its own instead of the ambient ones.
 */
@Composable
private fun MultiLineTextFieldQuestion(
    focusManager: FocusManager = LocalFocusManager.current,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    description: String,
    onDescriptionChange: (String) -> Unit,
) {

    // Local focus flag, updated by onFocusChanged, that drives the text colour and hides the
    // placeholder while the user is typing.
    var focused by remember { mutableStateOf(false) }
    val modifier = Modifier
        .fillMaxWidth()
        .height(125.dp)

    // Five 24sp lines take about 120sp, which roughly fills the fixed 125dp height at default font
    // scale; longer text scrolls inside the field.
    OutlinedTextField(
        value = description,
        onValueChange = { onDescriptionChange(it) },
        modifier = modifier.onFocusChanged { focused = it.isFocused },
        singleLine = false,
        maxLines = 5,
        textStyle = TextStyle(
            color = if (focused) Palette.swapBlue else Palette.swapBlack,
            fontSize = 16.sp,
            fontFamily = FontFamily(Font(R.font.gt_walsheim_regular, FontWeight.Normal)),
            lineHeight = 24.sp
        ),
        placeholder = {
            Text(
                text = if (focused) "" else stringResource(R.string.missing_bike_what_happened_description),
                style = TextStyle(
                    color = Palette.lightGray, fontSize = 16.sp, fontFamily = FontFamily(
                        Font(
                            R.font.gt_walsheim_regular,
                            FontWeight.Normal
                        )
                    ), lineHeight = 24.sp
                )
            )
        },
        interactionSource = interactionSource,
        colors = TextFieldDefaults.outlinedTextFieldColors(
            backgroundColor = Color.Unspecified,
            cursorColor = Palette.swapBlue,
            focusedBorderColor = Palette.swapBlue,
            unfocusedBorderColor = if (focused) Palette.swapBlack else Palette.borderGray,
            errorBorderColor = Palette.swapErrorRed,
            focusedLabelColor = Palette.swapBlack,
            unfocusedLabelColor = Palette.lightGray,
            errorLabelColor = Palette.swapErrorRed
        ),
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done,
        ),
        keyboardActions = KeyboardActions(
            onDone = { focusManager.clearFocus() },
        )
    )
}

/**
 * Renders one instant as two side-by-side buttons, a date button and a time button, both derived
 * from the same millisecond value.
 */
@Composable
private fun DateTimeQuestion(
    dateInMillis: Long?,
    dateInputListeners: DateInputListeners
) {
    Row {
        // For example, the pattern "EEEE, d MMMM" gives the full weekday, the day number and the
        // full month name, while "HH:mm" below gives a 24-hour clock time.
        val dateValue = getDateValue(
            dateInMillis = dateInMillis,
            format = "EEEE, d MMMM",
            placeholder = stringResource(R.string.swap_card_date_header)
        )

        val timeValue = getDateValue(
            dateInMillis = dateInMillis,
            format = "HH:mm",
            placeholder = stringResource(R.string.swap_card_time_header)
        )

        // With a 315dp row, the 15dp spacer leaves 300dp, which the 0.7 and 0.3 weights split into
        // 210dp for the date and 90dp for the time.
        DateInput(
            modifier = Modifier.weight(0.7f),
            onClick = { dateInputListeners.onDateClick() },
            value = dateValue,
            isEmptyValue = dateInMillis == null
        )

        Spacer(modifier = Modifier.width(15.dp))

        // Both buttons call the listener with no argument, so the caller has to open its own
        // picker and report the chosen value back through the form's parameters.
        DateInput(
            modifier = Modifier.weight(0.3f),
            onClick = { dateInputListeners.onTimeClick() },
            value = timeValue,
            isEmptyValue = dateInMillis == null
        )
    }
}

/**
 * A flat, bordered button that looks like a read-only input field and shows its value
 * left-aligned.
 */
@Composable
private fun DateInput(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    value: String,
    isEmptyValue: Boolean,
) {
    Button(
        onClick = onClick,
        modifier = modifier.height(54.dp),
        elevation = ButtonDefaults.elevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp,
        ),
        shape = RoundedCornerShape(3.dp),
        border = BorderStroke(1.dp, Palette.borderGray),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Palette.white,
            contentColor = Palette.white,
        ),
        contentPadding = PaddingValues(0.dp)
    ) {
        // The Button content is a row, so weight(1f) stretches the text across the button's full
        // width, which lets TextAlign.Start pin it to the left edge. The text style sets its own
        // colour, so the white contentColor has no effect here.
        Text(
            text = value,
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 20.dp),
            style = getAppTypography().subtitle1.copy(
                color = if (isEmptyValue) Palette.lightGray else Palette.swapBlack,
                textAlign = TextAlign.Start
            )
        )
    }
}

// Returns the placeholder when no date has been selected yet.
fun getDateValue(dateInMillis: Long?, format: String, placeholder: String): String {
    // The calendar is created before the null check, so it is built even when the placeholder is
    // returned.
    val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
    if (dateInMillis == null) return placeholder

    calendar.timeInMillis = dateInMillis

    // SimpleDateFormat renders the calendar's instant using the device's default locale for
    // weekday and month names, and its default time zone, since the formatter is not given one.
    val dateFormat = SimpleDateFormat(format, Locale.getDefault())
    return dateFormat.format(calendar.time)
}

/**
 * Design-time preview that fills both date sections with the same fixed instant and an empty
 * description, so the placeholder text appears in the description field.
 */
@Preview
@Composable
private fun FormQuestionPreview() {
    // The listeners do nothing, so clicks in the preview have no effect.
    val listeners = object : DateInputListeners {
        override fun onDateClick(date: Long?) {}

        override fun onTimeClick(date: Long?) {}
    }
    AppTheme {
        Surface {
            FormQuestion(
                description = "",
                selectedBikeLastSeenDate = 1672560000000,
                selectedBikeGoneDate = 1672560000000,
                onDescriptionChange = {},
                onBikeLastSeenDateClick = listeners,
                onBikeGoneDateClick = listeners,
            )
        }
    }
}
