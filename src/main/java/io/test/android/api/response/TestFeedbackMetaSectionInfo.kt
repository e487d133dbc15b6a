package io.test.android.api.response

import com.squareup.moshi.Json

/**
 * Carries section information related to the feedback template structure.
 */
data class TestFeedbackMetaSectionInfo(
    /**
     * The text to display as the title of this section.
     */
    @Json(name = "title")
    val title: String? = null,
    /**
     * The optional description of the section.
     */
    @Json(name = "description")
    val description: String? = null
)
