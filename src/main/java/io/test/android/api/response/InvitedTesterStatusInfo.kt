/*
 * Moshi-read invitation status of a tester; each JSON key is optional and stays null when absent.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

data class InvitedTesterStatusInfo(
        @JsonName(name = "epam")
        val epam: Boolean? = null,
        @JsonName(name = "campaign")
        val campaign: Boolean? = null,
        @JsonName(name = "status")
        val statusType: String? = null
)
