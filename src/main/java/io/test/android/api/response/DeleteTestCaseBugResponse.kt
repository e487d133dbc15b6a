/*
 * Moshi model carrying only the integer status field, null when absent.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class DeleteTestCaseBugResponse(
    @SerializedName(name = "status") val statusCode: Int? = null
)
