package com.norbeto.ui.planswap.searchswaplocation

import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * The first answer of a flow-based Places use case (autocomplete keeps its flow open after
 * answering), as this screen's Rx streams read it. It runs when subscribed, on the subscribing
 * thread.
 */
internal fun <T> Flow<T>.firstAsObservable(): Observable<T> = Observable.fromCallable { runBlocking { first() } }
