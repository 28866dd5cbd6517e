/*
 * Fixed strategy that always yields FIRST_DELIVERY_APPOINTMENT_STATUS, picked for
 * first_delivery_appointment_status.
 */
package com.norbeto.common.deeplinks_strategy

class FirstDeliveryAppointmentStatus : DynamicDeepLinkStrategy {
    override fun handle(): DeepLinkDestination = DeepLinkDestination.FIRST_DELIVERY_APPOINTMENT_STATUS
}
