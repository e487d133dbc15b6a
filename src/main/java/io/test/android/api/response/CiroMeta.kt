package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class CiroMeta(
  @e_2(name = "cirro_url") val cirroUrl: String,
)
