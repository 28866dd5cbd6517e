package com.norbeto.ui.common

import app.config.RequestResult
import com.norbeto.data.api.responses.user.Asset
import com.norbeto.data.models.BookedSwapBlock
import com.norbeto.data.models.User
import com.norbeto.data.usecases.GetBookedSwapBlocks
import com.norbeto.data.usecases.GetSelectedSubscription
import com.norbeto.data.usecases.GetUser
import io.reactivex.Maybe
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * The screens of this package read the use cases through Rx: these give the current flow-based
 * use cases that form. The request runs when the Single is subscribed, on the subscribing thread.
 */
fun <T> Flow<RequestResult<T>>.asSingle(): Single<T> = Single.fromCallable {
    runBlocking {
        when (val result = first { it !is RequestResult.Loading }) {
            is RequestResult.Success -> result.data
            is RequestResult.Error -> throw result.throwable
            RequestResult.Loading -> throw IllegalStateException()
        }
    }
}

fun GetUser.get(): Single<User> = getUserWithFlow().asSingle()

fun GetBookedSwapBlocks.get(): Single<List<BookedSwapBlock>> = getBookedSwapBlocks().asSingle()

/**
 * Completes empty when no subscription is selected or it has no asset.
 */
fun GetSelectedSubscription.getAsset(): Maybe<Asset> = Maybe.fromCallable { getAssets() }
