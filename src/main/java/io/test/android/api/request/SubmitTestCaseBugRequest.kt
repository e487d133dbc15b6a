package io.test.android.api.request

import com.squareup.moshi.Json
import io.test.android.data.model.TestCaseBugDetails

/** Body that submits or updates a bug found on a test case step. */
data class SubmitTestCaseBugRequest(
    @Json(name = "bug")
    val bug: TestCaseBugDetails
)
