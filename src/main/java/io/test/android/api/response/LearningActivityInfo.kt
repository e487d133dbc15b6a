/*
 * Describes one learning activity parsed by Moshi: title, label, icon URL, article link and nested
 * conditions, each left null when its key is absent.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class LearningActivityInfo(
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "label")
    val label: String? = null,
    @Json(name = "icon_url")
    val iconUrl: String? = null,
    @Json(name = "academy_article_url")
    val externalLink: String? = null,
    @Json(name = "conditions")
    val activityConditions: LearningActivityConditionsInfo? = null
)
