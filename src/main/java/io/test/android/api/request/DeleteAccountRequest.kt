/*
 * Body listing leave reasons; with no argument it sends an empty list.
 */
package io.test.android.api.request

import com.squareup.moshi.Json

data class DeleteAccountRequest(
    @Json(name = "leave_reasons") val reasons: List<String> = emptyList()
)
