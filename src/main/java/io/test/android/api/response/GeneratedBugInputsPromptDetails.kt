package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class GeneratedBugInputsPromptDetails(
    @e_2(name = "id")
    val promptInputId: String? = null
)
