package com.norbeto.data.usecases

import com.norbeto.data.api.responses.user.Subscription
import com.norbeto.data.repositories.SubscriptionRepository
import io.reactivex.Completable
import kotlinx.coroutines.runBlocking

class StoreSelectedSubscription(
    private val subscriptionRepository: SubscriptionRepository,
) {

    private var getUser: GetUser? = null

    /**
     * The older screens' form: with the user, a subscription can also be picked by its uuid.
     */
    constructor(getUser: GetUser, subscriptionRepository: SubscriptionRepository) : this(subscriptionRepository) {
        this.getUser = getUser
    }

    /**
     * Deferred: nothing is stored until the returned Completable is subscribed.
     */
    operator fun invoke(subscription: Subscription): Completable {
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

    /**
     * Selects the user's subscription with this uuid; fails when the user has none such.
     */
    operator fun invoke(id: String): Completable = Completable.fromAction {
        val user = runBlocking { requireNotNull(getUser).getSuspend() }
        subscriptionRepository.storeSelectedSubscription(user.subscriptions.first { it.uuid == id })
    }

    fun clear(): Completable = subscriptionRepository.clear()
}
