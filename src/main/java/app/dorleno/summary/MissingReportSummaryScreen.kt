/*
 * Shows a read-only review of a missing report before it is sent: each question with its chosen
 * answers, then the optional form dates and description, then a consent checkbox. All state is
 * hoisted, so the caller owns the consent flag and must pass back the value it gets from
 * onUserConsentChecked for the checkbox to change. The send button at the bottom stays disabled
 * until that flag is true.
 */
package app.dorleno.summary

import com.norbeto.R
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.buttons.BottomButton
import com.norbeto.presentation.ui.get_help.common.getHelpButtonModifier as bottomButtonModifier
import com.norbeto.presentation.ui.get_help.common.boxWrapperModifier as withContentPadding
import app.ui.theme.Colors
import app.ui.theme.Typography
import com.norbeto.data.models.missing_report.MissingReportQuestionModel
import dorleno.DorleNoReportViewModel
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import ui.components.ScaffoldWithProgressBar

/**
 * Holds no state of its own, so recomposition depends on the caller supplying updated
 * questionList, formData and consentChecked values.
 */
@Composable
fun MissingReportSummaryScreen(
    questionList: List<MissingReportQuestionModel>,
    formData: DorleNoReportViewModel.MissingReportFormData?,
    consentChecked: Boolean,
    onUserConsentChecked: (Boolean) -> Unit,
    onContinue: () -> Unit,
    onPreviousPressed: () -> Unit
) {
    val sidePadding = 20.dp
    val bottomPadding = 20.dp

    ScaffoldWithProgressBar(
        sidePadding,
        false,
        2,
        { onPreviousPressed() },
        2,
        R.string.missing_report_summary_title,
        true,
        bottomPadding,
    ) {
        // The Box stacks BottomButton over the LazyColumn, so the button floats above the
        // scrolling content rather than following it.
        Box(
            modifier = Modifier.withContentPadding(it),
        ) {
            LazyColumn(modifier = Modifier.padding(top = 10.dp)) {
                // Each question forms one lazy item, so a header and all of its answers load and
                // scroll together as one block.
                items(questionList) { item ->
                    SummaryHeader(item.questionResId)
                    // Each answer is emitted inside the current item; the list returned by map is
                    // not used.
                    item.answerList.map {
                        SummaryAnswerItem(it.answerResId)
                    }
                }
                // When formData is null, the two date sections and the description section are
                // left out entirely, while the consent row is still shown.
                if (formData != null) {
                    item {
                        SummaryHeader(R.string.date_stolen_header)
                        SummaryFormDate(formData.bikeLastNoticeGone)
                    }
                    item {
                        SummaryHeader(R.string.date_found_header)
                        SummaryFormDate(formData.bikeLastSeenDate)
                    }
                    item {
                        SummaryHeader(R.string.situation_describe_question)
                        SummaryFormDescription(formData.description)
                    }
                }
                item {
                    ConsentDeclaration(consentChecked) { onUserConsentChecked(it) }
                }
                // Leaves room below the list for the bottom button
                item {
                    Spacer(modifier = Modifier.height(80.dp))
                }
            }
            // isEnabled follows consentChecked directly, so onContinue can only be triggered after
            // consent has been given.
            BottomButton(
                modifier = bottomButtonModifier(),
                onClick = { onContinue() },
                text = stringResource(id = R.string.missing_report_send_button),
                isEnabled = consentChecked
            )
        }
    }
}

@Composable
private fun SummaryHeader(@StringRes titleResId: Int) {
    Text(
        text = stringResource(titleResId),
        modifier = Modifier
            .padding(top = 24.dp),
        style = Typography.mediumTypography.body1.copy(fontWeight = FontWeight.Bold),
    )
}

@Composable
private fun SummaryAnswerItem(@StringRes answerResId: Int) {
    Text(
        text = stringResource(answerResId),
        modifier = Modifier
            .padding(top = 8.dp),
        style = Typography.mediumTypography.body1,
    )
}

/**
 * Each call creates a new SimpleDateFormat, which avoids sharing a non-thread-safe formatter
 * between calls.
 */
@Composable
private fun SummaryFormDate(date: Long?) {
    val sdf = SimpleDateFormat("EEEE, d MMMM", Locale.getDefault())
    // Formatting in UTC means an epoch-millisecond value shows its UTC calendar day whatever the
    // device's time zone is. For example, 0L formats as "Thursday, 1 January" in an English
    // locale.
    sdf.timeZone = TimeZone.getTimeZone("UTC")
    val dateString = sdf.format(date)
    Text(
        text = dateString,
        modifier = Modifier
            .padding(top = 8.dp),
        style = Typography.mediumTypography.body1,
    )
}

@Composable
private fun SummaryFormDescription(description: String) {
    Text(
        text = description,
        modifier = Modifier
            .padding(top = 8.dp),
        style = Typography.mediumTypography.body1,
    )
}

@Composable
private fun ConsentDeclaration(checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    // Clicking anywhere on the row sends the negation of the current checked value. If checked is
    // false, onCheckedChange(true) fires, so the text label toggles consent the same way the
    // checkbox does.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp)
            .clickable { onCheckedChange(!checked) },
    ) {
        // The checkbox reports its own new value instead of a negation. Both paths reach the same
        // callback, so the caller sees one consistent Boolean.
        Checkbox(
            checked = checked,
            onCheckedChange = { onCheckedChange(it) },
            modifier = Modifier.size(25.dp, 25.dp),
            colors = CheckboxDefaults.colors(
                checkedColor = Colors.color02,
                uncheckedColor = Colors.color03,
                checkmarkColor = Colors.color09,
            ),
        )
        Text(
            text = stringResource(id = R.string.missing_report_terms_declaration),
            modifier = Modifier
                .padding(start = 16.dp, top = 2.dp),
            style = Typography.mediumTypography.body1,
        )
    }
}
