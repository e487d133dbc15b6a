package io.test.android.api.response

import com.squareup.moshi.Json as JsonName
import io.test.android.data.model.ActivityCustomSingleTaskData

data class ActivityCustomSingleTaskInfo(
    @field:JsonName(name = "id") val id: String? = null,
    @field:JsonName(name = "custom_task_id") val taskId: String? = null,
    @field:JsonName(name = "company_name") val companyName: String? = null,
    @field:JsonName(name = "title") val title: String? = null,
    @field:JsonName(name = "status") val status: String? = null,
    @field:JsonName(name = "icon_name") val iconName: String? = null,
    @field:JsonName(name = "created_at") val createdAt: String? = null,
    @field:JsonName(name = "external") val external: Boolean? = null,
) : TesterActivityInfoType {
    override fun convert(): ActivityCustomSingleTaskData {
        return ActivityCustomSingleTaskData(
            id = id.orEmpty(),
            taskId = taskId.orEmpty(),
            companyName = companyName.orEmpty(),
            title = title.orEmpty(),
            status = status.orEmpty(),
            iconName = iconName.orEmpty(),
            createdAt = createdAt.orEmpty(),
            external = external == true,
        )
    }
}
