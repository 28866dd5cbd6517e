package com.norbeto.data.usecases

import com.norbeto.data.api.responses.user.Subscription
import com.norbeto.data.repositories.SubscriptionRepository
import io.reactivex.Completable

class StoreSelectedSubscription(
    private val subscriptionRepository: SubscriptionRepository,
) {

    /**
     * Deferred: nothing is stored until the returned Completable is subscribed.
     */
    fun invoke(subscription: Subscription): Completable {
        return Completable.fromAction {
            subscriptionRepository.storeSelectedSubscription(subscription)
        }
    }

    /**
     * Stores at once on the calling thread, unlike invoke.
     */
    fun store(subscription: Subscription) {
        subscriptionRepository.storeSelectedSubscription(subscription)
    }

    fun update(subscriptions: List<Subscription>): Completable {
        return subscriptionRepository.update(subscriptions)
    }
}
