/*
 * Wraps the nullable invitation object found under the tester_invitation key.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class RejectInvitationsResponse(@Json(name = "tester_invitation") val invitation: TesterInvitation? = null)
