package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

data class InvitedTesterStatusInfo(
        @field:JsonName(name = "epam")
        val epam: Boolean? = null,
        @field:JsonName(name = "campaign")
        val campaign: Boolean? = null,
        @field:JsonName(name = "status")
        val statusType: String? = null
)
