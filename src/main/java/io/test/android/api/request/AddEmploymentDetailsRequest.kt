package io.test.android.api.request

import com.squareup.moshi.Json as e_2

data class AddEmploymentDetailsRequest(
    @e_2(name = "position")
    val position: String = "",
    @e_2(name = "years_of_experience")
    val experienceYears: Int = 0
)
