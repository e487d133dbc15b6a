package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class Meta(
    @field:SerializedName(name = "count") val count: Int = 0,
    @field:SerializedName(name = "available_languages") var availableLanguages: List<LanguageResponse>? = null,
    @field:SerializedName(name = "current_language") var currentLanguage: String? = ""
)
