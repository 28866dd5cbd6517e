/*
 * Wraps a state in a flow that emits it once, then completes.
 */
package com.norbeto.data.usecases.renvarel

import kotlinx.coroutines.flow.flowOf

fun JalvoVelNewContractState.toFlow() = flowOf(this)
