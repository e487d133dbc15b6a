package io.test.android.api.response

import com.squareup.moshi.Json as e_2

/**
 * Carries the feedback structure for one feedback type.
 */
data class TestFeedbackMetaListInfo(
    /**
     * Specifies the feedback type that this list represents.
     */
    @e_2(name = "feedback_type")
    val feedbackType: String? = null,
    /**
     * The actual list of details holding metadata about the feedback template structure.
     *
     * @see TestFeedbackMetaInfo
     */
    @e_2(name = "info")
    val feedbackMetas: List<TestFeedbackMetaInfo>? = null
)
