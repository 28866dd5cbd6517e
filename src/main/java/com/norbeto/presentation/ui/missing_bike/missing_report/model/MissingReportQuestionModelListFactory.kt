/*
 * Supplies the fixed answer choices for the missing-report questions. Each choice pairs a numeric
 * id with the string resource for its label.
 */
package com.norbeto.presentation.ui.missing_bike.missing_report.model

import com.norbeto.R
import com.norbeto.data.models.missing_report.MissingReportAnswer

/**
 * Ids run from 1 to 9 with no repeats across the lists. Because of this, one id names both the
 * question and the choice, even though the yes and no labels are shared.
 */
object MissingReportQuestionModelListFactory {

    val listOfKeyQuestions = listOf(
        MissingReportAnswer(1, R.string.answer_yes),
        MissingReportAnswer(2, R.string.answer_no)
    )
    val listOfBatteryQuestions = listOf(
        MissingReportAnswer(3, R.string.answer_yes),
        MissingReportAnswer(4, R.string.answer_no)
    )
    val listOfChargerQuestions = listOf(
        MissingReportAnswer(5, R.string.answer_yes),
        MissingReportAnswer(6, R.string.answer_no)
    )
    val listOfBikeParkedQuestions = listOf(
        MissingReportAnswer(7, R.string.answer_free_standing),
        MissingReportAnswer(8, R.string.answer_attached_to_object),
        MissingReportAnswer(9, R.string.answer_parking_space)
    )

}
