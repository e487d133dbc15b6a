package io.test.android.api.response

import com.squareup.moshi.Json as e_2
import io.test.android.data.model.ActivityUserStoryData

data class ActivityUserStoryInfo(
    @e_2(name = "user_story_version_id")
    val id: String? = null,
    @e_2(name = "company_name")
    val companyName: String? = null,
    @e_2(name = "title")
    val title: String? = null,
    @e_2(name = "test_cycle_id")
    val testCycleId: String? = null,
    @e_2(name = "manager_status")
    val managerStatus: String? = null,
    @e_2(name = "created_at")
    val createdAt: String? = null,
    @e_2(name = "icon_name")
    val iconName: String? = null
) : TesterActivityInfoType {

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
