package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class BugFieldGuidanceObservationInfo(
    @e_2(name = "name")
    val name: String? = null,

    @e_2(name = "guidance")
    val guidance: String? = null,

    @e_2(name = "observation")
    val observation: String? = null
)
