/*
 * Wraps the cirro_url string, which has no default, so every construction must supply it.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class CiroMeta(
  @Json(name = "cirro_url") val cirroUrl: String,
)
