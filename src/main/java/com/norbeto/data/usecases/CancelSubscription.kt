/*
 * Cancels the subscription, then fetches the user again from the network and stores that user's
 * current subscriptions. andThen runs these steps in order, and an error at any step ends the
 * chain.
 */
package com.norbeto.data.usecases

import com.norbeto.data.repositories.SubscriptionRepository
import com.norbeto.data.repositories.UserRepository
import io.reactivex.Completable
import javax.inject.Inject

class CancelSubscription @Inject constructor(
    private val subscriptionRepository: SubscriptionRepository,
    private val userRepository: UserRepository
) {
    operator fun invoke(): Completable {
        return subscriptionRepository.cancelSubscription()
            .andThen(userRepository.getUserFromNetwork())
            .flatMapCompletable { user ->
                subscriptionRepository.update(user.subscriptions)
            }
    }
}
