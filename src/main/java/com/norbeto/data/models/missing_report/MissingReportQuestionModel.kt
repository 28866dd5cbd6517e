/*
 * Groups a question's id and questionResId with its answer options; isVisible is true unless set
 * otherwise.
 */
package com.norbeto.data.models.missing_report

data class MissingReportQuestionModel(
    val id: Int,
    val questionResId: Int,
    val isVisible: Boolean = true,
    val answerList: List<MissingReportAnswer>,
)
