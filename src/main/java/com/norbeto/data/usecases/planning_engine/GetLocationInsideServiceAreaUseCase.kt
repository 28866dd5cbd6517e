/*
 * Asks the planning engine whether a location lies inside the service area of the selected
 * subscription's business unit, passing the location's latitude and longitude. Without a cached
 * subscription it returns a one-item error flow instead of calling the repository.
 */
package com.norbeto.data.usecases.planning_engine

import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import app.config.RequestResult
import com.norbeto.data.models.Location
import com.norbeto.data.repositories.SubscriptionRepository
import com.norbeto.data.repositories.planning_engine.PlanningEngineRepository

class GetLocationInsideServiceAreaUseCase(
    private val subscriptionRepository: SubscriptionRepository,
    private val planningEngineRepository: PlanningEngineRepository,
) {
    /**
     * The cached subscription is read when invoke is called, not when the flow is collected, so a
     * later subscription change is not picked up by this flow.
     */
    operator fun invoke(location: Location) =
        flowOf(subscriptionRepository.getCachedSelectedSubscription()).flatMapLatest {  subscription ->
            when {
                subscription == null -> flowOf(RequestResult.Error(Throwable("There is no subscription")))
                else -> planningEngineRepository.getLocationInsideServiceArea(
                    businessUnitId = subscription.businessUnitId,
                    latitude = location.latLng.latitude,
                    longitude = location.latLng.longitude
                )
            }
        }
}
