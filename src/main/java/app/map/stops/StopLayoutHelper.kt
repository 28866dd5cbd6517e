package app.map.stops

import androidx.appcompat.app.v_2
import f0.f_2
import f0.g_2
import z0.b_2
import z0.k_2
import z0.n_2
import z0.q_2
import kotlin.math.abs

object StopLayoutHelper {

    /**
     * Sets the collection state of [layout] from the count of [stop], or else from its marked children.
     */
    fun applyStopStates(stop: n_2, layout: h1.n_2) {
        // A count entry takes precedence, so when one is present the group branch below is never
        // reached.
        val countSystem = k_2.a(stop.m(), q_2.a_5.a())

        if (countSystem != null) {
            val count = countSystem as b_2

            layout.g0(toCountState(count))
            return
        }

        // No count: use the marked children of a grouped stop
        if (k_2.a(stop.m(), q_2.a_5.v()) != null) {
            val neighbors = stop.s()
            val clusters = ArrayList<n_2>()

            for (child in neighbors) {
                if (child.m().o(q_2.a_5.w())) {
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

            val currentState = h1.n_2.e_2.a(vans, bikes, false, 0)

            layout.g0(currentState)
            return
        }
    }

    /**
     * Sets the item state of [layout] from the marked siblings of [stop] under its parent.
     */
    fun applyStopStateFromParent(stop: n_2, layout: h1.n_2) {
        val xclusterSystem = k_2.a(stop.m(), q_2.a_5.b())

        v_2.a(xclusterSystem)

        // A stop without a parent gets no item state.
        val parent = stop.q()  ?: return

        val parentSystem = k_2.a(parent.m(), q_2.a_5.v())

        if (parentSystem != null) {
            // A parent with a negative count gives no item state
            val parentCount = k_2.a(parent.m(), q_2.a_5.a()) as b_2?

            if (parentCount != null && isNegativeCount(parentCount)) {
                return
            }

            // Only marked stops get an item state
            if (!stop.m().o(q_2.a_5.w())) {
                return
            }

            val exc = ArrayList<n_2>()
            var offset = 0

            val siblings = parent.s()

            for (sibling in siblings) {
                if (
                    sibling.m().o(q_2.a_5.w())
                ) {
                    exc.add(sibling)

                    // Counts the marked siblings placed before this stop
                    if (sibling.p().m0() < stop.p().m0()) {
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

            val availabilityOpt = stop.m().A(q_2.a_5.w(), { false })

            val state = h1.n_2.f_2.a(vans, 1, bikes, 1, hasMultiple, availabilityOpt)

            if (state != null)
            {
                layout.h0(state)
            }
        }
    }

    /**
     * Checks if the stop has a count or a group entry.
     */
    fun hasRouteState(stop: n_2): Boolean {
        return k_2.a(stop.m(), q_2.a_5.a()) !=
            null || k_2.a(stop.m(), q_2.a_5.v()) != null
    }

    /**
     * Sums the centre distances of neighbouring nodes along x and y.
     * True when the y sum is below the x sum, or when there are fewer than two nodes.
     */
    private fun isClustered(list: List<n_2>): Boolean {
        // This also guarantees at least one pair, since reduce below throws on an empty list.
        if (list.size < 2) return true

        val pairDiffs = list.zipWithNext { p1, p2 ->
            val p1Offset = p1.i().g()
            val p2Offset = p2.i().g()

            val dx = abs(f_2.o(p1Offset) - f_2.o(p2Offset))
            val dy = abs(f_2.p(p1Offset) - f_2.p(p2Offset))

            f_2.d(g_2.a(dx, dy))
        }

        val diff = pairDiffs.reduce { p1, p2 -> f_2.d(f_2.t(p1.x(), p2.x())) }
        val de2x = f_2.e(diff.x())
        val de2y = f_2.f(diff.x())

        return de2y < de2x
    }

    // Helper to convert Domain count to UI count state
    private fun toCountState(c: b_2): h1.n_2.e_2 =
        h1.n_2.e_2.a(c.b(), c.a(), false, 0)

    /**
     * Checks if the counts are negative.
     */
    private fun isNegativeCount(c: b_2): Boolean =
        c.b() < 0 || c.a() < 0
}
