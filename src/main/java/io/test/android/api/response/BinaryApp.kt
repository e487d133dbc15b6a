/*
 * An app binary's MIME type and file size, defaulting to an empty string and zero.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class BinaryApp(
    @SerializedName(name = "mime_type")
    val mimType: String? = "",
    @SerializedName(name = "file_size")
    val fileSize: Long? = 0L
)
