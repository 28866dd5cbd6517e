/*
 * Declares a cache keyed by CacheKey that holds CacheValue, plus a Builder that assembles it.
 * build() chooses a bitmap cache, passes it into the memory cache it picks, and wraps both in
 * RealImageCache. CacheKey writes its key, entry count and entries to a Parcel in the same order
 * its CREATOR reads them back.
 */
package app.cache

import android.content.Context
import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import app.util.MemoryUtils

interface ImageCache {

    fun get(key: CacheKey): CacheValue?

    fun put(key: CacheKey, value: CacheValue)

    fun trimToSize(maxSize: Int)

    class Builder(private val context: Context) {

        private var sizePercent = MemoryUtils.defaultMemoryCacheSizePercent(context)
        private var maxSizeOverride = 0
        private var memoryCacheEnabled = true
        private var diskCacheEnabled = true

        fun setSizePercent(percent: Double): Builder {
            // Values outside 0.0–1.0 throw IllegalArgumentException. Clearing maxSizeOverride here
            // means a later percent of 0.0 gives build() a size of zero.
            require(percent in 0.0..1.0) { "size must be in the range [0.0, 1.0]." }
            this.maxSizeOverride = 0
            this.sizePercent = percent
            return this
        }

        fun build(): ImageCache {
            // Create the bitmap cache.
            val bitmapCache = if (diskCacheEnabled) {
                BitmapCacheImpl()
            } else {
                NoOpBitmapCache()
            }

            // Create the memory cache.
            val memoryCache = if (memoryCacheEnabled) {
                // A positive percent always wins, and only 0.0 falls back to maxSizeOverride. For
                // example, 0.0 set through setSizePercent leaves the override at 0, so maxSize is
                // 0 and the no-op memory cache is used.
                val maxSize = if (sizePercent > 0) {
                    MemoryUtils.calculateMemoryCacheSize(
                        context,
                        sizePercent,
                    )
                } else {
                    maxSizeOverride
                }
                if (maxSize > 0) {
                    SizedMemoryCache(maxSize, bitmapCache)
                } else {
                    NoOpMemoryCache(bitmapCache) // Cache is empty, replace with no-op.
                }
            } else {
                NoOpMemoryCache(bitmapCache)
            }

            return RealImageCache(memoryCache, bitmapCache)
        }
    }

    class CacheValue(val bitmap: Bitmap, val extras: Map<String, String>) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            // Equality and the hash below both combine bitmap and extras, so equal values hash
            // alike.
            return other is CacheValue &&
                bitmap == other.bitmap &&
                extras == other.extras
        }

        override fun hashCode(): Int {
            var result = bitmap.hashCode()
            // The 31 multiplier mixes the two hashes: a bitmap hash of 1 and an extras hash of 2
            // give 31 * 1 + 2 = 33.
            result = 31 * result + extras.hashCode()
            return result
        }

        override fun toString(): String {
            return "Value(bitmap=$bitmap, extras=$extras)"
        }
    }

    data class CacheKey(
        val key: String,
        val extras: Map<String, String> = emptyMap(),
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(key)
            // The count is written before the pairs so createFromParcel can size its map and knows
            // how many pairs to read.
            dest.writeInt(extras.size)
            for ((entryKey, entryValue) in extras) {
                dest.writeString(entryKey)
                dest.writeString(entryValue)
            }
        }

        override fun toString(): String {
            return "Key(key=$key, extras=$extras)"
        }

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<CacheKey> {
                override fun createFromParcel(source: Parcel): CacheKey {
                    // These reads must mirror writeToParcel's order, and a null string throws
                    // through !!. LinkedHashMap keeps the pairs in the order they were written.
                    val key = source.readString()!!
                    val size = source.readInt()
                    val extras = LinkedHashMap<String, String>(size)
                    for (i in 0 until size) {
                        val entryKey = source.readString()!!
                        val entryValue = source.readString()!!
                        extras[entryKey] = entryValue
                    }
                    return CacheKey(key, extras)
                }

                override fun newArray(size: Int) = arrayOfNulls<CacheKey>(size)
            }
        }
    }
}
