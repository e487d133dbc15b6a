package io.test.android.api.response

import com.squareup.moshi.Json as e_2

/**
 * Carries section information related to the feedback template structure.
 */
data class TestFeedbackMetaSectionInfo(
    /**
     * The text to display as the title of this section.
     */
    @e_2(name = "title")
    val title: String? = null,
    /**
     * The optional description of the section.
     */
    @e_2(name = "description")
    val description: String? = null
)
