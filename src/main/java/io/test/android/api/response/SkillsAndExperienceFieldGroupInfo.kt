/*
 * Holds a named group of selectable field values, mapped from JSON by Moshi.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class SkillsAndExperienceFieldGroupInfo(
    @Json(name = "name")
    val name: String? = null,

    @Json(name = "values")
    val fieldValues: List<SkillsAndExperienceFieldValueInfo>? = null
)
