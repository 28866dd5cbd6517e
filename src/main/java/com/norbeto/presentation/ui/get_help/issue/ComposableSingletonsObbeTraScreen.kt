/*
 * Holds one shared composable lambda for a lazy list item that draws an empty 116 dp tall spacer.
 * Because it is an internal var, any assignment replaces it for every later reader.
 */
package com.norbeto.presentation.ui.get_help.issue

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object `ComposableSingletons$ObbeTraScreenKt` {
    // Bottom spacer item of the issue list
    internal var bottomSpacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(116.dp))
    }
}
