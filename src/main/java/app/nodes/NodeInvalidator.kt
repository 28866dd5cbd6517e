package app.nodes

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import v0.F_2
import v0.X_2
import v0.c_2
import v0.f0_2
import v0.k_2
import v0.l_2

/**
 * Batches change and detach requests and resolves them together in one dispatch.
 */
internal class NodeInvalidator(private val owner: f0_2) {
    private var scheduled = false
    /**
     * The node and key vectors are parallel: entry i of each belongs together. They are always
     * appended and cleared as pairs.
     */
    private val pendingNodes = MutableVector(arrayOfNulls<c_2>(16), 0)
    private val pendingKeys = MutableVector(arrayOfNulls<CallbackHolder>(16), 0)
    private val pendingDetachedNodes = MutableVector(arrayOfNulls<F_2>(16), 0)
    private val pendingDetachKeys = MutableVector(arrayOfNulls<CallbackHolder>(16), 0)

    // Walks the subtree below [node] and collects the nodes that read [key];
    // a branch is not descended into once a node there provides [key] itself.
    private fun collectModifiersMatching(
        node: Modifier.Node,
        key: CallbackHolder,
        result: MutableSet<c_2>
    ) {
        val kind = X_2.a(32)
        // Throws IllegalStateException with this message when O0().L1() is false.
        check(node.O0().L1()) { "visitSubtreeIf called on an unattached node" }
        val stack = MutableVector(arrayOfNulls<Modifier.Node>(16), 0)
        val start = node.O0().C1()
        if (start == null) {
            k_2.a(stack, node.O0())
        } else {
            stack.add(start)
        }

        traverseStack@ while (stack.isNotEmpty()) {
            // Pops from the end, so the walk is depth-first.
            val current = stack.removeAt(stack.size - 1)
            if ((current.B1() and kind) != 0) {
                var traversal: Modifier.Node? = current
                byTraversal@ while (traversal != null) {
                    if ((traversal.G1() and kind) != 0) {
                        var next: Modifier.Node? = traversal
                        var deferred: MutableVector<Modifier.Node>? = null
                        nodeTraverse@ while (next != null) {
                            when {
                                next is NodeLike -> {
                                    if (next is c_2 && next.e2() is ObserverKey && next.f2().contains(key)) {
                                        result.add(next)
                                    }
                                    // A matching visitor ends this branch: the continue skips
                                    // pushing the children of current.
                                    if (next.visitor().matches(key)) continue@traverseStack
                                }
                                (next.G1() and kind) != 0 && next is l_2 -> {
                                    // With one delegate carrying kind, it is followed directly.
                                    // With several, all go to deferred and are taken one by one
                                    // through k_2.b.
                                    var count = 0
                                    var delegate = next.f2()
                                    while (delegate != null) {
                                        if ((delegate.G1() and kind) != 0) {
                                            count++
                                            if (count == 1) {
                                                next = delegate
                                            } else {
                                                if (deferred == null) deferred = MutableVector(arrayOfNulls<Modifier.Node>(16), 0)
                                                // When a second match appears, the first one, still
                                                // held in next, is moved to deferred.
                                                if (next != null) {
                                                    deferred.add(next)
                                                    next = null
                                                }
                                                deferred.add(delegate)
                                            }
                                        }
                                        delegate = delegate.C1()
                                    }
                                    // A single match is walked next without taking from deferred.
                                    if (count == 1) continue@nodeTraverse
                                }
                            }
                            next = k_2.b(deferred)
                        }
                    }
                    traversal = traversal.C1()
                }
            }
            // Reached only when no visitor matched, so the next level is queued.
            k_2.a(stack, current)
        }
    }

    fun enqueueInvalidation(node: c_2, key: CallbackHolder) {
        pendingNodes.add(node)
        pendingKeys.add(key)
        scheduleDispatch()
    }

    /**
     * The flag keeps at most one dispatch posted through owner.t until dispatchPending clears it.
     */
    fun scheduleDispatch() {
        if (!scheduled) {
            scheduled = true
            owner.t { dispatchPending() }
        }
    }

    /**
     * Stores k_2.k(node) rather than node. The walk later starts from its i0().k().
     */
    fun enqueueDetach(node: c_2, key: CallbackHolder) {
        pendingDetachedNodes.add(k_2.k(node))
        pendingDetachKeys.add(key)
        scheduleDispatch()
    }

    fun dispatchPending() {
        // Cleared first, so a request made after this point posts a new dispatch.
        scheduled = false
        // A set, so a node reached by several keys or requests is invalidated only once.
        val toInvalidate: MutableSet<c_2> = HashSet()

        pendingDetachedNodes.forEachIndexed { index, host ->
            val key = pendingDetachKeys[index]
            // Hosts whose i0().k() fails L1() are dropped without a walk.
            if (host.i0().k().L1()) {
                collectModifiersMatching(host.i0().k(), key, toInvalidate)
            }
        }
        pendingDetachedNodes.clear()
        pendingDetachKeys.clear()

        pendingNodes.forEachIndexed { index, node ->
            val key = pendingKeys[index]
            if (node.L1()) {
                collectModifiersMatching(node, key, toInvalidate)
            }
        }
        pendingNodes.clear()
        pendingKeys.clear()

        // Runs only after both queues have been drained and cleared.
        for (node in toInvalidate) {
            node.k2()
        }
    }

    fun enqueueChange(node: c_2, key: CallbackHolder) {
        pendingNodes.add(node)
        pendingKeys.add(key)
        scheduleDispatch()
    }
}
