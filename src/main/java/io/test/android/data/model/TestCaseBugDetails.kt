/*
 * Holds a bug report for one test case step as a Parcelable, with each field mapped to a JSON key
 * through Moshi's Json annotation imported as SerializedName. The secondary constructor turns a
 * nullable BugDetails into this shape, with empty strings and empty lists where data is missing.
 */
package io.test.android.data.model

import com.squareup.moshi.Json as SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class TestCaseBugDetails(
    @SerializedName(name = "test_case_step_id")
    var testCaseStepId: String? = null,
    @SerializedName(name = "title")
    var title: String = "",
    @SerializedName(name = "actual_result")
    var actualResult: String = "",
    @SerializedName(name = "expected_result")
    var expectedResult: String = "",
    @SerializedName(name = "bug_steps_attributes")
    var steps: List<TestCaseStepItem> = emptyList(),
    @SerializedName(name = "attachments")
    var attachments: List<AttachmentItem> = listOf(),
) : Parcelable {
    /**
     * Only each step's description is kept, and its position is its zero-based index in the source
     * list, so three steps get positions 0, 1 and 2.
     */
    constructor(bugDetails: BugDetails?, testCaseStepId: String? = null) : this(
        testCaseStepId,
        bugDetails?.title ?: "",
        bugDetails?.actualResult ?: "",
        bugDetails?.expectedResult ?: "",
        bugDetails?.steps?.mapIndexed { index, step ->
            TestCaseStepItem(
                description = step.description,
                position = index,
            )
        } ?: emptyList(),
        bugDetails?.attachments ?: listOf(),
    )
}
