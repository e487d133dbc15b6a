/*
 * Moshi body of a personal details field: its type and its values, each nullable.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class PersonalDetailsFieldValuesResponse(
    @Json(name = "type") val type: String? = null,
    @Json(name = "values") val fieldValues: List<PersonalDetailsFieldValueInfo>? = null
)
