/*
 * Builds a cancel-subscription appointment in steps, issues the cancel requests as flows of
 * RequestResult, and holds the TelvaNia survey flags.
 */
package com.norbeto.data.repositories.cancel_subscription

import com.norbeto.data.api.responses.locations.Store
import com.norbeto.data.models.cancel_subscription.TemporaryCancelSubscriptionAppointment
import kotlinx.coroutines.flow.Flow
import app.config.RequestResult

interface CancelSubscriptionRepository {
    /**
     * Call this first, because in CancelSubscriptionRepositoryImpl the add methods copy this
     * appointment and change nothing until it exists.
     */
    fun createTemporaryCancelSubscriptionAppointment(stores: List<Store>?)
    fun addIsLoyalSubscriptionToTemporaryCancelSubscriptionAppointment(isLoyalSubscription: Boolean)
    fun addSubscriptionMinimumDateToTemporaryCancelSubscriptionAppointment(subscriptionMinimumDate: String?)
    fun getTemporaryAppointment(): TemporaryCancelSubscriptionAppointment?
    fun cancelSubscription(subscriptionId: String?): Flow<RequestResult<*>>
    fun cancelInactiveSubscription(subscriptionId: String): Flow<RequestResult<*>>
    fun updateTelvaNia(data: TelvaNia)
    fun getTelvaNia(): TelvaNia
    fun addIsEbikeToTemporaryCancelSubscriptionAppointment(isEbike: Boolean)
}
