package io.test.android.data.model

import com.squareup.moshi.Json as SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class TestCaseBugDetails(
    @SerializedName("test_case_step_id")
    var testCaseStepId: String? = null,
    @SerializedName("title")
    var title: String = "",
    @SerializedName("actual_result")
    var actualResult: String = "",
    @SerializedName("expected_result")
    var expectedResult: String = "",
    @SerializedName("bug_steps_attributes")
    var steps: List<TestCaseStepItem> = emptyList(),
    @SerializedName("attachments")
    var attachments: List<AttachmentItem> = listOf(),
) : Parcelable {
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
