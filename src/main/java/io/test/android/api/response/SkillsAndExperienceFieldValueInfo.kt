package io.test.android.api.response

import com.squareup.moshi.Json

data class SkillsAndExperienceFieldValueInfo(
    @field:Json(name = "key")
    val key: String? = null,

    @field:Json(name = "label")
    val label: String? = null,

    @field:Json(name = "selected")
    val selected: Boolean? = null
)
