/*
 * Suspending effect that launches the same multiple-permission request as PermissionRequestClick,
 * but as soon as the effect runs rather than on a user click.
 */
package com.norbeto.presentation.ui.main.bottom_nav.store

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState

import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalPermissionsApi::class)
private class PermissionRequestEffect(
    private val permissionState: MultiplePermissionsState,
): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        permissionState.launchMultiplePermissionRequest()
    }
}
