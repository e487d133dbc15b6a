/*
 * Sends a tester's position and years of experience; omitted arguments default to empty and zero.
 */
package io.test.android.api.request

import com.squareup.moshi.Json

data class AddEmploymentDetailsRequest(
    @Json(name = "position")
    val position: String = "",
    @Json(name = "years_of_experience")
    val experienceYears: Int = 0
)
