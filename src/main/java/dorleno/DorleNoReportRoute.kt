/*
 * Composes the missing-bike report for one DorleNoReportViewModel. The model decides which page
 * shows and holds the form fields; this route maps its screen data onto DorleNoReportScreen,
 * animates between pages and wires the pickers. The form page builds one pair of date and time
 * listeners per date field. Each pair opens a fragment picker and writes the picked value back to
 * the model. The model's input mode is set before a picker opens and reset to NONE right after,
 * and that reset limits chaining to one hop.
 */
package dorleno

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.config.DisposableLifecycleEffect
import app.missingreport.question.MultipleChoiceQuestion
import app.ui.buttons.BottomButton
import com.norbeto.R
import com.norbeto.presentation.ui.get_help.common.boxWrapperModifier
import com.norbeto.presentation.ui.get_help.common.getHelpButtonModifier
import com.norbeto.presentation.ui.missing_bike.missing_report.DateInputListeners
import com.norbeto.presentation.ui.missing_bike.missing_report.DorleNoReportScreen
import com.norbeto.presentation.ui.missing_bike.missing_report.MissingReportViewModel
import com.norbeto.presentation.ui.missing_bike.missing_report.findActivity
import com.norbeto.presentation.ui.missing_bike.missing_report.InputMode
import com.norbeto.presentation.ui.missing_bike.missing_report.question.FormQuestion
import com.norbeto.presentation.ui.missing_bike.missing_report.showDatePicker
import com.norbeto.presentation.ui.missing_bike.missing_report.showTimePicker

/**
 * The missing-bike questionnaire, then the form with the description and the dates, on the
 * middle generation's screen parts. When no value was set yet, picking a date goes on to the time
 * picker and the other way round.
 */
