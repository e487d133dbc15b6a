/*
 * Holds the uploaded Attachment, read from the JSON key "attachment".
 */
package io.test.android.data.model

import com.squareup.moshi.Json as FieldName

data class UploadResponse(@FieldName(name = "attachment") val attachment: Attachment)
