/*
 * Two survey flags, both false by default, so the survey starts hidden.
 */
package com.norbeto.data.repositories.cancel_subscription

data class TelvaNia(
    val show: Boolean = false,
    val isSingleQuestionSurvey: Boolean = false
)
