/*
 * Reports, as a flow of request results, whether the JalvoVel offer is available. With the feature
 * toggle off it emits one success with false and never calls the repository. Otherwise
 * availability must pass both the endpoint and a check that allows flexible users, or anyone when
 * the loyal toggle is on.
 */
package com.norbeto.data.usecases.renvarel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import app.config.RequestResult
import app.config.mapResultSuccess
import com.norbeto.common.feature_toggle.FeatureToggleRepository
import com.norbeto.data.api.responses.renvarel.JalvoVelAvailabilityResponse
import com.norbeto.data.repositories.renvarel.JalvoVelRepository

class IsJalvoVelAvailableUseCase(
    private val jalvoVelRepository: JalvoVelRepository,
    private val featureToggle: FeatureToggleRepository
) {

    operator fun invoke(isFlexible: Boolean): Flow<RequestResult<JalvoVelAvailabilityResponse>> {
        return if (featureToggle.isJalvoVelEnabled()) {
            // Both checks must pass: endpoint true, isFlexible false and loyal toggle off give
            // false; upgradeOfferDetails passes through as returned.
            jalvoVelRepository.getJalvoVelAvailability().mapResultSuccess { response ->
                JalvoVelAvailabilityResponse(
                    response.isAvailable && isJalvoVelLoyalAllowed(isFlexible),
                    response.upgradeOfferDetails,
                )
            }
        } else {
            // Only isAvailable is given, so upgradeOfferDetails takes its default.
            flowOf(RequestResult.Success(JalvoVelAvailabilityResponse(isAvailable = false)))
        }
    }

    private fun isJalvoVelLoyalAllowed(isFlexible: Boolean): Boolean {
        // If isFlexible, then always allow the user if the endpoint did, else check the ft
        return isFlexible || featureToggle.isJalvoVelLoyalEnabled()
    }
}
