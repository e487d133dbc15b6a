package io.test.android.api.response

import com.squareup.moshi.Json as e_2
import io.test.android.data.model.ActivitySessionReportData

data class ActivitySessionReportInfo(
    @e_2(name = "test_cycle") val testCycle: ActivitySessionReportTestCycleInfo? = null,
    @e_2(name = "created_at") val createdAt: String? = null
): TesterActivityInfoType {
    data class ActivitySessionReportTestCycleInfo(
        @e_2(name = "id") val id: String? = null,
        @e_2(name = "title") val title: String? = null,
        @e_2(name = "logo") val logoUrl: String? = null,
        @e_2(name = "category_label") val category: String? = null,
        @e_2(name = "company_name") val companyName: String? = null,
    )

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
