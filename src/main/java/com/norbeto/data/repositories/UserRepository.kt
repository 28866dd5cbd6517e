package com.norbeto.data.repositories

import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.norbeto.data.api.FrontendApi
import com.norbeto.data.api.responses.support.getReferralFaqUrl
import com.norbeto.data.error.NetworkErrorHandler
import com.norbeto.data.models.User
import app.config.ExpiringValue
import core.NetworkResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.log.Logger
import java.util.concurrent.TimeUnit

class UserRepository(
    private val frontendApi: FrontendApi,
    private val networkCallExecutor: NetworkResult.NetworkCallExecutor,
    private val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * Read once, when the cache delegate below is created, so later remote config changes do not
     * alter the cache lifetime of this instance.
     */
    private val userCacheDurationFromFirebase by lazy {
        Firebase.remoteConfig.getLong("user_cache_duration")
    }

    // Cached user; expires after the remote-configured duration in seconds.
    private var user: User? by ExpiringValue(userCacheDurationFromFirebase, TimeUnit.SECONDS)

    fun clearUser() {
        user = null
    }

    /**
     * The cached user is not cleared here; clearUser does that.
     */
    fun deleteAccount(): Flow<NetworkResult<Unit>> = flow {
        emit(NetworkResult.Loading)
        emit(
            try {
                frontendApi.deleteAccount()
                NetworkResult.Success(Unit)
            } catch (e: Exception) {
                Logger.error("execute with Exception : " + e.message)
                NetworkResult.Error(NetworkErrorHandler.mapError(e))
            },
        )
    }.flowOn(ioDispatcher)

    fun editUser(updatedUser: User): Flow<NetworkResult<Unit>> = flow {
        emit(NetworkResult.Loading)
        emit(
            try {
                frontendApi.editUserDetailsSuspend(
                    updatedUser.customerUserId,
                    updatedUser.toUserDTO(),
                )
                NetworkResult.Success(Unit)
            } catch (e: Exception) {
                Logger.error("execute with Exception : " + e.message)
                NetworkResult.Error(NetworkErrorHandler.mapError(e))
            }.apply {
                // The cache is only overwritten after the server accepts the edit, so a failed
                // edit leaves the previously cached user in place.
                if (this is NetworkResult.Success) {
                    user = updatedUser
                }
            },
        )
    }.flowOn(ioDispatcher)

    fun getReferralFaqUrl(user: User): Flow<NetworkResult<String?>> = flow {
        emit(NetworkResult.Loading)

        val result = try {
            NetworkResult.Success(frontendApi.getCustomerServiceConfigurationsSuspend())
        } catch (e: Exception) {
            Logger.error("execute with Exception : " + e.message)
            NetworkResult.Error(NetworkErrorHandler.mapError(e))
        }

        if (result is NetworkResult.Success) {
            // Success may carry a null URL when no referral FAQ URL is resolved.
            emit(NetworkResult.Success(getReferralFaqUrl(result.data, user)))
        } else {
            // Errors are forwarded unchanged.
            emit(result)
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
        // to NetworkResult.Error.
        frontendApi.fetchUserDetailsSuspend()
            .result
            .toUser()
            .also { user = it }
    }

    fun getUserWithFlow(): Flow<NetworkResult<User>> = flow {
        emit(NetworkResult.Loading)

        val userResult = try {
            NetworkResult.Success(
                user ?: frontendApi.fetchUserDetailsSuspend().result.toUser().also {
                    user = it
                },
            )
        } catch (e: Exception) {
            Logger.error("execute with Exception : " + e.message)
            NetworkResult.Error(NetworkErrorHandler.mapError(e))
        }

        emit(userResult)
    }.flowOn(ioDispatcher)
}
