/*
 * Wraps the "intercom_details" object in a mutable, nullable intercomInfo property.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class IntercomDetailsResponse(
    @SerializedName(name = "intercom_details")
    var intercomInfo: IntercomDetailsInfo? = null
)
