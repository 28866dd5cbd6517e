/*
 * Renders a scrollable multiple-choice questionnaire in Compose, where each question shows a bold
 * header followed by one tappable card per answer. MultipleChoiceQuestion walks the question list,
 * asks the caller's isSelected for each answer id, and passes that flag into AnswersItem, which
 * sets its colors from it. Taps on a card or its radio button go back through onItemSelected with
 * the question and answer ids. No selection state is kept here, so the caller must change what
 * isSelected returns for a tap to show.
 */
package app.missingreport.question

import androidx.annotation.StringRes
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.theme.Colors
import app.ui.theme.Typography
import com.norbeto.data.models.missing_report.MissingReportAnswer
import com.norbeto.data.models.missing_report.MissingReportQuestionModel

/**
 * Shows a question's text, resolved from a string resource, in bold with extra space below to
 * separate it from its answers.
 */
@Composable
fun QuestionnaireHeader(
    @StringRes questionResId: Int
) {
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp, bottom = 16.dp),
        text = stringResource(id = questionResId),
        style = Typography.mediumTypography.body1.copy(
            fontWeight = FontWeight.Bold,
        )
    )
}

/**
 * Draws one answer as a full-width card. It is stateless: selected comes from the caller, and
 * every tap only reports the question and answer ids upward.
 */
@Composable
fun AnswersItem(
    answerItem: MissingReportAnswer,
    questionId: Int,
    selected: Boolean,
    onItemSelected: (questionId: Int, answerId: Int) -> Unit,
) {
    // Both colors animate between their two targets when selected flips, rather than jumping.
    val cardBackgroundColor by animateColorAsState(
        targetValue = if (selected) Colors.color02 else Colors.color05,
        label = "card item selected background color"
    )
    val buttonBackgroundColor by animateColorAsState(
        targetValue = if (selected) Colors.color09 else Colors.color05,
        label = "button item selected background color"
    )

    // The button has zero padding and no elevation, so the Surface inside fills it and carries the
    // visible card look.
    Button(
        onClick = { onItemSelected(questionId, answerItem.id) },
        modifier = Modifier
            .padding(bottom = 16.dp)
            .height(60.dp),
        shape = RoundedCornerShape(3.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = buttonBackgroundColor,
            contentColor = buttonBackgroundColor
        ),
        elevation = ButtonDefaults.elevation(0.dp, 0.dp),
        contentPadding = PaddingValues(0.dp)
    ){
        // Unselected cards get a 1dp outline; selected cards get no border and rely on their fill
        // color.
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(3.dp),
            color = cardBackgroundColor,
            border = if (selected) null else BorderStroke(
                width = 1.dp,
                color = if (selected) Colors.color02 else Colors.color03
            ),
            content = {
                Row(
                    modifier = Modifier.padding(
                        start = 16.dp,
                        top = 20.dp,
                        end = 16.dp,
                        bottom = 20.dp
                    ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        modifier = Modifier.align(alignment = Alignment.CenterVertically),
                        text = stringResource(answerItem.answerResId),
                        style = Typography.mediumTypography.body1,
                    )
                    // The weighted spacer takes the leftover width, pushing the radio button to
                    // the row's end whatever the answer text length.
                    Spacer(modifier = Modifier.weight(1f).fillMaxWidth())
                    // The radio button sends the same ids as the card's own click, so either tap
                    // has the same effect.
                    RadioButton(
                        selected = selected,
                        onClick = { onItemSelected(questionId, answerItem.id) },
                        modifier = Modifier
                            .size(25.dp, 25.dp)
                            .align(alignment = Alignment.CenterVertically),
                        colors = RadioButtonDefaults.colors(
                            selectedColor = Colors.color05,
                            unselectedColor = Colors.color03
                        ),
                    )
                }
            },
        )
    }
}

@Composable
internal fun MultipleChoiceQuestion(
    listOfQuestions: List<MissingReportQuestionModel>,
    isSelected: (answerId: Int) -> Boolean,
    onItemSelected: (questionId: Int, answerId: Int) -> Unit
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp)
    ) {
        // Each question is a single lazy item holding its header and all its answers, so a
        // question's answers are never split across items.
        items(items = listOfQuestions) { question ->
            QuestionnaireHeader(question.questionResId)
            // map is used only to emit one AnswersItem per answer, in list order. Selection is
            // looked up by answer id alone, without the question id.
            question.answerList.map { answer ->
                AnswersItem(
                    answer,
                    question.id,
                    selected = isSelected(answer.id),
                    onItemSelected = onItemSelected
                )
            }
        }

        // Adds 115dp of empty space after the last question, so the list can scroll past its final
        // answer.
        item {
            Spacer(Modifier.height(115.dp))
        }
    }
}
