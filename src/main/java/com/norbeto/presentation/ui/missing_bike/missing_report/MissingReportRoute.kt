/*
 * Shows the missing-bike report flow: a screen that animates between a multiple-choice step and a
 * form step, chosen from the view model's display data, with a continue button below both. Form
 * data is collected from the view model as lifecycle-aware state and read inside picker callbacks
 * at the moment each callback fires. The date and time for two form fields are picked in Material
 * dialogs shown on the hosting activity's fragment manager, which is found by unwrapping the
 * Compose context. Each confirmed pick goes back to the view model, and the input mode it tracks
 * decides whether a date pick chains into a time pick or the reverse.
 */
package com.norbeto.presentation.ui.missing_bike.missing_report

import android.content.Context
import android.content.ContextWrapper
import androidx.appcompat.app.AppCompatActivity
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
import androidx.fragment.app.FragmentManager
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.norbeto.R
import com.norbeto.presentation.components.buttons.BottomButton
import com.norbeto.presentation.ui.get_help.common.boxWrapperModifier
import com.norbeto.presentation.ui.get_help.common.getHelpButtonModifier
import com.norbeto.presentation.ui.missing_bike.missing_report.question.FormQuestion
import com.norbeto.presentation.ui.missing_bike.missing_report.question.MultipleChoiceQuestion
import com.norbeto.utils.Clock
import app.config.DisposableLifecycleEffect
import com.norbeto.utils.getTime
import com.norbeto.utils.updateTime
import java.util.Calendar

/**
 * Route entry point: wires view model state and callbacks into DorleNoReportScreen; the back
 * button is routed through model.onNavigateBackButton, which receives the caller's handler.
 */
