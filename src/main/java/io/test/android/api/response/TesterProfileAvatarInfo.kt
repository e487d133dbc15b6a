/*
 * Holds avatar data read from JSON: an image url and a default flag.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class TesterProfileAvatarInfo(
    @SerializedName(name = "url") val url: String? = null,
    @SerializedName(name = "default") val default: Boolean? = null
)
