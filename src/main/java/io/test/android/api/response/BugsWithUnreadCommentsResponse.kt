package io.test.android.api.response

import D7.e_2
import io.test.android.data.model.Bug

data class BugsWithUnreadCommentsResponse(
    @field:e_2(name = "bugs")
    val bugs: List<Bug>
)
