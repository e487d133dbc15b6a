/*
 * Moshi maps a customer's test environment response onto this model: access credentials,
 * instructions, optional nested app, proxy and environment details, and three boolean flags.
 * Missing text fields default to empty strings, flags to false and nested objects to null.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class CustomerTestEnvironment (
    @SerializedName(name = "id") val id: String = "",
    @SerializedName(name = "title") val title: String? = "",
    @SerializedName(name = "url") val url: String? = "",
    @SerializedName(name = "username") val username: String? = "",
    @SerializedName(name = "password") val password: String? = "",
    @SerializedName(name = "instructions") val instructions: String? = "",
    @SerializedName(name = "access") val furtherInstructions: String? = "",
    @SerializedName(name = "binary_app") val binaryApp: BinaryApp? = null,
    @SerializedName(name = "proxy_info") val proxyInfo: ProxyInfo? = null,
    @SerializedName(name = "environment_test_information") val envTestInfo: EnvironmentTestInfo? = null,
    @SerializedName(name = "proxy") val proxy: Boolean? = false,
    @SerializedName(name = "vpn") val vpn: Boolean? = false,
    @SerializedName(name = "allow_orders") val allowOrders: Boolean? = false,
)
