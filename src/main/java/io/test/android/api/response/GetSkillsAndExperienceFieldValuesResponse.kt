package io.test.android.api.response

import com.squareup.moshi.Json

/** Selectable values of a skills and experience field, either grouped or as one flat list. */
data class GetSkillsAndExperienceFieldValuesResponse(
    @field:Json(name = "type")
    val type: String? = null,

    @field:Json(name = "groups")
    val fieldGroups: List<SkillsAndExperienceFieldGroupInfo>? = null,

    @field:Json(name = "values")
    val fieldValues: List<SkillsAndExperienceFieldValueInfo>? = null
)
