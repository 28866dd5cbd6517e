/*
 * Creates a new empty JPEG file in the cache's images folder and returns a content URI for it
 * through FileProvider. The file's absolute path is also kept in a shared companion field.
 */
package com.norbeto.utils

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import com.norbeto.R
import java.io.File

class ComposeFileProvider : FileProvider(R.xml.filepaths) {
    companion object {
        /**
         * Overwritten by each getImageUri call, so it holds only the latest file's path.
         */
        var imageFilePath: String = ""

        fun getImageUri(context: Context): Uri {
            val directory = File(context.cacheDir, "images")
            // Ensures the folder exists before createTempFile writes into it; the result is
            // ignored when it already exists.
            directory.mkdirs()

            // Create a temporary image file in the cache
            val photo = File.createTempFile(
                "selected_image_",
                ".jpg",
                directory
            )

            imageFilePath = photo.absolutePath
            return FileProvider.getUriForFile(
                context,
                "com.norbeto.fileProvider",
                photo
            )
        }
    }
}
