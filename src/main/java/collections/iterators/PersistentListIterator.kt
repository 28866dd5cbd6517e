/*
 * Moves a cursor index both ways over a TrieVectorBuilder. Positions below the tail offset are
 * read through a PersistentTrieIterator, and the rest come from the vector's tail array. Each move
 * or write first checks modCount, and each structural change goes through the vector and is
 * followed by a resync of size, modCount and the trie iterator.
 */
package collections.iterators

import java.util.ConcurrentModificationException

/**
 * MutableListIterator over a TrieVectorBuilder that detects concurrent modification.
 */
internal class PersistentListIterator(
    private val vector: TrieVectorBuilder<Any?>,
    index: Int
) : TrieIteratorBase(index, vector.size), MutableListIterator<Any?> {

    /**
     * Null when the vector has no root, in which case every element is read directly from
     * vector.tail.
     */
    private var trieIterator: PersistentTrieIterator? = null
    private var expectedModCount = vector.modCount
    /**
     * Set by next and previous and cleared to -1 by add and remove, so remove and set need a fresh
     * move first.
     */
    private var lastReturnedIndex = -1

    init {
        rebuildTrieIterator()
    }

    private fun checkForComodification() {
        if (expectedModCount != vector.modCount) {
            throw ConcurrentModificationException()
        }
    }

    private fun checkCanRemove() {
        if (lastReturnedIndex == -1) {
            throw IllegalStateException()
        }
    }

    private fun resetAfterModification() {
        size = vector.size
        expectedModCount = vector.modCount
        lastReturnedIndex = -1
        rebuildTrieIterator()
    }

    private fun rebuildTrieIterator() {
        val root = vector.root
        if (root == null) {
            trieIterator = null
            return
        }
        // Elements at or beyond tailOffset live in the tail array, not in the trie.
        val tailOffset = TrieIndexUtils.tailOffset(vector.size)
        // Clamping parks the trie iterator at its own end while the cursor is inside the tail.
        val idx = index.coerceAtMost(tailOffset)
        // Each level consumes 5 index bits, so shift 5 gives height 2.
        val height = vector.shift / 5 + 1
        val existing = trieIterator
        if (existing == null) {
            trieIterator = PersistentTrieIterator(root, idx, tailOffset, height)
        } else {
            existing.reset(root, idx, tailOffset, height)
        }
    }

    override fun add(element: Any?) {
        checkForComodification()
        vector.add(index, element)
        index++
        resetAfterModification()
    }

    override fun next(): Any? {
        checkForComodification()
        ensureHasNext()
        lastReturnedIndex = index
        val t = trieIterator
        if (t == null) {
            return vector.tail[index++]
        }
        return if (t.hasNext()) {
            index++
            t.next()
        } else {
            // With the trie exhausted the element is in the tail. For t.size 32 and index 33 this
            // reads tail[1].
            vector.tail[index++ - t.size]
        }
    }

    override fun previous(): Any? {
        checkForComodification()
        ensureHasPrevious()
        lastReturnedIndex = index - 1
        val t = trieIterator
        if (t == null) {
            return vector.tail[--index]
        }
        return if (index > t.size) {
            vector.tail[--index - t.size]
        } else {
            index--
            t.previous()
        }
    }

    override fun remove() {
        checkForComodification()
        checkCanRemove()
        vector.removeAt(lastReturnedIndex)
        // After next, the removed element sat just before the cursor, so the cursor steps back
        // onto its slot. After previous, both values are equal and nothing moves.
        if (lastReturnedIndex < index) {
            index = lastReturnedIndex
        }
        resetAfterModification()
    }

    override fun set(element: Any?) {
        checkForComodification()
        checkCanRemove()
        vector[lastReturnedIndex] = element
        // Because set leaves the size unchanged, lastReturnedIndex is kept and only modCount and
        // the trie path are refreshed.
        expectedModCount = vector.modCount
        rebuildTrieIterator()
    }
}
