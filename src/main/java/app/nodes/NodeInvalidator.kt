/*
 * Batches modifier-local invalidations for one Owner and applies them after the owner finishes
 * applying changes. The enqueue methods pair a node, or a detached node's layout node, with a key
 * and register one end-of-apply listener. dispatchPending then walks each recorded subtree,
 * gathers BackwardsCompatNodes with an ObserverKey element whose readValues hold the key, and
 * updates each one once, handling detach entries first.
 */
package app.nodes

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.BackwardsCompatNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.node.Owner
import androidx.compose.ui.node.addLayoutNodeChildren
import androidx.compose.ui.node.pop
import androidx.compose.ui.node.requireLayoutNode

internal class NodeInvalidator(private val owner: Owner) {
    private var scheduled = false
    /**
     * The key at index i goes with the node at index i, so both vectors are always added to and
     * cleared together; the detach pair below keeps the same rule.
     */
    private val pendingNodes = MutableVector(arrayOfNulls<BackwardsCompatNode>(16), 0)
    private val pendingKeys = MutableVector(arrayOfNulls<CallbackHolder>(16), 0)
    private val pendingDetachedNodes = MutableVector(arrayOfNulls<LayoutNode>(16), 0)
    private val pendingDetachKeys = MutableVector(arrayOfNulls<CallbackHolder>(16), 0)

    // Walks the subtree below [node] and collects the nodes that read [key];
    // a branch is not descended into once a node there provides [key] itself.
    private fun collectModifiersMatching(
        node: Modifier.Node,
        key: CallbackHolder,
        result: MutableSet<BackwardsCompatNode>
    ) {
        // One mask serves two tests: aggregateChildKindSet prunes whole chains with no Locals
        // node, and kindSet picks the nodes worth inspecting.
        val kind = Nodes.Locals.mask
        // Throws IllegalStateException with this message when node.isAttached is false.
        check(node.node.isAttached) { "visitSubtreeIf called on an unattached node" }
        val stack = MutableVector(arrayOfNulls<Modifier.Node>(16), 0)
        val start = node.node.child
        if (start == null) {
            stack.addLayoutNodeChildren(node.node)
        } else {
            stack.add(start)
        }

        traverseStack@ while (stack.isNotEmpty()) {
            val current = stack.removeAt(stack.size - 1)
            if ((current.aggregateChildKindSet and kind) != 0) {
                var traversal: Modifier.Node? = current
                byTraversal@ while (traversal != null) {
                    if ((traversal.kindSet and kind) != 0) {
                        var next: Modifier.Node? = traversal
                        var deferred: MutableVector<Modifier.Node>? = null
                        nodeTraverse@ while (next != null) {
                            when {
                                next is NodeLike -> {
                                    if (next is BackwardsCompatNode && next.element is ObserverKey && next.readValues.contains(key)) {
                                        result.add(next)
                                    }
                                    // Collection happens before this test, so a node that both
                                    // reads and provides the key is still gathered; the continue
                                    // also skips pushing this layout node's children, which cuts
                                    // off the whole branch.
                                    if (next.visitor().matches(key)) continue@traverseStack
                                }
                                (next.kindSet and kind) != 0 && next is DelegatingNode -> {
                                    // With one delegate carrying kind, it is followed directly.
                                    // With several, all go to deferred and are taken one by one
                                    // through pop.
                                    var count = 0
                                    var delegate = next.delegate
                                    while (delegate != null) {
                                        if ((delegate.kindSet and kind) != 0) {
                                            // Example: delegates A (has kind), B (lacks it), C
                                            // (has kind): A makes count 1 and becomes next; C
                                            // makes count 2, so A moves into deferred, C follows,
                                            // and next stays null until the pop below.
                                            count++
                                            if (count == 1) {
                                                next = delegate
                                            } else {
                                                if (deferred == null) deferred = MutableVector(arrayOfNulls<Modifier.Node>(16), 0)
                                                if (next != null) {
                                                    deferred.add(next)
                                                    next = null
                                                }
                                                deferred.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    if (count == 1) continue@nodeTraverse
                                }
                            }
                            // Reached whenever the current node did not hand off to exactly one
                            // delegate; the walk resumes with a deferred node.
                            next = deferred.pop()
                        }
                    }
                    traversal = traversal.child
                }
            }
            stack.addLayoutNodeChildren(current)
        }
    }

    /**
     * Calls made before the listener fires accumulate, and a node enqueued several times is walked
     * once per entry.
     */
    fun enqueueInvalidation(node: BackwardsCompatNode, key: CallbackHolder) {
        pendingNodes.add(node)
        pendingKeys.add(key)
        scheduleDispatch()
    }

    /**
     * The flag keeps at most one dispatch posted through owner.registerOnEndApplyChangesListener until dispatchPending clears it.
     */
    fun scheduleDispatch() {
        if (!scheduled) {
            scheduled = true
            owner.registerOnEndApplyChangesListener { dispatchPending() }
        }
    }

    /**
     * Stores node.requireLayoutNode() rather than node. The walk later starts from its nodes.head.
     */
    fun enqueueDetach(node: BackwardsCompatNode, key: CallbackHolder) {
        pendingDetachedNodes.add(node.requireLayoutNode())
        pendingDetachKeys.add(key)
        scheduleDispatch()
    }

    fun dispatchPending() {
        // Cleared first so that enqueues made during the update loop below register a fresh
        // listener rather than being dropped.
        scheduled = false
        // A set, so a node reached by several walks or keys is updated only once.
        val toInvalidate: MutableSet<BackwardsCompatNode> = HashSet()

        pendingDetachedNodes.forEachIndexed { index, host ->
            val key = pendingDetachKeys[index]
            // Hosts whose nodes.head is not attached are dropped without a walk.
            if (host.nodes.head.isAttached) {
                // The walk starts below head, so head itself is never checked against the key.
                collectModifiersMatching(host.nodes.head, key, toInvalidate)
            }
        }
        pendingDetachedNodes.clear()
        pendingDetachKeys.clear()

        pendingNodes.forEachIndexed { index, node ->
            val key = pendingKeys[index]
            // Skipping unattached nodes also keeps the check inside collectModifiersMatching from
            // throwing.
            if (node.isAttached) {
                collectModifiersMatching(node, key, toInvalidate)
            }
        }
        // The vectors are emptied before the updates run, so entries added by those updates stay
        // queued for the next dispatch.
        pendingNodes.clear()
        pendingKeys.clear()

        for (node in toInvalidate) {
            node.updateModifierLocalConsumer()
        }
    }

    /**
     * Adds to the same vectors as enqueueInvalidation and behaves the same way.
     */
    fun enqueueChange(node: BackwardsCompatNode, key: CallbackHolder) {
        pendingNodes.add(node)
        pendingKeys.add(key)
        scheduleDispatch()
    }
}
