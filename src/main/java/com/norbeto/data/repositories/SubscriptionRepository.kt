/*
 * Keeps the user's selected subscription in memory, seeded from shared preferences, and runs
 * subscription network calls keyed by its uuid. Each call returns a cold Flow that emits Loading
 * and then one Success or Error, with any exception logged and mapped through NetworkErrorHandler.
 * Subscription info is also held in an expiring cache, which storeSelectedSubscription drops
 * whenever the selected uuid changes, so a selection should be stored before info is fetched.
 */
package com.norbeto.data.repositories

import app.config.ExpiringValue
import app.config.RequestResult
import app.log.Logger
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.norbeto.data.api.FrontendApi
import com.norbeto.data.api.responses.user.Subscription
import com.norbeto.data.error.NetworkErrorHandler
import com.norbeto.data.models.subscription.SubscriptionInfoResponse
import io.reactivex.Completable
import io.reactivex.Maybe
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.ResponseBody
import retrofit2.Response
import com.norbeto.data.models.subscription.SubscriptionDetailsResponse
import com.norbeto.data.models.UpfrontPayment
import java.util.concurrent.TimeUnit

class SubscriptionRepository(
    private val frontendApi: FrontendApi,
    private val networkCallExecutor: RequestResult.NetworkCallExecutor,
    private val sharedPreferenceRepository: SharedPreferenceRepository,
    private val ioDispatcher: CoroutineDispatcher,
) {

    // Cache duration in seconds for the subscription info, read from remote config
    private val subscriptionTypeCacheDurationFromFirebase: Long by lazy {
        // Lazy, but first read while the delegate below is built during construction, so each
        // instance keeps the duration it read then.
        Firebase.remoteConfig.getLong("user_subscription_type_cache_duration")
    }

    /**
     * Backed by ExpiringValue; getSubscriptionInfo treats a null read as a cache miss and
     * refetches.
     */
    private var subscriptionInfoResponse: SubscriptionInfoResponse? by ExpiringValue(
        subscriptionTypeCacheDurationFromFirebase,
        TimeUnit.SECONDS
    )

    /**
     * Loaded once at construction; afterwards only clear, storeSelectedSubscription and update
     * change it.
     */
    private var selectedSubscription: Subscription? =
        sharedPreferenceRepository.getSelectedSubscription()

    /**
     * Only the in-memory selection and its cached info are cleared; the stored preference is
     * untouched, so a new instance reloads it.
     */
    fun clear(): Completable = Completable.fromAction {
        selectedSubscription = null
        subscriptionInfoResponse = null
    }

    fun getCachedSelectedSubscription(): Subscription? {
        return selectedSubscription
    }

    fun getContract(): Flow<RequestResult<ResponseBody>> {
        // Cold flow: every collection repeats the request, and flowOn moves the call onto
        // ioDispatcher.
        return flow<RequestResult<ResponseBody>> {
            emit(RequestResult.Loading)
            emit(
                try {
                    // With no selection the request still runs, using the fallback id.
                    RequestResult.Success(frontendApi.getContractSuspend(selectedSubscription?.uuid ?: ""))
                } catch (e: Exception) {
                    Logger.logError("execute with Exception : " + e.message)
                    RequestResult.Error(NetworkErrorHandler.mapError(e))
                }
            )
        }.flowOn(ioDispatcher)
    }

    fun getSelectedSubscription(): Maybe<Subscription> {
        // The selection is read at subscription time, and a null selection completes the Maybe
        // empty.
        return Maybe.fromCallable { selectedSubscription }
    }

    fun getSubscriptionDetails(): Flow<RequestResult<SubscriptionDetailsResponse>> {
        return flow<RequestResult<SubscriptionDetailsResponse>> {
            emit(RequestResult.Loading)
            emit(
                try {
                    RequestResult.Success(frontendApi.getSubscriptionDetails(selectedSubscription?.uuid ?: ""))
                } catch (e: Exception) {
                    Logger.logError("execute with Exception : " + e.message)
                    RequestResult.Error(NetworkErrorHandler.mapError(e))
                }
            )
        }.flowOn(ioDispatcher)
    }

    /**
     * Fetch subscription info, served from the cache while it has not expired
     */
    fun getSubscriptionInfo(): Flow<RequestResult<SubscriptionInfoResponse>> {
        return flow<RequestResult<SubscriptionInfoResponse>> {
            emit(RequestResult.Loading)
            emit(
                try {
                    // On a hit no request is made but Loading is still emitted first; on a miss
                    // the fetched response is stored for later calls.
                    RequestResult.Success(
                        subscriptionInfoResponse ?: frontendApi.getSubscriptionInfo(selectedSubscription?.uuid ?: "")
                            .also { subscriptionInfoResponse = it }
                    )
                } catch (e: Exception) {
                    Logger.logError("execute with Exception : " + e.message)
                    RequestResult.Error(NetworkErrorHandler.mapError(e))
                }
            )
        }.flowOn(ioDispatcher)
    }

    fun getUpfrontPayment(subscriptionId: String): Flow<RequestResult<UpfrontPayment>> {
        // Unlike the contract, details and info calls, there is no flowOn, so the request runs in
        // the collector's context.
        return flow<RequestResult<UpfrontPayment>> {
            emit(RequestResult.Loading)
            emit(
                try {
                    RequestResult.Success(frontendApi.getUpfrontPayment(subscriptionId))
                } catch (e: Exception) {
                    Logger.logError("execute with Exception : " + e.message)
                    RequestResult.Error(NetworkErrorHandler.mapError(e))
                }
            )
        }
    }

    fun reactivateUserSubscription(): Flow<RequestResult<Response<Unit>>> {
        return flow<RequestResult<Response<Unit>>> {
            emit(RequestResult.Loading)
            emit(
                try {
                    // The nullable uuid is passed on as is, without the empty-string fallback the
                    // other calls use.
                    RequestResult.Success(frontendApi.reactivateUserSubscription(selectedSubscription?.uuid))
                } catch (e: Exception) {
                    Logger.logError("execute with Exception : " + e.message)
                    RequestResult.Error(NetworkErrorHandler.mapError(e))
                }
            )
        }
    }

    fun storeSelectedSubscription(subscription: Subscription) {
        // Example: with A selected, storing A again keeps the cached info, while storing B
        // discards it so the next info call fetches for B.
        if (subscription.uuid != selectedSubscription?.uuid) {
            subscriptionInfoResponse = null
        }
        selectedSubscription = subscription
        sharedPreferenceRepository.saveSelectedSubscription(subscription)
    }

    fun update(subscriptions: List<Subscription>): Completable {
        return Completable.fromAction {
            // If the selected uuid is missing from the list, or nothing was selected, the
            // selection becomes null. The cached info is not cleared here.
            selectedSubscription =
                subscriptions.firstOrNull { it.uuid == selectedSubscription?.uuid }
            // Only a match is persisted, so a null result leaves the old preference stored for the
            // next instance to load.
            selectedSubscription?.let {
                sharedPreferenceRepository.saveSelectedSubscription(it)
            }
        }
    }
}
