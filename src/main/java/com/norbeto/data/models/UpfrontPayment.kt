package com.norbeto.data.models

import i6.c_2

/**
 * Unlike SummaryAppointment, this has no default, so every instance must be given an amount.
 */
data class UpfrontPayment(
    @field:c_2("upfrontPayment")
    val upfrontPayment: Double
)
