/*
 * Holds two composable lambdas shaped as navigation destinations; each ignores its
 * NavBackStackEntry and draws one screen, BikeScreen for the first and StoreScreen for the second.
 */
package com.norbeto.presentation.navigation.nested_nav

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.norbeto.presentation.ui.main.bottom_nav.bike.BikeScreen
import com.norbeto.presentation.ui.main.bottom_nav.store.StoreScreen

@Suppress("ktlint")
internal object ComposableSingletonsRootNavigationGraph {
    internal val `lambda-1`: @Composable (NavBackStackEntry) -> Unit = {
        BikeScreen()
    }

    internal val `lambda-2`: @Composable (NavBackStackEntry) -> Unit = {
        StoreScreen()
    }
}
