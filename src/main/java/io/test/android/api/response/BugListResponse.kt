package io.test.android.api.response

import D7.e_2

import io.test.android.data.model.Bug

data class BugListResponse(
    @e_2(name = "bugs")
    val bugs: List<Bug>?,
    @e_2(name = "meta")
    val meta: Meta? = Meta()
)
