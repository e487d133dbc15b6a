package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class PersonalDetailsFieldValuesResponse(
    @field:e_2(name = "type") val type: String? = null,
    @field:e_2(name = "values") val fieldValues: List<PersonalDetailsFieldValueInfo>? = null
)
