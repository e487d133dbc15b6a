/*
 * Wraps the tester invitation found under the "tester_invitation" key, which stays null when that
 * key is absent.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class QuitInvitationResponse(
    @SerializedName(name = "tester_invitation") val invitation: TesterInvitation? = null
)
