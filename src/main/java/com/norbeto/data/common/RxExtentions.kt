/*
 * Unwraps the result field from response wrappers carried by RxJava Singles.
 */
package com.norbeto.data.common

import com.norbeto.data.api.responses.AppointmentsResponse
import com.norbeto.data.api.responses.BaseResponse
import io.reactivex.Single

/**
 * A null result throws NullPointerException, so the Single fails.
 */
fun <T : Any> Single<BaseResponse<T>>.baseToResult(): Single<T> =
    map { it.result!! }

fun <T : Any> Single<AppointmentsResponse<T>>.appointmentsToResult(): Single<T> =
    map { it.result }
