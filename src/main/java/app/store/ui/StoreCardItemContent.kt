/*
 * Draws one lazy-list entry as a label followed by its value, inside a full-width layout padded at
 * the bottom by size28. The entry at the index must be an ItemLabels, or the cast throws a
 * ClassCastException.
 */
package app.store.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import app.ui.theme.size28
import app.ui.theme.typography
import app.ui.theme.compact

class StoreCardItemContent(
    private val items: List<Any>
) {

    @Composable
    fun LazyItemScope.drawStoreCard(index: Int) {
        (items[index] as ItemLabels).apply {
            ConstraintLayout(
                Modifier
                    .fillMaxWidth()
                    .padding(bottom = size28)
            ) {
                // The refs let the second Text be placed against the first one's end edge.
                val (labelRef, valueRef) = createRefs()
                Text(
                    text = label,
                    style = typography.compact,
                    modifier = Modifier.constrainAs(labelRef) { start.linkTo(parent.start) }
                )
                // Only start edges are linked, so the value begins exactly where the label ends.
                Text(
                    text = value,
                    style = typography.compact,
                    modifier = Modifier.constrainAs(valueRef) { start.linkTo(labelRef.end) }
                )
            }
        }
    }
}
