/*
 * Turns navigation calls into events on a hot shared flow that a collector elsewhere acts on. Each
 * navigateTo overload wraps its arguments in a NavTargetWithCallback and emits it without
 * suspending, and getSharedFlow hands out a read-only view.
 */
package com.norbeto.data.repositories.navigattion

import app.navigation.NavigationDestination
import android.os.Bundle
import androidx.navigation.NavOptions
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class NavigatorRepository {

    /**
     * With no replay, requests made while nothing collects are lost. With one buffer slot and
     * DROP_OLDEST, tryEmit always succeeds, and a newer request pushes out one that is still
     * unread.
     */
    private val _sharedFlow = MutableSharedFlow<NavTargetWithCallback>(
        replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    private val sharedFlow = _sharedFlow.asSharedFlow()

    fun navigateTo(navTarget: NavigationDestination) {
        _sharedFlow.tryEmit(NavTargetWithCallback(navTarget))
    }

    fun navigateTo(navTarget: NavigationDestination, navOptions: NavOptions) {
        _sharedFlow.tryEmit(NavTargetWithCallback(navTarget, navOptions))
    }

    fun navigateTo(navTarget: NavigationDestination, bundle: Bundle) {
        _sharedFlow.tryEmit(NavTargetWithCallback(navTarget, bundle = bundle))
    }

    fun getSharedFlow() = sharedFlow
}
