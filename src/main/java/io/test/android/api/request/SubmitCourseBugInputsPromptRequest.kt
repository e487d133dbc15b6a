package io.test.android.api.request

import com.squareup.moshi.Json
import io.test.android.data.model.CourseTaskSubmissionData

/** Body that saves a course task bug draft as the input of an AI suggestion prompt. */
data class SubmitCourseBugInputsPromptRequest(
    @Json(name = "prompt_input")
    val promptInput: CourseInputsPromptDetails? = null
) {
    constructor(payload: CourseTaskSubmissionData) : this(
        CourseInputsPromptDetails(CourseBugDetailsToOptimize(payload))
    )
}
