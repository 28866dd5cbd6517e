/*
 * Holds in-memory state for a cancellation flow and wraps the two cancel endpoints.
 * createTemporaryCancelSubscriptionAppointment starts a fresh appointment, each add method then
 * replaces it with a copy carrying one more field, and getTemporaryAppointment reads the result.
 * Both cancel calls emit Loading, then a single Success or Error, so a collector sees two values.
 * TelvaNia is kept separately and changes only through updateTelvaNia.
 */
package com.norbeto.data.repositories.cancel_subscription

import com.norbeto.data.api.FrontendApi
import com.norbeto.data.api.responses.locations.Store
import com.norbeto.data.error.NetworkErrorHandler
import com.norbeto.data.models.cancel_subscription.TemporaryCancelSubscriptionAppointment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.log.Logger
import app.config.RequestResult

class CancelSubscriptionRepositoryImpl(
    private val frontendApi: FrontendApi,
    private val networkCallExecutor: RequestResult.NetworkCallExecutor
) : CancelSubscriptionRepository {

    // Store temporary appointment
    private var temporaryCancelSubscriptionAppointment: TemporaryCancelSubscriptionAppointment? =
        null
    /**
     * Starts hidden, with show false, until updateTelvaNia replaces it.
     */
    private var telvaNia = TelvaNia()

    /**
     * Replaces any earlier appointment, so flags set on it by the add methods are lost and must be
     * added again.
     */
    override fun createTemporaryCancelSubscriptionAppointment(stores: List<Store>?) {
        temporaryCancelSubscriptionAppointment =
            TemporaryCancelSubscriptionAppointment(storeList = stores)
    }

    /**
     * The safe call makes this a no-op while no appointment exists, and the same holds for the
     * other add methods.
     */
    override fun addIsLoyalSubscriptionToTemporaryCancelSubscriptionAppointment(isLoyalSubscription: Boolean) {
        temporaryCancelSubscriptionAppointment =
            temporaryCancelSubscriptionAppointment?.copy(isLoyalSubscription = isLoyalSubscription)
    }

    override fun addSubscriptionMinimumDateToTemporaryCancelSubscriptionAppointment(subscriptionMinimumDate: String?) {
        temporaryCancelSubscriptionAppointment =
            temporaryCancelSubscriptionAppointment?.copy(subscriptionMinimumEndDate = subscriptionMinimumDate)
    }

    override fun addIsEbikeToTemporaryCancelSubscriptionAppointment(isEbike: Boolean) {
        temporaryCancelSubscriptionAppointment =
            temporaryCancelSubscriptionAppointment?.copy(isEbike = isEbike)
    }

    override fun getTemporaryAppointment(): TemporaryCancelSubscriptionAppointment? {
        return temporaryCancelSubscriptionAppointment
    }

    // Emits Loading, then either Success with the response or Error with the mapped failure
    override fun cancelSubscription(subscriptionId: String?): Flow<RequestResult<*>> = flow {
        emit(RequestResult.Loading)
        val result = try {
            // A null subscriptionId is passed to the API as it is.
            RequestResult.Success(frontendApi.cancelUserSubscription(subscriptionId))
        } catch (e: Exception) {
            Logger.logError("execute with Exception : " + e.message)
            // An exception is logged and mapped by NetworkErrorHandler, and the result is emitted
            // as the Error value rather than failing the flow.
            RequestResult.Error(NetworkErrorHandler.mapError(e))
        }
        emit(result)
    }

    /**
     * Uses the same Loading-then-result sequence as cancelSubscription, but calls the
     * inactive-subscription endpoint and takes a non-null id.
     */
    override fun cancelInactiveSubscription(subscriptionId: String): Flow<RequestResult<*>> = flow {
        emit(RequestResult.Loading)
        val result = try {
            RequestResult.Success(frontendApi.cancelInactiveSubscription(subscriptionId))
        } catch (e: Exception) {
            Logger.logError("execute with Exception : " + e.message)
            RequestResult.Error(NetworkErrorHandler.mapError(e))
        }
        emit(result)
    }

    override fun updateTelvaNia(data: TelvaNia) {
        telvaNia = data
    }

    override fun getTelvaNia(): TelvaNia {
        return telvaNia
    }
}
