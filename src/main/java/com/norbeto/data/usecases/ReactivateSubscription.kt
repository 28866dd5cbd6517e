/*
 * Forwards reactivation straight to SubscriptionRepository and returns whatever
 * reactivateUserSubscription returns.
 */
package com.norbeto.data.usecases

import com.norbeto.data.repositories.SubscriptionRepository

class ReactivateSubscription(
    private val subscriptionRepository: SubscriptionRepository,
) {
    fun reactivateSubscription() = subscriptionRepository.reactivateUserSubscription()
}
