package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class BugReproduceDevicesResponse(
    @e_2(name = "reproduction_requirement")
    val reproductionRequirement: ReproductionRequirement? = null
)
