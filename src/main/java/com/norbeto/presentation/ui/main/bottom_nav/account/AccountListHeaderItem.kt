package com.norbeto.presentation.ui.main.bottom_nav.account

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * A composable lambda that renders a header item in the [AccountList] screen.
 * It wraps the [AccountHeader] composable, making it suitable for use as an `item` block in a `LazyListScope`.
 *
 * @param header The header value passed to [AccountHeader].
 */
fun AccountListHeaderItem(header: Int): @Composable LazyItemScope.() -> Unit = {
    AccountHeader(header)
}
