/*
 * Walks the leaves of a 32-way trie in index order. It keeps in path the chain of nodes from the
 * root at path[0] to the current leaf at path[height - 1], so a step reads one leaf slot and
 * refills only the levels whose index segment changed. The reset method lets
 * PersistentListIterator reuse one instance after the vector changes.
 */
package collections.iterators

import java.util.NoSuchElementException

/**
 * Trie traversal iterator for TrieVectorBuilder.
 */
internal class PersistentTrieIterator(
    value: Array<Any?>,
    index: Int,
    size: Int,
    private var height: Int
) : TrieIteratorBase(index, size) {

    private var path: Array<Any?> = arrayOfNulls(height)
    // True when the iterator sits just past the last leaf element.
    private var atLeafEnd = false

    init {
        path[0] = value
        atLeafEnd = (index == size)
        // At the end index the path is built for the last element, so a following previous can
        // read it without refilling.
        fillPath(index - if (atLeafEnd) 1 else 0, 1)
    }

    private fun currentElement(): Any? {
        val idx = index and 0x1F
        @Suppress("UNCHECKED_CAST")
        return (path[height - 1] as Array<Any?>)[idx]
    }

    private fun fillPath(index: Int, fromLevel: Int) {
        // For height 3 and fromLevel 1, level 1 is picked by the segment at shift 10 and level 2
        // by the segment at shift 5. The leaf slot itself uses shift 0 in currentElement.
        var shift = (height - fromLevel) * 5
        for (i in fromLevel until height) {
            @Suppress("UNCHECKED_CAST")
            val node = path[i - 1] as Array<Any?>
            path[i] = node[TrieIndexUtils.indexSegment(index, shift)]
            shift -= 5
        }
    }

    // Refills the path below the deepest level whose segment changed.
    private fun alignToLeaf(segment: Int) {
        var shift = 0
        // Example: when next moves from 31 to 32, the segment at shift 0 is 0 but at shift 5 it is
        // 1. The loop stops at shift 5, so only the leaf level is refilled.
        while (TrieIndexUtils.indexSegment(index, shift) == segment) {
            shift += 5
        }
        if (shift > 0) {
            val level = height - 1 - shift / 5
            fillPath(index, level + 1)
        }
    }

    fun reset(value: Array<Any?>, index: Int, size: Int, height: Int) {
        this.index = index
        this.size = size
        this.height = height
        // The path array only grows, so a later, shorter trie reuses the larger array.
        if (path.size < height) {
            path = arrayOfNulls(height)
        }
        path[0] = value
        atLeafEnd = (index == size)
        fillPath(index - if (atLeafEnd) 1 else 0, 1)
    }

    override fun next(): Any? {
        if (!hasNext()) throw NoSuchElementException()
        val current = currentElement()
        index++
        if (index == size) {
            atLeafEnd = true
            return current
        }
        alignToLeaf(0)
        return current
    }

    override fun previous(): Any? {
        if (!hasPrevious()) throw NoSuchElementException()
        index--
        if (atLeafEnd) {
            atLeafEnd = false
            return currentElement()
        }
        alignToLeaf(31)
        return currentElement()
    }
}
