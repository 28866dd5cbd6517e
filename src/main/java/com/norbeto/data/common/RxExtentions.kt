package com.norbeto.data.common

import com.norbeto.data.api.responses.BaseResponse
import com.norbeto.data.api.responses.BaseResponse2
import io.reactivex.Single

/**
 * A null result throws NullPointerException, which fails the Single.
 */
fun <T : Any> Single<BaseResponse<T>>.baseToResult(): Single<T> =
    map { it.result!! }

fun <T : Any> Single<BaseResponse2<T>>.baseToResult2(): Single<T> =
    map { it.result }
