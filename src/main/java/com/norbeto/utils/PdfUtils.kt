/*
 * Prepares an emptied cache subdirectory, creates uniquely named PDF files inside it, and copies
 * an input stream into a file.
 */
package com.norbeto.utils

import android.content.Context
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.URI

fun createDirectory(context: Context, name: String) = File(context.cacheDir, name).also {
  // Reuses an existing directory by deleting its direct entries.
  if (it.exists()) {
    it.listFiles()?.forEach { fileToDelete ->
      fileToDelete.delete()
    }
  } else {
    if (it.mkdir()) {
      it.mkdirs()
    } else {
      throw IOException("Could not create directory")
    }
  }
}

fun createPdfFile(
  name: String,
  directory: File
): File {
  return File.createTempFile(
    name,
    ".pdf",
    directory
  )
}

fun InputStream.toFile(uri: URI) {
  // Closes only the output stream; the caller still owns and closes this input stream.
  FileOutputStream(File(uri)).use { this.copyTo(it) }
}
