package com.norbeto.data.repositories

import com.norbeto.data.api.FrontendApi
import com.norbeto.data.api.responses.user.Asset
import com.norbeto.data.api.responses.user.Subscription
import com.norbeto.data.error.NetworkErrorHandler

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

import okhttp3.ResponseBody

/**
 * Holds no selection of its own: it reads and writes SubscriptionRepository's.
 */
class SelectedSubscriptionRepository(private val frontendApi: FrontendApi, private val subscriptionRepository: SubscriptionRepository) {

    /**
     * The selection is SubscriptionRepository's, so the oldest graph's screens that read it through
     * GetSelectedSubscription and those that use this repository (the contract) see one selection.
     */
    private var selectedSubscription: Subscription?
        get() = subscriptionRepository.getCachedSelectedSubscription()
        set(value) = if (value == null) subscriptionRepository.clear().blockingAwait() else subscriptionRepository.storeSelectedSubscription(value)

    fun storeSelectedSubscription(subscription: Subscription) {
        selectedSubscription = subscription
    }

    fun getSelectedSubscription(): Maybe<Subscription> {
        // Completes empty, not with an error, when nothing is selected.
        return Maybe.fromCallable { selectedSubscription }
    }

    fun getSelectedSubscriptionAsset(): Maybe<Asset> {
        return Maybe.fromCallable { selectedSubscription?.assets?.firstOrNull() }
    }

    fun update(subscriptions: List<Subscription>) = Completable.fromAction {
        // Takes the fresh copy with the same uuid; if that uuid is gone from the list, the
        // selection clears.
        selectedSubscription = subscriptions.firstOrNull { it.uuid == selectedSubscription?.uuid }
    }

    fun clear(): Completable = Completable.fromAction { selectedSubscription = null }

    fun getContract(): Single<ResponseBody> {
        val uuid = selectedSubscription?.uuid ?: ""
        return frontendApi.getContract(uuid).onErrorResumeNext { Single.error(NetworkErrorHandler.mapError(it)) }
    }
}
