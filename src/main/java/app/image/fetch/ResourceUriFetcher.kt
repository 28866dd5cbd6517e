/*
 * Turns an android.resource URI into an image result. The authority picks whose Resources are
 * read, and the last path segment is parsed as an integer resource id. The resolved file path then
 * decides the branch. XML resources are inflated as drawables, and vector ones are drawn into a
 * bitmap at the requested size. Any other resource is opened as a raw byte stream, tagged with its
 * package, id and density. The nested Factory builds a fetcher only for URIs with the
 * android.resource scheme and returns null for all others.
 */
package app.image.fetch

import android.content.ContentResolver
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.util.TypedValue
import android.webkit.MimeTypeMap
import coil.ImageLoader
import coil.decode.DataSource
import coil.decode.ImageSource
import coil.decode.ResourceMetadata
import coil.request.Options
import coil.util.DrawableUtils
import coil.util.getDrawableCompat
import coil.util.getMimeTypeFromPath
import coil.util.getXmlDrawableCompat
import coil.util.isVector
import okio.buffer
import okio.source

internal class ResourceUriFetcher(
    private val uri: Uri,
    private val options: Options,
) : Fetcher {

    override suspend fun fetch(): ImageResult {
        // A missing or blank authority throws through throwInvalidUri.
        val authority = uri.authority?.ifBlank { null } ?: uri.throwInvalidUri()
        // A last segment such as "2131230720" becomes the id, while a name such as "icon" fails
        // toIntOrNull and throws.
        val resId = uri.pathSegments.lastOrNull()?.toIntOrNull() ?: uri.throwInvalidUri()
        val context = options.context
        val resources = if (authority == context.packageName) {
            context.resources
        } else {
            // Resources of another package come from the package manager, which throws if that
            // package is not installed.
            context.packageManager.getResourcesForApplication(authority)
        }

        val typedValue = TypedValue()
        // Resolving references makes typedValue.string the resource's file path, such as
        // "res/drawable/icon.xml".
        resources.getValue(resId, typedValue, true)
        val path = typedValue.string.toString()
        // The substring starts at the first slash, so "res/drawable/icon.xml" becomes
        // "/drawable/icon.xml", and the MIME type is looked up from that path.
        val fileExtension = path.substring(path.indexOf('/', startIndex = 0))
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromPath(fileExtension)

        // XML resources are loaded as drawables instead of raw streams.
        if (mimeType == "text/xml") {
            val drawable = if (authority == context.packageName) {
                context.getDrawableCompat(resId)
            } else {
                // XML from another package must be inflated with that package's Resources.
                context.getXmlDrawableCompat(resources, resId)
            }
            // Only vector drawables are rasterized and reported as sampled; other drawables are
            // returned unchanged.
            val isSampled = drawable.isVector()
            val output = if (isSampled) {
                val bitmap =
                    DrawableUtils.convertToBitmap(
                        drawable,
                        options.config,
                        options.size,
                        options.scale,
                        options.allowInexactSize
                    )
                BitmapDrawable(context.resources, bitmap)
            } else {
                drawable
            }
            return DrawableResult(
                drawable = output,
                isSampled = isSampled,
                dataSource = DataSource.DISK
            )
        }

        // openRawResource fills outTypedValue, so its density can go into the metadata.
        val outTypedValue = TypedValue()
        val source = resources.openRawResource(resId, outTypedValue).source().buffer()

        return SourceResult(
            source = ImageSource(
                source = source,
                context = context,
                metadata = ResourceMetadata(
                    packageName = authority,
                    resId = resId,
                    density = outTypedValue.density
                )
            ),
            mimeType = mimeType,
            dataSource = DataSource.DISK
        )
    }

    private fun Uri.throwInvalidUri(): Nothing {
        error("Invalid android.resource URI: $this")
    }

    class Factory: Fetcher.Factory<Uri> {
        override fun create(data: Uri, options: Options, imageLoader: ImageLoader): Fetcher? {
            return if (data.isAndroidResource()) ResourceUriFetcher(data, options) else null
        }

        private fun Uri.isAndroidResource(): Boolean {
            return scheme == ContentResolver.SCHEME_ANDROID_RESOURCE
        }
    }
}
