/*
 * Holds the bug report Moshi reads from the "bug" key; the property is mutable.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class TestCaseSubmitBugResponse(
    @Json(name = "bug")
    var bugReport: BugReport? = null
)