@Composable
fun DorleNoReportRoute(
    model: MissingReportViewModel = hiltViewModel(),
    onNavigateBackHandler: () -> Unit,
) {
    val missingReportDisplayData = model.missingReportDisplayData
    // Collected with the lifecycle, so the flow is only collected while the owner is at least
    // STARTED; callbacks read formData.value so they see the newest value rather than one captured
    // at composition.
    val formData = model.missingReportFormData.collectAsStateWithLifecycle()

    // Runs model.onLifecycleResume on each resume of the lifecycle, not only on first composition.
    OnLifeCycleResumeDisposableEffect {
        model.onLifecycleResume()
    }

    DorleNoReportScreen(missingReportDisplayData, { model.onNavigateBackButton(onNavigateBackHandler) }) {
        Box(Modifier.boxWrapperModifier(it)) {
            // The slide direction is recomputed per transition from the question indices, so
            // moving forward and moving back slide opposite ways.
            AnimatedContent(
                targetState = missingReportDisplayData,
                transitionSpec = {
                    val animSpec = tween<IntOffset>(CONTENT_ANIMATION_DURATION)
                    val direction = getTransitionDirection(
                        initialState.questionIndex, targetState.questionIndex,
                    )
                    slideIntoContainer(
                        towards = direction,
                        animationSpec = animSpec,
                    ) togetherWith slideOutOfContainer(
                        towards = direction,
                        animationSpec = animSpec,
                    )
                },
                label = "DorleNoReportScreenDataAnimation",
            ) { targetState ->
                when (targetState.reportQuestion) {
                    // The multiple-choice step asks the view model both whether an answer is
                    // selected and how to select it.
                    MissingReportViewModel.MissingReportQuestion.ANSWER_QUESTIONS -> {
                        MultipleChoiceQuestion(
                            model.getQuestionList(),
                            model::isItemSelected, model::selectAnswer,
                        )
                    }

                    // Any reportQuestion other than these two renders nothing in the animated
                    // area.
                    MissingReportViewModel.MissingReportQuestion.FORM -> {
                        // Material pickers are DialogFragments and need an activity's
                        // FragmentManager; findActivity throws if the context does not lead to an
                        // AppCompatActivity.
                        val supportFragmentManager = LocalContext.current.findActivity().supportFragmentManager
                        // When no value was set yet, picking a date continues with the time picker and vice versa.
                        val bikeLastSeenListeners = object : DateInputListeners {
                            // A null argument means the user tapped the field, so the picker opens
                            // on the stored value; a non-null argument comes from the chained call
                            // with the value just picked.
                            override fun onDateClick(selectedDateInMillis: Long?) {
                                model.updateInputSelected(InputMode.DATE)
                                showDatePicker(
                                    if (selectedDateInMillis == null) formData.value.bikeLastSeenDate else selectedDateInMillis,
                                    supportFragmentManager,
                                ) {
                                    model.onBikeLastSeenResponse(it)
                                    // The mode is still DATE here only on the first pick; inside a
                                    // chained call it was already reset to NONE by the outer
                                    // callback, so the two pickers cannot reopen each other in a
                                    // loop.
                                    if (formData.value.inputSelected != InputMode.NONE && formData.value.bikeLastSeenDate == null) {
                                        onTimeClick(it)
                                    }
                                    // Runs right after onTimeClick has shown its dialog, since
                                    // show does not wait for the user, so the mode is NONE by the
                                    // time the chained picker is confirmed.
                                    model.updateInputSelected(InputMode.NONE)
                                }
                            }

                            override fun onTimeClick(selectedTimeInMillis: Long?) {
                                model.updateInputSelected(InputMode.TIME)
                                showTimePicker(
                                    if (selectedTimeInMillis == null) formData.value.bikeLastSeenDate else selectedTimeInMillis,
                                    supportFragmentManager,
                                ) {
                                    model.onBikeLastSeenResponse(it)
                                    if (formData.value.inputSelected != InputMode.NONE && formData.value.bikeLastSeenDate == null) {
                                        onDateClick(it)
                                    }
                                    model.updateInputSelected(InputMode.NONE)
                                }
                            }
                        }

                        // Same chaining as bikeLastSeenListeners, but reads and writes
                        // bikeLastNoticeGone through onBikeGoneResponse.
                        val bikeGoneListeners = object : DateInputListeners {
                            override fun onDateClick(selectedTimeInMillis: Long?) {
                                model.updateInputSelected(InputMode.DATE)
                                showDatePicker(
                                    if (selectedTimeInMillis == null) formData.value.bikeLastNoticeGone else selectedTimeInMillis,
                                    supportFragmentManager,
                                ) {
                                    model.onBikeGoneResponse(it)
                                    if (formData.value.inputSelected != InputMode.NONE && formData.value.bikeLastNoticeGone == null) {
                                        onTimeClick(it)
                                    }
                                    model.updateInputSelected(InputMode.NONE)
                                }
                            }

                            override fun onTimeClick(selectedTimeInMillis: Long?) {
                                model.updateInputSelected(InputMode.TIME)
                                showTimePicker(
                                    if (selectedTimeInMillis == null) formData.value.bikeLastNoticeGone else selectedTimeInMillis,
                                    supportFragmentManager,
                                ) {
                                    model.onBikeGoneResponse(it)
                                    if (formData.value.inputSelected != InputMode.NONE && formData.value.bikeLastNoticeGone == null) {
                                        onDateClick(it)
                                    }
                                    model.updateInputSelected(InputMode.NONE)
                                }
                            }
                        }
                        // Both listener objects are rebuilt on each recomposition of the FORM
                        // branch and read current form state when invoked.
                        FormQuestion(
                            formData.value.description,
                            formData.value.bikeLastSeenDate,
                            formData.value.bikeLastNoticeGone,
                            model::updateDescriptionTextField,
                            bikeLastSeenListeners,
                            bikeGoneListeners,
                        )
                    }

                    else -> {}
                }
            }

            val text = stringResource(id = R.string.search_swap_location_continue)
            // Sits outside AnimatedContent, so the button stays in place while questions slide;
            // its enabled state comes straight from the view model.
            BottomButton(
                modifier = getHelpButtonModifier(),
                onClick = { model.onContinue() },
                text = text,
                enabled = model.isContinueEnabled,
            )
        }
    }
}

