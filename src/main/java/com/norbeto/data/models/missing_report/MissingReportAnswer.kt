/*
 * Holds one answer option as an integer id paired with an integer answerResId.
 */
package com.norbeto.data.models.missing_report

data class MissingReportAnswer(
    val id: Int,
    val answerResId: Int,
)
