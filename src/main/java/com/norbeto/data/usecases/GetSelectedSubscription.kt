/*
 * Passes subscription queries through to the subscription repository, and adds one shortcut to the
 * first asset of the cached selected subscription.
 */
package com.norbeto.data.usecases

import com.norbeto.data.api.responses.user.Asset
import com.norbeto.data.api.responses.user.Subscription
import com.norbeto.data.repositories.SubscriptionRepository
import io.reactivex.Maybe

class GetSelectedSubscription(
    private val subscriptionRepository: SubscriptionRepository
) {

    operator fun invoke(): Maybe<Subscription> {
        return subscriptionRepository.getSelectedSubscription()
    }

    fun getInfo() = subscriptionRepository.getSubscriptionInfo()

    fun getDetails() = subscriptionRepository.getSubscriptionDetails()

    /**
     * Reads the cached selection directly as a nullable value, unlike invoke, which goes through
     * the repository's Maybe.
     */
    fun getSelectedCachedSubscription(): Subscription? {
        return subscriptionRepository.getCachedSelectedSubscription()
    }

    /**
     * Returns null when no selection is cached, when its assets are null or when the list is
     * empty.
     */
    fun getAssets(): Asset? {
        return subscriptionRepository.getCachedSelectedSubscription()?.assets?.firstOrNull()
    }

    fun getUpfrontPayment(subscriptionId: String) = subscriptionRepository.getUpfrontPayment(subscriptionId)
}
