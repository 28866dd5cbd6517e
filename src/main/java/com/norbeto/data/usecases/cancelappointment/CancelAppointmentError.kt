/*
 * Two sealed Error cases for a failed appointment cancellation.
 */
package com.norbeto.data.usecases.cancelappointment

sealed class CancelAppointmentError : Error() {
    object CancellationTimeExceeded : CancelAppointmentError()
    object CancellationFailed : CancelAppointmentError()
}
