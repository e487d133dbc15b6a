package io.test.android.api.response

import D7.e_2

data class BugFieldGuidanceObservationInfo(
    @e_2(name = "name")
    val name: String? = null,

    @e_2(name = "guidance")
    val guidance: String? = null,

    @e_2(name = "observation")
    val observation: String? = null
)
