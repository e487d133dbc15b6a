/*
 * Maps "hmac" to testerHash and "epam" to epamTester, and both are mutable and nullable.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class IntercomDetailsInfo(
    @SerializedName(name = "hmac")
    var testerHash: String? = null,
    @SerializedName(name = "epam")
    var epamTester: Boolean? = null
)
