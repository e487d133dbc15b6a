/*
 * Carries a page URL and description for an environment test, both null by default.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class EnvironmentTestInfo(
    @SerializedName(name = "page_url") val pageUrl: String? = null,
    @SerializedName(name = "description") val description: String? = null
)
