/*
 * Fixed strategy that always yields SERVICE_APPOINTMENT_STATUS, picked for
 * service_appointment_status.
 */
package com.norbeto.common.deeplinks_strategy

class ServiceAppointmentStatus : DynamicDeepLinkStrategy {
    override fun handle(): DeepLinkDestination = DeepLinkDestination.SERVICE_APPOINTMENT_STATUS
}
