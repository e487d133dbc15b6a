/*
 * Turns the tester-activity JSON for a test invitation, with its nested test cycle, into the app's
 * ActivityTestData model. Moshi fills the nullable fields by their JSON names, and convert() then
 * flattens the nested cycle into top-level fields. Every missing string becomes an empty one, and
 * a missing submitted flag becomes false.
 */
package io.test.android.api.response

import com.squareup.moshi.Json
import io.test.android.data.model.ActivityTestData
import io.test.android.data.model.TestCycleStatus

data class ActivityTestInfo(
    @Json(name = "tester_invitation_id")
    val testerInvitationId: String? = null,
    @Json(name = "test_cycle")
    val testCycle: ActivityTestTestCycleInfo? = null,
    @Json(name = "created_at")
    val createdAt: String? = null,
    @Json(name = "submitted_activities")
    val submittedActivities: Boolean? = null
) : TesterActivityInfoType {

    /**
     * Nested test-cycle object whose fields may each be absent. If the whole cycle is null,
     * convert() gives empty strings for all of its values. Only status is declared var.
     */
    data class ActivityTestTestCycleInfo(
        @Json(name = "id")
        val id: String? = null,
        @Json(name = "title")
        val title: String? = null,
        @Json(name = "start_at")
        val startAt: String? = null,
        @Json(name = "end_at")
        val endAt: String? = null,
        @Json(name = "status")
        var status: String? = null,
        @Json(name = "logo")
        val logoUrl: String? = null,
        @Json(name = "category_icon_name")
        val categoryIconName: String? = null,
        @Json(name = "category_label")
        val category: String? = null,
        @Json(name = "company_name")
        val companyName: String? = null
    )

    /**
     * The status string, which may be null, is passed unchanged to TestCycleStatus.findStatusType,
     * so that lookup decides how unknown or null values map.
     */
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
