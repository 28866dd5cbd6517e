/*
 * Renders the review step of a missing-bike report and gates the continue button on consent.
 * MissingReportSummaryScreen builds one lazy list from the question models, the optional form data
 * and a consent row. Each row is drawn by a small private text composable in this file. Consent
 * state belongs to the caller: this screen only reads hasUserConsent and reports toggles through
 * onUserConsentChecked, so the checkbox and button change only after the caller passes a new value
 * back in.
 */
package com.norbeto.presentation.ui.missing_bike.summary

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.norbeto.R
import com.norbeto.data.models.missing_report.MissingReportQuestionModel
import com.norbeto.presentation.components.ScaffoldWithProgressBar
import com.norbeto.presentation.components.buttons.BottomButton
import com.norbeto.presentation.theme.Palette
import com.norbeto.presentation.theme.appTypography
import com.norbeto.presentation.ui.get_help.common.boxWrapperModifier
import com.norbeto.presentation.ui.get_help.common.getHelpButtonModifier
import dorleno.DorleNoReportViewModel
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

@Composable
fun MissingReportSummaryScreen(
    questionList: List<MissingReportQuestionModel>,
    data: DorleNoReportViewModel.MissingReportFormData?,
    hasUserConsent: Boolean,
    onUserConsentChecked: (Boolean) -> Unit,
    onContinue: () -> Unit,
    onPreviousPressed: () -> Unit
) {
    // Arguments are positional, so their order must match the scaffold's parameter list exactly.
    ScaffoldWithProgressBar(
        20.dp,
        false,
        2,
        { onPreviousPressed() },
        2,
        R.string.missing_bike_summary_report_title,
        true,
        20.dp
    ) {
        Box(
            modifier = Modifier.boxWrapperModifier(it)
        ) {
            val buttonModifier = getHelpButtonModifier()
            LazyColumn(
                modifier = Modifier
                    .padding(top = 10.dp)
            ) {
                // Each question model becomes one lazy item holding its header followed by its
                // answers in list order, so a question with an empty answer list shows only its
                // header.
                items(questionList) {
                    SummaryHeader(questionResId = it.questionResId)
                    it.answerList.map {
                        SummaryAnswerItem(answerResId = it.answerResId)
                    }
                }
                // When data is null the gone, last-seen and description sections are left out
                // entirely, while the consent row and spacer still render.
                data?.let {
                    item {
                        SummaryHeader(questionResId = R.string.missing_bike_gone_title)
                        SummaryFormDate(dateInMillis = it.bikeLastNoticeGone)
                    }
                    item {
                        SummaryHeader(questionResId = R.string.missing_bike_last_seen_title)
                        SummaryFormDate(dateInMillis = it.bikeLastSeenDate)
                    }
                    item {
                        SummaryHeader(questionResId = R.string.missing_bike_what_happened_title)
                        SummaryFormDescription(description = it.description)
                    }
                }
                item {
                    ConsentDeclaration(
                        selected = hasUserConsent,
                        onCheckedChange = { onUserConsentChecked(it) }
                    )
                }
                // The large bottom padding leaves scroll room under the consent row, because the
                // continue button is drawn in the same Box after the list.
                item {
                    Spacer(modifier = Modifier.padding(top = 20.dp, bottom = 120.dp))
                }
            }

            // The button stays disabled until hasUserConsent is true, so continuing requires the
            // caller to have recorded a checked consent.
            BottomButton(
                modifier = buttonModifier,
                text = stringResource(R.string.search_swap_location_continue),
                enabled = hasUserConsent,
                onClick = { onContinue() }
            )
        }
    }
}

/**
 * Draws a question or section title in bold, and its 24dp top gap separates one section from the
 * previous one.
 */
@Composable
private fun SummaryHeader(questionResId: Int) {
    Text(
        text = stringResource(id = questionResId),
        modifier = Modifier.padding(top = 24.dp),
        style = appTypography.subtitle1.copy(fontWeight = FontWeight.W700)
    )
}

/**
 * Draws one chosen answer from its string resource with a smaller 8dp gap under its header.
 */
@Composable
private fun SummaryAnswerItem(answerResId: Int) {
    Text(
        text = stringResource(id = answerResId),
        modifier = Modifier.padding(top = 8.dp),
        style = appTypography.subtitle1
    )
}

/**
 * Shows the user's free-text description as-is, without a string resource lookup.
 */
@Composable
private fun SummaryFormDescription(description: String) {
    Text(
        text = description,
        modifier = Modifier.padding(top = 8.dp),
        style = appTypography.subtitle1
    )
}

@Composable
private fun SummaryFormDate(dateInMillis: Long?) {
    // The formatter uses UTC, so the same millisecond value shows the same weekday and day on
    // every device; for example 0 renders as "Thursday, 1 January" in an English locale. A new
    // formatter is built on every recomposition.
    val format = SimpleDateFormat("EEEE, d MMMM", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    val dateString = format.format(dateInMillis)
    Text(
        text = dateString,
        modifier = Modifier.padding(top = 8.dp),
        style = appTypography.subtitle1
    )
}

@Composable
private fun ConsentDeclaration(selected: Boolean, onCheckedChange: (Boolean) -> Unit) {
    // Tapping anywhere in the row sends the negated current value, so the consent text toggles the
    // box too, while the checkbox itself forwards its own new value to the same callback.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(top = 24.dp)
            .clickable(onClick = { onCheckedChange(!selected) }),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        val checkboxColors = CheckboxDefaults.colors(
            checkedColor = Palette.white,
            uncheckedColor = Palette.borderGray,
            checkmarkColor = Palette.activeStatus
        )
        Checkbox(
            checked = selected,
            onCheckedChange = { onCheckedChange(it) },
            modifier = Modifier.size(width = 25.dp, height = 25.dp),
            colors = checkboxColors
        )
        Text(
            text = stringResource(R.string.missing_bike_report_summary_consent),
            modifier = Modifier.padding(start = 16.dp, top = 2.dp),
            style = appTypography.subtitle1
        )
    }
}
