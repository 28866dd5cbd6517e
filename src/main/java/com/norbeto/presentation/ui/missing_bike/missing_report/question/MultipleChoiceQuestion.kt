/*
 * Renders a scrollable questionnaire in which each question shows a bold header followed by one
 * tappable card per answer. Selection state is not held here: the caller answers isSelected for
 * each answer id and receives the question id and answer id through onItemSelected. The caller
 * must update its own state so that the next recomposition passes the new choice back in.
 * AnswersItem animates its colors between the selected and unselected looks, and a preview feeds
 * two sample questions with nothing selected.
 */
package com.norbeto.presentation.ui.missing_bike.missing_report.question

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material.Card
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
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norbeto.R
import com.norbeto.data.models.missing_report.MissingReportAnswer
import com.norbeto.data.models.missing_report.MissingReportQuestionModel
import com.norbeto.presentation.theme.AppTheme
import com.norbeto.presentation.theme.Palette
import com.norbeto.presentation.theme.appTypography
import com.norbeto.presentation.ui.missing_bike.missing_report.model.MissingReportQuestionModelListFactory

/**
 * Lays out every question of listOfQuestions in order, with a 16dp top inset. An empty list yields
 * only the trailing spacer.
 */
@Composable
fun MultipleChoiceQuestion(
    listOfQuestions: List<MissingReportQuestionModel>,
    isSelected: (Int) -> Boolean,
    onItemSelected: (Int, Int) -> Unit
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp)
    ) {
        // Each question is one lazy item holding its header and all of its answers, so answers are
        // composed together with their question rather than one by one.
        items(listOfQuestions) { currentQuestion ->
            QuestionnaireHeader(currentQuestion.questionResId)

            // Selection is looked up by answer id alone, while the click callback is given both
            // the question id and the answer id.
            currentQuestion.answerList.forEach { answer ->
                AnswersItem(
                    answer,
                    questionId = currentQuestion.id,
                    isItemSelected = isSelected(answer.id),
                    onItemSelected = onItemSelected
                )
            }
        }
        // Keeps 16dp of space below the last answer card when the list is scrolled to its end.
        item {
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/**
 * Bold full-width question title; textResourceId must be a valid string resource id.
 */
@Composable
fun QuestionnaireHeader(textResourceId: Int) {
    Text(
        text = stringResource(id = textResourceId),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp, bottom = 16.dp),
        style = appTypography.subtitle1.copy(fontWeight = FontWeight.Bold),
    )
}

@Composable
fun AnswersItem(
    answerItem: MissingReportAnswer,
    questionId: Int,
    isItemSelected: Boolean,
    onItemSelected: (Int, Int) -> Unit
) {

    // Animates the card background toward activeStatus or white each time isItemSelected changes
    // between recompositions.
    val cardSurfaceColor by animateColorAsState(
        targetValue = when {
            isItemSelected -> Palette.activeStatus
            else -> Palette.white
        },
        label = "card item selected background color"
    )

    // Animates the button background in the same way; the content color is set to the same value.
    val buttonSurfaceColor by animateColorAsState(
        targetValue = when {
            isItemSelected -> Palette.swapBlue
            else -> Palette.white
        },
        label = "button item selected background color"
    )

    // The flat, zero-padding button wraps the whole card, so tapping anywhere on the card reports
    // (questionId, answer id).
    Button(
        onClick = { onItemSelected(questionId, answerItem.id) },
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
        shape = RoundedCornerShape(3.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = buttonSurfaceColor,
            contentColor = buttonSurfaceColor
        ),
        modifier = Modifier
            .padding(bottom = 16.dp)
            .height(60.dp),
        contentPadding = PaddingValues(0.dp)
    ) {
        // The border is built only for unselected cards, so an unselected card gets a 1dp
        // borderGray outline.
        Card(
            // Selected items are drawn without a border
            border = if (isItemSelected) null else BorderStroke(
                width = 1.dp,
                color = when {
                    isItemSelected -> Palette.activeStatus
                    else -> Palette.borderGray
                }
            ),
            modifier = Modifier.fillMaxWidth(),
            backgroundColor = cardSurfaceColor,
            shape = RoundedCornerShape(3.dp)
        ) {
            // The row places the answer text on the left and the radio button on the right, both
            // centred vertically.
            Row(
                modifier = Modifier.padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 20.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = stringResource(answerItem.answerResId),
                    modifier = Modifier.align(Alignment.CenterVertically),
                    style = appTypography.subtitle1
                )
                // The weighted spacer takes up all leftover width, which pushes the radio button
                // to the right edge.
                Spacer(modifier = Modifier.weight(1f).fillMaxWidth())
                // The radio button sends the same callback with the same ids as the surrounding
                // button, so either tap has the same effect.
                RadioButton(
                    selected = isItemSelected,
                    onClick = { onItemSelected(questionId, answerItem.id) },
                    modifier = Modifier
                        .size(25.dp)
                        .align(Alignment.CenterVertically),
                    colors = RadioButtonDefaults.colors(
                        selectedColor = Palette.white,
                        unselectedColor = Palette.borderGray
                    )
                )
            }
        }
    }
}

/**
 * Preview on a Pixel 4 frame with two sample questions built from factory answer lists.
 */
@Preview(device = Devices.PIXEL_4)
@Composable
private fun MultipleChoiceQuestionReview() {
    val questionList = listOf(
        MissingReportQuestionModel(
            id = 1,
            questionResId = R.string.question_bike_keys,
            answerList = MissingReportQuestionModelListFactory.listOfKeyQuestions
        ),
        MissingReportQuestionModel(
            id = 2,
            questionResId = R.string.question_bike_parked,
            answerList = MissingReportQuestionModelListFactory.listOfBikeParkedQuestions
        )
    )
    AppTheme {
        Surface {
            // isSelected always returns false and clicks are ignored, so every card stays in its
            // unselected look.
            MultipleChoiceQuestion(
                listOfQuestions = questionList,
                isSelected = { false },
                onItemSelected = { _, _ -> }
            )
        }
    }

}
