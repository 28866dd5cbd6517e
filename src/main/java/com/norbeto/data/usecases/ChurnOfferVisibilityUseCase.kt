/*
 * Turns two repository checks and the churn offer request into a flow of UI states that say
 * whether to show a churn offer.
 */
package com.norbeto.data.usecases

import com.norbeto.data.models.AvailableOffersStatusEnum
import com.norbeto.data.repositories.offers.OffersRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import app.config.RequestResult

class ChurnOfferVisibilityUseCase(
    private val offersRepository: OffersRepository,
) {
    operator fun invoke(prevent: Boolean = false): Flow<ChurnOfferUiState> {
        // The date-picker check runs once when invoke is called, and shouldShowChurnOffer runs at
        // collection. Both must be true, and prevent false, before any offer is requested.
        return flowOf(offersRepository.shouldShowChurnOfferAfterDatePicker()).flatMapLatest { shouldShowChurnOffer ->
            if (offersRepository.shouldShowChurnOffer() && shouldShowChurnOffer && !prevent) {
                // A Success with null data gives showChurnOffer false and a null offer, because
                // null never equals Available.
                offersRepository.getAvailableChurnOffer().map { requestResult ->
                    when (requestResult) {
                        is RequestResult.Loading -> ChurnOfferUiState.Loading
                        is RequestResult.Success -> {
                            // showChurnOffer is true only for status Available.
                            ChurnOfferUiState.Success(
                                showChurnOffer = requestResult.data?.status == AvailableOffersStatusEnum.Available,
                                offer = requestResult.data?.offer
                            )
                        }
                        is RequestResult.Error -> ChurnOfferUiState.Error
                    }
                }
            } else {
                // If any condition fails, a default Success is emitted and getAvailableChurnOffer
                // is never called.
                flowOf(ChurnOfferUiState.Success())
            }
        }
    }
}
