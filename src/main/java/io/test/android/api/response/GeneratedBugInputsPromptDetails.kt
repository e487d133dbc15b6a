package io.test.android.api.response

import D7.e_2

internal data class GeneratedBugInputsPromptDetails(
    @field:e_2(name = "id")
    val promptInputId: String? = null
)
