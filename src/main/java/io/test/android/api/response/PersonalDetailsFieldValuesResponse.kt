package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class PersonalDetailsFieldValuesResponse(
    @e_2(name = "type") val type: String? = null,
    @e_2(name = "values") val fieldValues: List<PersonalDetailsFieldValueInfo>? = null
)
