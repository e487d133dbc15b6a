package io.test.android.api.response

import com.squareup.moshi.Json as e_2
import io.test.android.data.model.Bug

data class BugsWithUnreadCommentsResponse(
    @e_2(name = "bugs")
    val bugs: List<Bug>
)