@Composable
fun DorleNoReportRoute(
    model: DorleNoReportViewModel = hiltViewModel(),
    back: () -> Unit,
) {
    // Read straight from the model on each composition. AnimatedContent keys on this value, so a
    // changed question or index switches the page.
    val screenData = model.getQuestionScreenData()
    // Collected with the lifecycle, so form updates pause while the screen is below STARTED. The
    // listeners read formData.value when a click or a pick happens, not the value captured at
    // composition.
    val formData = model.getFormState().collectAsStateWithLifecycle()

    // Runs on every resume, so returning to the report tracks the questions as shown again.
    DisposableLifecycleEffect(onResume = model::trackQuestionsShown)

    // The page kind is mapped by enum name, so each DorleNoReportViewModel.ReportQuestion needs a
    // same-named MissingReportQuestion, or valueOf throws IllegalArgumentException. Back goes
    // through the model, which receives the caller's back action.
    DorleNoReportScreen(
        MissingReportViewModel.MissingReportScreenData(
            screenData.questionIndex,
            screenData.questionCount,
            MissingReportViewModel.MissingReportQuestion.valueOf(screenData.reportQuestion.name),
        ),
        { model.onBackPressed(back) },
    ) {
        Box(Modifier.boxWrapperModifier(it)) {
            AnimatedContent(
                targetState = screenData,
                transitionSpec = {
                    val animSpec = tween<IntOffset>(300)
                    // A higher question index slides to the left, going back slides to the right.
                    val direction = if (targetState.questionIndex > initialState.questionIndex) {
                        AnimatedContentTransitionScope.SlideDirection.Left
                    } else {
                        // Equal indices also take this branch, so a page change that keeps the
                        // index, for example 2 to 2, slides right.
                        AnimatedContentTransitionScope.SlideDirection.Right
                    }
                    slideIntoContainer(direction, animSpec) togetherWith slideOutOfContainer(direction, animSpec)
                },
                label = "DorleNoReportScreenDataAnimation",
            ) { targetState ->
                when (targetState.reportQuestion) {
                    DorleNoReportViewModel.ReportQuestion.ANSWER_QUESTIONS -> MultipleChoiceQuestion(
                        model.getQuestionList(),
                        model::isAnswerSelected,
                        model::selectAnswer,
                    )

                    DorleNoReportViewModel.ReportQuestion.FORM -> {
                        // Pickers are fragments, so they are shown through the fragment manager of
                        // the activity found from the composition's context.
                        val fragmentManager = LocalContext.current.findActivity().supportFragmentManager
                        // These listeners serve the last-seen field. Each opens its picker on the
                        // value passed in, or else the stored one, and writes the pick back
                        // through setBikeLastSeenDate.
                        val lastSeenListeners = object : DateInputListeners {
                            override fun onDateClick(selectedDateInMillis: Long?) {
                                model.updateInputMode(InputMode.DATE)
                                showDatePicker(selectedDateInMillis ?: formData.value.bikeLastSeenDate, fragmentManager) {
                                    model.setBikeLastSeenDate(it)
                                    // formData.value is the state last collected, read in the same
                                    // callback as the set. A null here therefore means the field
                                    // was empty before this pick, while the mode, still DATE,
                                    // allows one hop on to the time picker, opened on the picked
                                    // value.
                                    if (formData.value.inputSelected != InputMode.NONE && formData.value.bikeLastSeenDate == null) {
                                        onTimeClick(it)
                                    }
                                    // This runs right after the chained picker opens, so when that
                                    // picker returns, the mode reads NONE and nothing chains back.
                                    // For example: with no date, tap date and pick D; the time
                                    // picker opens on D, the mode becomes NONE, and picking a time
                                    // then stops.
                                    model.updateInputMode(InputMode.NONE)
                                }
                            }

                            override fun onTimeClick(selectedTimeInMillis: Long?) {
                                model.updateInputMode(InputMode.TIME)
                                showTimePicker(selectedTimeInMillis ?: formData.value.bikeLastSeenDate, fragmentManager) {
                                    model.setBikeLastSeenDate(it)
                                    // Mirrors the date case: with no value yet, picking a time
                                    // first leads once to the date picker.
                                    if (formData.value.inputSelected != InputMode.NONE && formData.value.bikeLastSeenDate == null) {
                                        onDateClick(it)
                                    }
                                    model.updateInputMode(InputMode.NONE)
                                }
                            }
                        }
                        // The same pair for the noticed-gone field. It reads and writes only
                        // bikeLastNoticeGone, so one field's value never affects chaining on the
                        // other.
                        val goneListeners = object : DateInputListeners {
                            override fun onDateClick(selectedDateInMillis: Long?) {
                                model.updateInputMode(InputMode.DATE)
                                showDatePicker(selectedDateInMillis ?: formData.value.bikeLastNoticeGone, fragmentManager) {
                                    model.setBikeLastNoticeGone(it)
                                    if (formData.value.inputSelected != InputMode.NONE && formData.value.bikeLastNoticeGone == null) {
                                        onTimeClick(it)
                                    }
                                    model.updateInputMode(InputMode.NONE)
                                }
                            }

                            override fun onTimeClick(selectedTimeInMillis: Long?) {
                                model.updateInputMode(InputMode.TIME)
                                showTimePicker(selectedTimeInMillis ?: formData.value.bikeLastNoticeGone, fragmentManager) {
                                    model.setBikeLastNoticeGone(it)
                                    if (formData.value.inputSelected != InputMode.NONE && formData.value.bikeLastNoticeGone == null) {
                                        onDateClick(it)
                                    }
                                    model.updateInputMode(InputMode.NONE)
                                }
                            }
                        }
                        // Both dates come from the collected form state, and description edits go
                        // straight to the model.
                        FormQuestion(
                            formData.value.description,
                            formData.value.bikeLastSeenDate,
                            formData.value.bikeLastNoticeGone,
                            model::updateDescription,
                            lastSeenListeners,
                            goneListeners,
                        )
                    }
                }
            }

            BottomButton(
                modifier = getHelpButtonModifier(),
                onClick = { model.onNextPressed() },
                text = stringResource(id = R.string.search_swap_location_continue),
                isEnabled = model.isNextEnabled(),
            )
        }
    }
}
