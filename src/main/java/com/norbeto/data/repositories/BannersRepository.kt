/*
 * Loads the home screen banners for the currently selected subscription as a cold flow of
 * RequestResult. Each collection emits Loading, reads the cached subscription's uuid, fetches the
 * banners with it on ioDispatcher, and emits either Success with the banner list or an Error
 * mapped by NetworkErrorHandler.
 */
package com.norbeto.data.repositories

import app.config.RequestResult
import app.config.RequestResult.NetworkCallExecutor
import app.log.Logger
import com.norbeto.data.api.FrontendApi
import com.norbeto.data.api.responses.banners.HomeBanners
import com.norbeto.data.error.NetworkErrorHandler
import com.norbeto.data.usecases.GetSelectedSubscription
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class BannersRepository(
    private val frontendApi: FrontendApi,
    private val networkCallExecutor: NetworkCallExecutor,
    private val getSelectedSubscription: GetSelectedSubscription,
    private val ioDispatcher: CoroutineDispatcher
) {
    fun getHomeBannersSuspend(): Flow<RequestResult<List<HomeBanners>>> = flow {
        emit(RequestResult.Loading)
        val requestResult: RequestResult<List<HomeBanners>> = try {
            // With no cached subscription the uuid is null, and null is still passed to the fetch.
            val uuid = getSelectedSubscription.getSelectedCachedSubscription()?.uuid
            RequestResult.Success(frontendApi.fetchHomeBannersSuspend(uuid).banners)
        } catch (e: Exception) {
            Logger.logError("execute with Exception : ${e.message}")
            RequestResult.Error(NetworkErrorHandler.mapError(e))
        }
        emit(requestResult)
    }.flowOn(ioDispatcher)
}
