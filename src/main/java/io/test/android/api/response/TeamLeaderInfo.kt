package io.test.android.api.response

import D7.e_2

data class TeamLeaderInfo(
    @e_2(name = "id") val id: String? = null,
    @e_2(name = "screenname") val name: String? = null,

)
