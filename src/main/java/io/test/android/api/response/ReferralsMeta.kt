/*
 * Holds the link read from the JSON invitation_link key, nullable.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class ReferralsMeta(@Json(name = "invitation_link") val invitationUrl: String? = null)
