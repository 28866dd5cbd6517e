/*
 * Fetches, edits and deletes the signed-in user through FrontendApi and keeps one shared cached
 * copy that expires after a remote-configured number of seconds. Fetches fill the cache, a
 * successful edit replaces it, and clearUser empties it. Each Flow emits Loading and then exactly
 * one Success or Error, running on the injected dispatcher; exceptions are logged and mapped by
 * NetworkErrorHandler.
 */
package com.norbeto.data.repositories

import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.norbeto.data.api.FrontendApi
import com.norbeto.data.api.responses.support.getReferralFaqUrl
import com.norbeto.data.error.NetworkErrorHandler
import com.norbeto.data.models.User
import app.config.ExpiringValue
import app.config.RequestResult
import io.reactivex.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.runBlocking
import app.log.Logger
import java.util.concurrent.TimeUnit

class UserRepository(
    private val frontendApi: FrontendApi,
    private val networkCallExecutor: RequestResult.NetworkCallExecutor,
    private val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * Evaluated when the user delegate below is built during construction, so the duration is read
     * once per repository instance.
     */
    private val userCacheDurationFromFirebase by lazy {
        Firebase.remoteConfig.getLong("user_cache_duration")
    }

    // Cached user; expires after the remote-configured duration in seconds.
    private var user: User? by ExpiringValue(userCacheDurationFromFirebase, TimeUnit.SECONDS)

    /**
     * The next getUserSuspend, getUser or getUserWithFlow call then refetches from the network.
     */
    fun clearUser() {
        user = null
    }

    fun deleteAccount(): Flow<RequestResult<Unit>> = flow {
        emit(RequestResult.Loading)
        emit(
            try {
                // The cached user is left as is here; only clearUser or expiry empties it.
                frontendApi.deleteAccount()
                RequestResult.Success(Unit)
            } catch (e: Exception) {
                Logger.logError("execute with Exception : " + e.message)
                RequestResult.Error(NetworkErrorHandler.mapError(e))
            },
        )
    }.flowOn(ioDispatcher)

    fun editUser(updatedUser: User): Flow<RequestResult<Unit>> = flow {
        emit(RequestResult.Loading)
        emit(
            try {
                frontendApi.editUserDetailsSuspend(
                    updatedUser.customerUserId,
                    updatedUser.toUserDTO(),
                )
                RequestResult.Success(Unit)
            } catch (e: Exception) {
                Logger.logError("execute with Exception : " + e.message)
                RequestResult.Error(NetworkErrorHandler.mapError(e))
            }.apply {
                if (this is RequestResult.Success) {
                    user = updatedUser
                }
            },
        )
    }.flowOn(ioDispatcher)

    fun getReferralFaqUrl(user: User): Flow<RequestResult<String?>> = flow {
        emit(RequestResult.Loading)

        val result = try {
            RequestResult.Success(frontendApi.getCustomerServiceConfigurationsSuspend())
        } catch (e: Exception) {
            Logger.logError("execute with Exception : " + e.message)
            RequestResult.Error(NetworkErrorHandler.mapError(e))
        }

        if (result is RequestResult.Success) {
            // A null response body yields Success(null) rather than an Error.
            emit(RequestResult.Success(result.data?.getReferralFaqUrl(user)))
        } else {
            // The cast holds because the try/catch above yields only Success or Error.
            emit(result as RequestResult.Error)
        }
    }.flowOn(ioDispatcher)

    fun getUserId(): String? {
        return user?.customerUserId
    }

    /**
     * Suspend version of [getUserWithFlow] for use in suspend functions.
     */
    suspend fun getUserSuspend(): User = user ?: run {
        // Unlike getUserWithFlow, network errors are thrown to the caller here rather than mapped
        // to RequestResult.Error.
        frontendApi.fetchUserDetailsSuspend()
            .result
            .toUser()
            .also { user = it }
    }

    /**
     * The older screens' Rx form of getUserSuspend, with the errors mapped.
     */
    fun getUser(): Single<User> = Single.fromCallable { runBlocking { getUserSuspend() } }
        .onErrorResumeNext { Single.error(NetworkErrorHandler.mapError(it)) }

    /**
     * On a cache hit no request is made, but Loading is still emitted before the cached user.
     */
    fun getUserWithFlow(): Flow<RequestResult<User>> = flow {
        emit(RequestResult.Loading)

        // The fetched user is cached inside the try, so a mapping failure in toUser leaves the
        // cache untouched and surfaces as Error.
        val userResult = try {
            RequestResult.Success(
                user ?: frontendApi.fetchUserDetailsSuspend().result.toUser().also {
                    user = it
                },
            )
        } catch (e: Exception) {
            Logger.logError("execute with Exception : " + e.message)
            RequestResult.Error(NetworkErrorHandler.mapError(e))
        }

        emit(userResult)
    }.flowOn(ioDispatcher)
}
