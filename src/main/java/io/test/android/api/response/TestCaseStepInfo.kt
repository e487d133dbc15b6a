package io.test.android.api.response

import com.squareup.moshi.Json

data class TestCaseStepInfo(
    @field:Json(name = "id")
    val id: String? = null,
    @field:Json(name = "position")
    val position: Int? = null,
    @field:Json(name = "description")
    val description: String? = null,
    @field:Json(name = "need_attachment")
    val needAttachment: Boolean? = null,
    @field:Json(name = "tester_question")
    val testerQuestion: String? = null,
    @field:Json(name = "bugs")
    val bugs: List<TestCaseBugInfo>? = null,
    @field:Json(name = "bug_reproductions")
    val bugReproductions: List<TestCaseFensaTraInfo>? = null
)
