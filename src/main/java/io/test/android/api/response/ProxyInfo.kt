package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class ProxyInfo(
    @field:SerializedName(name = "port") val port: String? = "",
    @field:SerializedName(name = "url") val url: String? = "",
    @field:SerializedName(name = "username") val username: String? = "",
    @field:SerializedName(name = "password") val password: String? = ""
)
