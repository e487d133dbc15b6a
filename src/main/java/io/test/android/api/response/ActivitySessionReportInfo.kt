/*
 * Maps a session report read from JSON by Moshi, where any field may be absent, into an
 * ActivitySessionReportData model through convert. The nested test-cycle object is flattened into
 * top-level fields of that model.
 */
package io.test.android.api.response

import com.squareup.moshi.Json
import io.test.android.data.model.ActivitySessionReportData

data class ActivitySessionReportInfo(
    @Json(name = "test_cycle") val testCycle: ActivitySessionReportTestCycleInfo? = null,
    @Json(name = "created_at") val createdAt: String? = null
): TesterActivityInfoType {
    data class ActivitySessionReportTestCycleInfo(
        @Json(name = "id") val id: String? = null,
        @Json(name = "title") val title: String? = null,
        @Json(name = "logo") val logoUrl: String? = null,
        @Json(name = "category_label") val category: String? = null,
        @Json(name = "company_name") val companyName: String? = null,
    )

    /**
     * Every missing value becomes an empty string, including a null testCycle, so the model never
     * holds nulls. For example, a report with only created_at yields five empty strings plus that
     * timestamp.
     */
    override fun convert(): ActivitySessionReportData =
        ActivitySessionReportData(
            testCycleId = testCycle?.id ?: "",
            testTitle = testCycle?.title ?: "",
            testLogoUrl = testCycle?.logoUrl ?: "",
            testCategory = testCycle?.category ?: "",
            testCompanyName = testCycle?.companyName ?: "",
            createdAt = createdAt ?: ""
        )


}
