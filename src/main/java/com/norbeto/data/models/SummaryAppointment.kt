/*
 * Immutable value bundling appointment choices: one optional store, a list of defects, date and
 * start/end times kept as unparsed strings, email, address and several boolean flags.
 */
package com.norbeto.data.models

import com.norbeto.data.api.responses.locations.Store
import com.norbeto.data.models.defects.Defects

/**
 * Every field has a default, so an empty instance is valid.
 */
data class SummaryAppointment(
    val isOldPlanning: Boolean = false,
    val isNewStorePlanning: Boolean = false,
    val isMissing: Boolean = false,
    val selectedStore: Store? = null,
    val selectedIssues: List<Defects> = listOf(),
    val selectedDate: String? = null,
    val selectedStartTime: String? = null,
    val selectedEndTime: String? = null,
    val userEmail: String? = null,
    val isEbike: Boolean = false,
    val isCheckUpFlow: Boolean = false,
    val userAppointmentAddress: String? = null
)
