package io.test.android.api.response

import com.squareup.moshi.Json

/**
 * Carries the feedback structure for one feedback type.
 */
data class TestFeedbackMetaListInfo(
    /**
     * Specifies the feedback type that this list represents.
     */
    @Json(name = "feedback_type")
    val feedbackType: String? = null,
    /**
     * The actual list of details holding metadata about the feedback template structure.
     *
     * @see TestFeedbackMetaInfo
     */
    @Json(name = "info")
    val feedbackMetas: List<TestFeedbackMetaInfo>? = null
)
