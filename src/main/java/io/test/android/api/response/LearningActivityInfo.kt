package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class LearningActivityInfo(
    @e_2(name = "title")
    val title: String? = null,
    @e_2(name = "label")
    val label: String? = null,
    @e_2(name = "icon_url")
    val iconUrl: String? = null,
    @e_2(name = "academy_article_url")
    val externalLink: String? = null,
    @e_2(name = "conditions")
    val activityConditions: LearningActivityConditionsInfo? = null
)
