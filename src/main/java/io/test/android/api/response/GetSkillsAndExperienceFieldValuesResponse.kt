package io.test.android.api.response

import com.squareup.moshi.Json

/** Selectable values of a skills and experience field, either grouped or as one flat list. */
data class GetSkillsAndExperienceFieldValuesResponse(
    @Json(name = "type")
    val type: String? = null,

    @Json(name = "groups")
    val fieldGroups: List<SkillsAndExperienceFieldGroupInfo>? = null,

    @Json(name = "values")
    val fieldValues: List<SkillsAndExperienceFieldValueInfo>? = null
)
