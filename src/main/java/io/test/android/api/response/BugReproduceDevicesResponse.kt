package io.test.android.api.response

import D7.e_2

data class BugReproduceDevicesResponse(
    @field:e_2(name = "reproduction_requirement")
    val reproductionRequirement: ReproductionRequirement? = null
)
