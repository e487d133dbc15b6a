/*
 * One frequency choice inside a delivery option, with a name, a label and a nullable enabled flag.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class NotificationFrequencyInfo(
    @SerializedName(name = "name") val name: String? = null,
    @SerializedName(name = "label") val label: String? = null,
    @SerializedName(name = "enabled") val enabled: Boolean? = null
)
