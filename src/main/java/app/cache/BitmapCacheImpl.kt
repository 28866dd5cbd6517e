/*
 * Keeps bitmaps per cache key through weak references, so the cache alone never keeps a bitmap
 * alive, and each key maps to a list of entries sorted by descending priority. put inserts into
 * that order, and get returns the first entry whose bitmap is still reachable. Both count
 * operations so that trim drops collected entries and empty keys on every eleventh counted call,
 * and trimMemory also runs trim under memory pressure.
 */
package app.cache

import android.content.ComponentCallbacks2
import android.graphics.Bitmap
import java.lang.ref.WeakReference

internal class BitmapCacheImpl @JvmOverloads constructor() : BitmapCache {

    private var operationCount: Int = 0
    private val entries: MutableMap<CacheKey, MutableList<Entry>> = LinkedHashMap()

    @Synchronized
    override fun get(key: CacheKey): CacheValue? {
        val list = entries[key] ?: return null
        // First entry whose bitmap has not been collected yet
        val value = list.firstNotNullOfOrNull { entry ->
            entry.bitmap.get()?.let { bitmap ->
                CacheValue(bitmap, entry.metadata)
            }
        }
        // A missing key returns early and is not counted.
        countOperation()
        return value
    }

    @Synchronized
    override fun put(
        key: CacheKey,
        bitmap: Bitmap,
        metadata: Map<String?, String?>?,
        priority: Int,
    ) {
        val entry = Entry(
            System.identityHashCode(bitmap),
            WeakReference(bitmap),
            metadata,
            priority
        )
        val list = entries.getOrPut(key, ::mutableListOf)
        // Entries stay ordered by descending priority; the same bitmap replaces its old entry
        for (index in list.indices) {
            val oldEntry = list[index]
            if (priority < oldEntry.priority) {
                continue
            }
            // The identity hash is a cheap first check before the reference comparison.
            if (oldEntry.keyHash == entry.keyHash && oldEntry.bitmap.get() === bitmap) {
                list[index] = entry
            } else {
                list.add(index, entry)
            }
            countOperation()
            return
        }
        // Reached when the list is empty or every entry has a higher priority.
        list.add(entry)
        countOperation()
    }

    fun trim() {
        operationCount = 0
        val iterator = entries.entries.iterator()
        while (iterator.hasNext()) {
            val list = iterator.next().value
            // A single or empty list drops its key when that one bitmap has been collected.
            if (list.size <= 1) {
                val tail = list.firstOrNull()
                val weakRef = tail?.bitmap
                if (weakRef?.get() == null) {
                    iterator.remove()
                }
                continue
            }
            val size = list.size
            var gcEntryCount = 0
            var index = 0
            while (index < size) {
                // Each removal shifts later entries left, so subtracting the removals so far maps
                // the original index to the current position; after removing index 0, original
                // index 1 reads position 0.
                if (list[index - gcEntryCount].bitmap.get() == null) {
                    list.removeAt(index - gcEntryCount)
                    gcEntryCount++
                }
                index++
            }
            if (list.isEmpty()) {
                iterator.remove()
            }
        }
    }

    // Trims once the count before this operation has reached the threshold
    private fun countOperation() {
        // The check uses the count before the increment, so after ten counted operations the
        // eleventh trims, and trim resets the count to 0.
        if (operationCount++ >= TRIM_OPERATION_THRESHOLD) {
            trim()
        }
    }

    @Synchronized
    override fun trimMemory(level: Int) {
        // Returns for levels below running-low and for the UI-hidden signal; every other level
        // trims.
        if (level < ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW || level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            return
        }
        trim()
    }

    class Entry(
        val keyHash: Int,
        val bitmap: WeakReference<Bitmap>,
        val metadata: Map<String?, String?>?,
        val priority: Int,
    )

    companion object {
        private const val TRIM_OPERATION_THRESHOLD = 10
    }
}
