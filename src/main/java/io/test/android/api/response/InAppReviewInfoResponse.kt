/*
 * Decodes "info" into the nested ReviewRequestInfo, whose "ask_to_rate" flag can be true, false or
 * null.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class InAppReviewInfoResponse(
    @SerializedName(name = "info")
    val info: ReviewRequestInfo? = null
) {
    data class ReviewRequestInfo(
        @SerializedName(name = "ask_to_rate")
        val askToRate: Boolean? = null
    )
}
