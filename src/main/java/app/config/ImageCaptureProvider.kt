/*
 * Creates an empty temporary JPEG in the cache "images" folder, stores its path in the shared
 * imagePath, and returns a FileProvider content URI for it.
 */
package app.config

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

abstract class ImageCaptureProvider: FileProvider() {
    companion object {
        var imagePath: String = ""

        fun createImageUri(context: Context): Uri {
            val imagesFolder = File(context.cacheDir, "images")
            imagesFolder.mkdirs()

            val image = File.createTempFile("selected_image_", ".jpg", imagesFolder)
            val path = image.absolutePath
            // Each call overwrites this shared path.
            imagePath = path
            return FileProvider.getUriForFile(context, "com.norbeto.fileProvider", image)
        }
    }
}
