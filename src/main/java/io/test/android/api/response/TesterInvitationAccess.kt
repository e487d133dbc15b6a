/*
 * Wraps the id of a tester invitation access object, null when absent.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class TesterInvitationAccess(
    @SerializedName(name = "id") val id: String? = null
)
