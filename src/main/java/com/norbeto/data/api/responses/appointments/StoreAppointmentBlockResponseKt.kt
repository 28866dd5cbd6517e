/*
 * JvmName fixes the Java class name; asUiModel returns closed first, then result.
 */
@file:JvmName("StoreAppointmentBlockResponseKt")

package com.norbeto.data.api.responses.appointments

import com.norbeto.data.models.AppointmentBlock

fun StoreAppointmentBlockResponse.asUiModel(): Pair<Boolean, List<AppointmentBlock>> {
    return Pair(closed, result)
}
