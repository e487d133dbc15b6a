package io.test.android.api.response

import com.squareup.moshi.Json as e_2
import io.test.android.data.model.ActivityTestData
import io.test.android.data.model.TestCycleStatus

data class ActivityTestInfo(
    @e_2(name = "tester_invitation_id")
    val testerInvitationId: String? = null,
    @e_2(name = "test_cycle")
    val testCycle: ActivityTestTestCycleInfo? = null,
    @e_2(name = "created_at")
    val createdAt: String? = null,
    @e_2(name = "submitted_activities")
    val submittedActivities: Boolean? = null
) : TesterActivityInfoType {

    data class ActivityTestTestCycleInfo(
        @e_2(name = "id")
        val id: String? = null,
        @e_2(name = "title")
        val title: String? = null,
        @e_2(name = "start_at")
        val startAt: String? = null,
        @e_2(name = "end_at")
        val endAt: String? = null,
        @e_2(name = "status")
        var status: String? = null,
        @e_2(name = "logo")
        val logoUrl: String? = null,
        @e_2(name = "category_icon_name")
        val categoryIconName: String? = null,
        @e_2(name = "category_label")
        val category: String? = null,
        @e_2(name = "company_name")
        val companyName: String? = null
    )

    override fun convert(): ActivityTestData = ActivityTestData(
        testInvitationId = testerInvitationId.orEmpty(),
        testCycleId = testCycle?.id.orEmpty(),
        testTitle = testCycle?.title.orEmpty(),
        testStartDate = testCycle?.startAt.orEmpty(),
        testEndDate = testCycle?.endAt.orEmpty(),
        testCycleStatus = TestCycleStatus.findStatusType(testCycle?.status),
        testLogoUrl = testCycle?.logoUrl.orEmpty(),
        testCategoryIconName = testCycle?.categoryIconName.orEmpty(),
        testCategory = testCycle?.category.orEmpty(),
        testCompanyName = testCycle?.companyName.orEmpty(),
        createdAt = createdAt.orEmpty(),
        activitiesSubmitted = submittedActivities ?: false
    )
}