/**
 * Thin wrapper that hands onResume to DisposableLifecycleEffect.
 */
@Composable
private fun OnLifeCycleResumeDisposableEffect(
    onResume: () -> Unit,
) {
    DisposableLifecycleEffect(onResume = onResume)
}

/**
 * Equal indices fall to Right; for example 0 to 1 gives Left and 2 to 1 gives Right.
 */
private fun getTransitionDirection(
    initialIndex: Int,
    targetIndex: Int,
): AnimatedContentTransitionScope.SlideDirection {
    return if (targetIndex > initialIndex) {
        AnimatedContentTransitionScope.SlideDirection.Left
    } else {
        AnimatedContentTransitionScope.SlideDirection.Right
    }
}

/**
 * Opens a 24-hour time picker that starts at the hour and minute read from date, or 12:00 when
 * date is null.
 */
fun showTimePicker(
    date: Long?,
    supportFragmentManager: FragmentManager,
    onTimeSelected: (Long) -> Unit,
) {
    val clock = if (date == null) {
        defaultClock
    } else {
        Calendar.getInstance().getTime(date)
    }

    val picker = MaterialTimePicker.Builder()
        .setTimeFormat(TimeFormat.CLOCK_24H)
        .setHour(clock.hour)
        .setMinute(clock.minute)
        .build().apply {
            // The result comes from updateTime with the base millis and the picked hour and
            // minute; with no prior date the current time is used as the base.
            addOnPositiveButtonClickListener {
                onTimeSelected(
                    Calendar.getInstance().updateTime(
                        date ?: System.currentTimeMillis(),
                        Clock(this.hour, this.minute),
                    ),
                )
            }
        }
    // The picker's own toString is used as the fragment tag.
    picker.show(supportFragmentManager, picker.toString())
}

/**
 * Opens a date picker preselected on date; with a null date nothing is preselected.
 */
fun showDatePicker(
    date: Long?,
    supportFragmentManager: FragmentManager,
    onDateSelected: (Long) -> Unit,
) {
    // DateValidatorPointBackward.now() disables days after today, so a future date cannot be
    // picked.
    val constraintsBuilder =
        CalendarConstraints.Builder()
            .setValidator(DateValidatorPointBackward.now())

    val picker =
        MaterialDatePicker.Builder.datePicker()
            .setSelection(date)
            .setCalendarConstraints(constraintsBuilder.build())
            .build().apply {
                // The listener is attached right after show; the user cannot confirm before the
                // dialog is drawn, so no click is missed.
                show(supportFragmentManager, toString())
                addOnPositiveButtonClickListener {
                    // A null selection calls nothing, so onDateSelected runs only with a real day.
                    this.selection?.let { selection ->
                        val calendar = Calendar.getInstance()
                        // With no prior value the time is set to defaultClock, 12:00; otherwise
                        // the Clock read from the previous date by getTime is passed to updateTime
                        // with the new day.
                        onDateSelected(
                            if (date == null) calendar.updateTime(selection, defaultClock)
                            else calendar.updateTime(
                                selection,
                                calendar.getTime(date),
                            ),
                        )
                    }
                }
            }
}

/**
 * Unwraps a context until an AppCompatActivity is found.
 *
 * @throws IllegalArgumentException if no activity was found.
 */
fun Context.findActivity(): AppCompatActivity {
    // Walks the chain of base contexts, since LocalContext can give a ContextWrapper around the
    // activity.
    var current = this
    while (current !is AppCompatActivity) {
        if (current !is ContextWrapper) {
            throw IllegalArgumentException("Could not find activity!")
        }

        // A wrapper whose chain never reaches an AppCompatActivity ends at a non-wrapper context
        // and throws.
        current = current.baseContext
    }

    return current
}

/**
 * Noon, used by both pickers when a field has no value yet.
 */
val defaultClock = Clock(12, 0)
/**
 * Length of each slide in milliseconds, shared by the entering and leaving content.
 */
private const val CONTENT_ANIMATION_DURATION = 300
