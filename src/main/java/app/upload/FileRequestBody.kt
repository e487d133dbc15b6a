/*
 * Streams a file as an OkHttp request body and exposes how much has been written as a StateFlow of
 * whole percentages. Collectors read progressFlow while writeTo runs, and the length reported to
 * OkHttp is the file's size at the time of the call.
 */
package app.upload

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.source
import java.io.File

class FileRequestBody(private val file: File, private val contentType: String) : RequestBody() {
    private val progress = MutableStateFlow(0)
    val progressFlow: StateFlow<Int> = progress.asStateFlow()

    override fun contentLength(): Long = file.length()

    override fun contentType() = contentType.toMediaType()

    // Copies the file to the sink in chunks and publishes the percentage written so far.
    override fun writeTo(sink: BufferedSink) {
        file.source().use { source ->
            val total = contentLength()
            var uploaded = 0L
            var read: Long
            val buffer = Buffer()
            val bufferSize = 2048L

            // Each pass reads at most 2048 bytes, and writing exactly that many empties the buffer
            // for the next pass; -1 ends the loop.
            while (source.read(buffer, bufferSize).also { read = it } != -1L) {
                uploaded += read
                sink.write(buffer, read)

                // The math stays in Long until toInt, so 2048 of 10000 bytes gives 20. An empty
                // file never enters the loop.
                val percent = if (total > 0) (100 * uploaded / total).toInt() else 0
                progress.value = percent
            }
        }
    }
}
