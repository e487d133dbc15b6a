/*
 * Moshi maps the JSON keys id, url and uuid onto this attachment record; each field is nullable
 * and defaults to null.
 */
package io.test.android.data.model

import com.squareup.moshi.Json
import android.annotation.SuppressLint
import androidx.annotation.Keep

@Keep
@SuppressLint("ParcelCreator")
data class Attachment(
        @Json(name = "id") val id :String? = null,
        @Json(name = "url") val url :String? = null,
        @Json(name = "uuid") val uuid :String? = null

)
