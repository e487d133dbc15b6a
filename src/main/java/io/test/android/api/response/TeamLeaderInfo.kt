package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class TeamLeaderInfo(
    @e_2(name = "id") val id: String? = null,
    @e_2(name = "screenname") val name: String? = null,

)
