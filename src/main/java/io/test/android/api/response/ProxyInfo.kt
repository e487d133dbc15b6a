/*
 * Holds proxy settings read from JSON: port, URL, username and password, all typed as strings.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

/**
 * Defaults are empty strings rather than null, but the types stay nullable, so an explicit JSON
 * null still gives null.
 */
data class ProxyInfo(
    @SerializedName(name = "port") val port: String? = "",
    @SerializedName(name = "url") val url: String? = "",
    @SerializedName(name = "username") val username: String? = "",
    @SerializedName(name = "password") val password: String? = ""
)
