/*
 * Holds a fetched image stream together with its MIME type and data source, and compares by value.
 * Two results are equal only when all three fields match, and hashCode mixes the same three
 * fields, so equal results hash alike.
 */
package app.image.fetch

import coil.decode.DataSource
import coil.decode.ImageSource

internal class SourceResult(
    private val source: ImageSource,
    private val mimeType: String?,
    private val dataSource: DataSource
) : ImageResult() {

    fun dataSource(): DataSource {
        return dataSource
    }

    fun source(): ImageSource {
        return source
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other is SourceResult) {
            if (source == other.source &&
                mimeType == other.mimeType &&
                dataSource == other.dataSource
            ) {
                return true
            }
        }

        return false
    }

    override fun hashCode(): Int {
        // mimeType may be null, and Kotlin's nullable hashCode gives 0 for null, so this line
        // cannot throw.
        var result = 31 * source.hashCode() + mimeType.hashCode()
        result = 31 * result + dataSource.hashCode()
        return result
    }
}
