package io.test.android.api.response

import com.squareup.moshi.Json

/**
 * Holds all information about Academy Course Meta
 */
data class AcademyCoursesMeta(
    @Json(name = "academy_link")
    val academyLink: String? = null,
    @Json(name = "epam_tester_learn_card")
    val epamTesterCard: EPAMTesterCardInfo? = null,
)
