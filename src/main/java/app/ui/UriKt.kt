/*
 * Copies a content URI into a new cache file named avatar_ plus the current millis, with a .jpg
 * extension; a null stream leaves the file empty.
 */
package app.ui

import android.content.Context
import android.net.Uri

import java.io.File
import java.io.FileOutputStream

fun Uri.copyUriToCacheFile(context: Context): File {
    val inputStream = context.contentResolver.openInputStream(this)
    val file = File(context.cacheDir, "avatar_${System.currentTimeMillis()}.jpg")
    inputStream.use { input ->
        FileOutputStream(file).use { outputStream ->
            input?.copyTo(outputStream)
        }
    }
    return file
}
