/*
 * Fixed strategy that always yields DROP_OFF_APPOINTMENT_STATUS, picked for
 * drop_off_appointment_status.
 */
package com.norbeto.common.deeplinks_strategy

class DropOffAppointmentStatus : DynamicDeepLinkStrategy {
    override fun handle(): DeepLinkDestination = DeepLinkDestination.DROP_OFF_APPOINTMENT_STATUS
}
