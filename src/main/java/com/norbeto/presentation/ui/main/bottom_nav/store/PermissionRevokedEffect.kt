/*
 * Suspending effect body that sends PermissionEvent.Revoked to the view model's handle method,
 * mirroring the granted effect.
 */
package com.norbeto.presentation.ui.main.bottom_nav.store

import kotlinx.coroutines.CoroutineScope

private class PermissionRevokedEffect(
    private val viewModel: StoreViewModel
): suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.handle(StoreViewModel.PermissionEvent.Revoked)
    }
}
