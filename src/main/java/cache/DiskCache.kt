/*
 * Adapts a DiskLruCache to the Cache interface and stores each entry as two files: metadata at
 * index 0 and data at index 1. Keys are hashed before they reach the LRU cache. The nested editor
 * and snapshot wrappers translate between the two APIs, and each can open the other for the same
 * entry.
 */
package cache

import kotlinx.coroutines.CoroutineDispatcher
import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem
import okio.Path

internal class DiskCache(
    val maxSize: Long,
    val directory: Path,
    override val fileSystem: FileSystem,
    dispatcher: CoroutineDispatcher
) : Cache {

    /**
     * valueCount of 2 matches the two entry indices in the companion object, so changing one
     * without the other breaks file lookups.
     */
    private val diskLruCache = DiskLruCache(
        fileSystem = fileSystem,
        directory = directory,
        maxSize = maxSize,
        appVersion = 1,
        valueCount = 2,
        dispatcher = dispatcher
    )

    override fun edit(key: String): Cache.Editor? = diskLruCache.edit(hashKey(key))?.let(::EditorImpl)

    override fun get(key: String): Cache.Snapshot? = diskLruCache[hashKey(key)]?.let(::SnapshotImpl)

    /**
     * MD5 in hex gives every key a 32-character name made only of hex digits, whatever the
     * original key's length or characters.
     */
    private fun hashKey(key: String): String = key.encodeUtf8().md5().hex()

    private class EditorImpl(private val editor: DiskLruCache.Editor) : Cache.Editor {

        override val metadataFile: Path
            get() = editor.file(ENTRY_METADATA)

        override val dataFile: Path
            get() = editor.file(ENTRY_DATA)

        override val nextSnapshot: Cache.Snapshot?
            get() = editor.snapshot()?.let(::SnapshotImpl)

        override fun abort() = editor.abort()
    }

    private class SnapshotImpl(private val snapshot: DiskLruCache.Snapshot) : Cache.Snapshot {

        override val metadataFile: Path
            get() = snapshot.file(ENTRY_METADATA)

        override val dataFile: Path
            get() = snapshot.file(ENTRY_DATA)

        /**
         * A null from the underlying edit stays null instead of being wrapped.
         */
        override val editor: Cache.Editor?
            get() = snapshot.edit()?.let(::EditorImpl)

        override fun close() = snapshot.close()
    }

    companion object {
        private const val ENTRY_METADATA = 0
        private const val ENTRY_DATA = 1
    }
}
