package io.test.android.api.response

import com.squareup.moshi.Json

data class SkillsAndExperienceFieldGroupInfo(
    @field:Json(name = "name")
    val name: String? = null,

    @field:Json(name = "values")
    val fieldValues: List<SkillsAndExperienceFieldValueInfo>? = null
)
