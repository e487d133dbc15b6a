/*
 * Moshi model for a value with a key, a display label and a nullable selected flag.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

/**
 * Every property defaults to null, so any missing JSON key stays null.
 */
data class PersonalDetailsFieldValueInfo(
        @Json(name = "key")
        val key: String? = null,
        @Json(name = "label")
        val label: String? = null,
        @Json(name = "selected")
        val selected: Boolean? = null
)
