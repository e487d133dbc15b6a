/*
 * Holds the prompt input id read from the JSON "id" key, null by default.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class GeneratedBugInputsPromptDetails(
    @Json(name = "id")
    val promptInputId: String? = null
)
