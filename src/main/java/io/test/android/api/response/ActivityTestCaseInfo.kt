/*
 * Turns a JSON test-case activity entry into ActivityTestCaseData, putting an empty string in
 * place of each absent field and capitalising the status.
 */
package io.test.android.api.response

import com.squareup.moshi.Json
import io.test.android.data.model.ActivityTestCaseData

data class ActivityTestCaseInfo(
    @Json(name = "company_name") val companyName: String? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "id") val id: String? = null,
    @Json(name = "status") val status: String? = null,
    @Json(name = "icon_name") val iconName: String? = null,
    @Json(name = "created_at") val createdAt: String? = null
) : TesterActivityInfoType {

    override fun convert(): ActivityTestCaseData =
        ActivityTestCaseData(
            companyName = companyName ?: "",
            title = title ?: "",
            id = id ?: "",
            status = (status ?: "").replaceFirstChar {
                // Only the first character is title-cased, so "approved" becomes "Approved" and
                // "IN_review" stays as it is. An empty status stays empty because replaceFirstChar
                // has no character to change.
                if (it.isLowerCase()) it.titlecase() else it.toString()
            },
            iconName = iconName ?: "",
            createdAt = createdAt ?: ""
        )
}
