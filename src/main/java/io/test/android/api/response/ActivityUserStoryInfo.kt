/*
 * Turns a user-story activity entry from JSON into ActivityUserStoryData, and convert() puts
 * defaults in place of null fields.
 */
package io.test.android.api.response

import com.squareup.moshi.Json
import io.test.android.data.model.ActivityUserStoryData

data class ActivityUserStoryInfo(
    @Json(name = "user_story_version_id")
    val id: String? = null,
    @Json(name = "company_name")
    val companyName: String? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "test_cycle_id")
    val testCycleId: String? = null,
    @Json(name = "manager_status")
    val managerStatus: String? = null,
    @Json(name = "created_at")
    val createdAt: String? = null,
    @Json(name = "icon_name")
    val iconName: String? = null
) : TesterActivityInfoType {

    /**
     * The first character of managerStatus is title-cased, so "approved" becomes "Approved", and
     * null becomes "". A missing icon name falls back to "ic_user_story_default".
     */
    override fun convert(): ActivityUserStoryData = ActivityUserStoryData(
        id = id.orEmpty(),
        companyName = companyName.orEmpty(),
        title = title.orEmpty(),
        testCycleId = testCycleId.orEmpty(),
        managerStatus = managerStatus.orEmpty()
            .replaceFirstChar { char ->
                if (char.isLowerCase()) char.titlecase() else char.toString()
            },
        iconName = iconName ?: "ic_user_story_default",
        createdAt = createdAt ?: ""
    )
}
