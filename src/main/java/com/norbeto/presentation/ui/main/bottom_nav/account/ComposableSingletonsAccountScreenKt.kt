/*
 * Keeps one shared composable lambda that draws AccountTopHeader, for any slot taking a
 * @Composable () -> Unit.
 */
package com.norbeto.presentation.ui.main.bottom_nav.account

import androidx.compose.runtime.Composable

@Suppress("FunctionName", "ObjectPropertyName", "PropertyName")
internal object ComposableSingletonsKt {

    @Suppress("PropertyName")
    val `lambda-1`: @Composable () -> Unit = {
        AccountTopHeader()
    }
}
