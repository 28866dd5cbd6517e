/*
 * Fixed strategy that always yields GENERIC_APPOINTMENT, picked for destination issue_selection.
 */
package com.norbeto.common.deeplinks_strategy

class GenericAppointmentDeepLinkStrategy : DynamicDeepLinkStrategy {
    override fun handle(): DeepLinkDestination = DeepLinkDestination.GENERIC_APPOINTMENT
}
