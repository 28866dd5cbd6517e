/*
 * Supplies a fixed 115 dp vertical gap as reusable content for a lazy-list item.
 */
package app.dorleno.summary

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object MissingReportSummarySingletons {
    /**
     * Held as a val, so every lazy item that uses it shares this one lambda instance.
     */
    val summaryItemContent: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(115.dp))
    }
}
