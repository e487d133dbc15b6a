/*
 * Describes a tester level by name, label, icon URL and status, all nullable strings that default
 * to null when missing.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class TesterLevelInfo(
    @SerializedName(name = "name") val name: String? = null,
    @SerializedName(name = "label") val label: String? = null,
    @SerializedName(name = "icon_url") val iconUrl: String? = null,
    @SerializedName(name = "status") val status: String? = null
)
