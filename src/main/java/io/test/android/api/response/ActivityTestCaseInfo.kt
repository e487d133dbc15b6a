package io.test.android.api.response

import com.squareup.moshi.Json as e_2
import io.test.android.data.model.ActivityTestCaseData

data class ActivityTestCaseInfo(
    @e_2(name = "company_name") val companyName: String? = null,
    @e_2(name = "title") val title: String? = null,
    @e_2(name = "id") val id: String? = null,
    @e_2(name = "status") val status: String? = null,
    @e_2(name = "icon_name") val iconName: String? = null,
    @e_2(name = "created_at") val createdAt: String? = null
) : TesterActivityInfoType {

    override fun convert(): ActivityTestCaseData =
        ActivityTestCaseData(
            companyName = companyName ?: "",
            title = title ?: "",
            id = id ?: "",
            status = (status ?: "").replaceFirstChar {
                if (it.isLowerCase()) it.titlecase() else it.toString()
            },
            iconName = iconName ?: "",
            createdAt = createdAt ?: ""
        )
}
