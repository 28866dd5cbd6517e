/*
 * Click callback that launches the request for all permissions tracked by the given Accompanist
 * multiple-permissions state.
 */
package com.norbeto.presentation.ui.main.bottom_nav.store

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState

/**
 * The opt-in is required because that permissions API is marked experimental.
 */
@OptIn(ExperimentalPermissionsApi::class)
private class PermissionRequestClick(
    private val permissionState: MultiplePermissionsState,
): () -> Unit {
    override fun invoke() {
        permissionState.launchMultiplePermissionRequest()
    }
}
