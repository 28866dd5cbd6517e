/*
 * Suspending effect body that, when run, sends PermissionEvent.Granted to the view model's handle
 * method.
 */
package com.norbeto.presentation.ui.main.bottom_nav.store

import kotlinx.coroutines.CoroutineScope

private class PermissionGrantedEffect(
    private val viewModel: StoreViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.handle(StoreViewModel.PermissionEvent.Granted)
    }
}
