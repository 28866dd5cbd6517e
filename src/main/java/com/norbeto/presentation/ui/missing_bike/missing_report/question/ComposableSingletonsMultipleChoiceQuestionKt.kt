/*
 * Holds one lazy-list item lambda that draws a 115 dp vertical spacer. It is wrapped through the
 * Compose runtime's composableLambdaInstance so the same instance can be reused wherever the
 * answer list ends.
 */
package com.norbeto.presentation.ui.missing_bike.missing_report.question

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("ktlint:standard:function-naming")
object `ComposableSingletons$MultipleChoiceQuestionKt` {

    // Trailing spacer item at the end of the multiple-choice answer list
    private val spacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(115.dp))
    }

    /**
     * The wrapper returns a ComposableLambda, so the cast restores the lazy-item receiver type.
     * The fixed key gives the lambda one stable identity across compositions.
     */
    @Suppress("UNCHECKED_CAST")
    internal var lambda_1: @Composable LazyItemScope.() -> Unit =
        composableLambdaInstance(
            key = -986535355,
            tracked = false,
            block = spacerItem,
        ) as @Composable LazyItemScope.() -> Unit
}
