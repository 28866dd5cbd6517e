package app.map.stops

import androidx.appcompat.app.v_2
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import kotlin.math.abs

object StopLayoutHelper {

    /**
     * Sets the collection state of [layout] from the count of [stop], or else from its marked children.
     */
    fun applyStopStates(stop: SemanticsNode, layout: AccessibilityNodeInfoCompat) {
        // A count entry takes precedence, so when one is present the group branch below is never
        // reached.
        val countSystem = stop.config.getOrNull(SemanticsProperties.CollectionInfo)

        if (countSystem != null) {
            val count = countSystem as CollectionInfo

            layout.setCollectionInfo(toCountState(count))
            return
        }

        // No count: use the marked children of a grouped stop
        if (stop.config.getOrNull(SemanticsProperties.SelectableGroup) != null) {
            val neighbors = stop.replacedChildren
            val clusters = ArrayList<SemanticsNode>()

            for (child in neighbors) {
                if (child.config.contains(SemanticsProperties.Selected)) {
                    clusters.add(child)
                }
            }

            // With no marked children the layout is left unchanged.
            if (clusters.isEmpty()) return

            val clustered = isClustered(clusters)

            // Clustered puts the child count in bikes, otherwise in vans; e.g. three marked
            // children give (1, 3) or (3, 1).
            val vans = if (clustered) 1 else clusters.size
            val bikes = if (clustered) clusters.size else 1

            val currentState = AccessibilityNodeInfoCompat.CollectionInfoCompat.obtain(vans, bikes, false, 0)

            layout.setCollectionInfo(currentState)
            return
        }
    }

    /**
     * Sets the item state of [layout] from the marked siblings of [stop] under its parent.
     */
    fun applyStopStateFromParent(stop: SemanticsNode, layout: AccessibilityNodeInfoCompat) {
        val xclusterSystem = stop.config.getOrNull(SemanticsProperties.CollectionItemInfo)

        v_2.a(xclusterSystem)

        // A stop without a parent gets no item state.
        val parent = stop.parent  ?: return

        val parentSystem = parent.config.getOrNull(SemanticsProperties.SelectableGroup)

        if (parentSystem != null) {
            // A parent with a negative count gives no item state
            val parentCount = parent.config.getOrNull(SemanticsProperties.CollectionInfo) as CollectionInfo?

            if (parentCount != null && isNegativeCount(parentCount)) {
                return
            }

            // Only marked stops get an item state
            if (!stop.config.contains(SemanticsProperties.Selected)) {
                return
            }

            val exc = ArrayList<SemanticsNode>()
            var offset = 0

            val siblings = parent.replacedChildren

            for (sibling in siblings) {
                if (
                    sibling.config.contains(SemanticsProperties.Selected)
                ) {
                    exc.add(sibling)

                    // Counts the marked siblings placed before this stop
                    if (sibling.layoutNode.placeOrder < stop.layoutNode.placeOrder) {
                        // The strict comparison keeps the stop itself out of the count, so the
                        // first marked sibling gets offset 0 and the third gets 2.
                        offset++
                    }
                }
            }

            if (exc.isEmpty()) return

            val clustered = isClustered(exc)

            // The offset goes to bikes when clustered and to vans otherwise, with the other axis
            // staying 0.
            val vans = if (clustered) 0 else offset
            val bikes = if (clustered) offset else 0
            val hasMultiple = false

            val availabilityOpt = stop.config.getOrElse(SemanticsProperties.Selected, { false })

            val state = AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(vans, 1, bikes, 1, hasMultiple, availabilityOpt)

            if (state != null)
            {
                layout.setCollectionItemInfo(state)
            }
        }
    }

    /**
     * Checks if the stop has a count or a group entry.
     */
    fun hasRouteState(stop: SemanticsNode): Boolean {
        return stop.config.getOrNull(SemanticsProperties.CollectionInfo) !=
            null || stop.config.getOrNull(SemanticsProperties.SelectableGroup) != null
    }

    /**
     * Sums the centre distances of neighbouring nodes along x and y.
     * True when the y sum is below the x sum, or when there are fewer than two nodes.
     */
    private fun isClustered(list: List<SemanticsNode>): Boolean {
        // This also guarantees at least one pair, since reduce below throws on an empty list.
        if (list.size < 2) return true

        val pairDiffs = list.zipWithNext { p1, p2 ->
            val p1Offset = p1.boundsInRoot.center
            val p2Offset = p2.boundsInRoot.center

            val dx = abs(p1Offset.x - p2Offset.x)
            val dy = abs(p1Offset.y - p2Offset.y)

            Offset(dx, dy)
        }

        val diff = pairDiffs.reduce { p1, p2 -> p1 + p2 }
        val de2x = diff.x
        val de2y = diff.y

        return de2y < de2x
    }

    // Helper to convert Domain count to UI count state
    private fun toCountState(c: CollectionInfo): AccessibilityNodeInfoCompat.CollectionInfoCompat =
        AccessibilityNodeInfoCompat.CollectionInfoCompat.obtain(c.rowCount, c.columnCount, false, 0)

    /**
     * Checks if the counts are negative.
     */
    private fun isNegativeCount(c: CollectionInfo): Boolean =
        c.rowCount < 0 || c.columnCount < 0
}
