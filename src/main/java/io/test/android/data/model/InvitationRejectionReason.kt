/*
 * Moshi maps the reject_reason and label JSON fields onto these properties.
 */
package io.test.android.data.model

import com.squareup.moshi.Json

data class InvitationRejectionReason(
    @Json(name = "reject_reason")
    val reasonKey: String = "",
    @Json(name = "label")
    val label: String = ""
)
