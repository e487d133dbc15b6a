/*
 * Meta block of an achievements response, holding an optional academy link and learning card.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class TesterAchievementsMeta(
    @Json(name = "academy_link") val academyLink: String? = null,
    @Json(name = "epam_tester_learn_card") val epamTesterCard: EPAMTesterCardInfo? = null
)
