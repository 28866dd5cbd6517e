package com.norbeto.data.api.responses.planning_engine

import i6.c_2

/**
 * coordinatesInvalidReason is a plain string defaulting to null, not the CoordinatesInvalidReason
 * enum.
 */
data class GetAppointmentInBusinessAreaResponseDTO(
    @c_2("isValid")
    val isValid: Boolean,
    @c_2("coordinatesInvalidReason")
    val coordinatesInvalidReason: String? = null,
)
