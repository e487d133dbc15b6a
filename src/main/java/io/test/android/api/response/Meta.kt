/*
 * Holds response metadata: an item count, the list of available languages and the current language
 * code.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class Meta(
    @SerializedName(name = "count") val count: Int = 0,
    @SerializedName(name = "available_languages") var availableLanguages: List<LanguageResponse>? = null,
    @SerializedName(name = "current_language") var currentLanguage: String? = ""
)
