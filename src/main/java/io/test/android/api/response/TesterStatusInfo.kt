/*
 * Moshi decodes a tester's status string and whether the terms were accepted.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class TesterStatusInfo(
    @Json(name = "status") val status: String? = null,
    @Json(name = "accepted_terms") val termsAccepted: Boolean? = null
)
