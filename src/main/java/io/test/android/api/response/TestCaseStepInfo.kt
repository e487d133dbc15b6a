/*
 * Moshi model of one test case step, carrying its description, attachment flag, tester question
 * and nested lists of bug and bug reproduction records.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

/**
 * Every property defaults to null, so a key missing from the JSON leaves that field null.
 */
data class TestCaseStepInfo(
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "position")
    val position: Int? = null,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "need_attachment")
    val needAttachment: Boolean? = null,
    @Json(name = "tester_question")
    val testerQuestion: String? = null,
    @Json(name = "bugs")
    val bugs: List<TestCaseBugInfo>? = null,
    @Json(name = "bug_reproductions")
    val bugReproductions: List<TestCaseFensaTraInfo>? = null
)
