/*
 * Request body that carries the list of feedback answers under the answers key.
 */
package io.test.android.api.request

import com.squareup.moshi.Json

data class TestFeedbackRequestInfo(
        @Json(name = "answers")
        val answers: List<TestFeedbackRequestAnswerInfo>
)
