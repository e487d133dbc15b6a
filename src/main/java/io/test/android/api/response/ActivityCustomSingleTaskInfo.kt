/*
 * Maps a custom single-task entry from the JSON response into its data model. Keys such as
 * "custom_task_id" bind to differently named properties, and convert turns absent strings into
 * empty ones so the model holds no nulls.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as JsonName
import io.test.android.data.model.ActivityCustomSingleTaskData

data class ActivityCustomSingleTaskInfo(
    @JsonName(name = "id") val id: String? = null,
    @JsonName(name = "custom_task_id") val taskId: String? = null,
    @JsonName(name = "company_name") val companyName: String? = null,
    @JsonName(name = "title") val title: String? = null,
    @JsonName(name = "status") val status: String? = null,
    @JsonName(name = "icon_name") val iconName: String? = null,
    @JsonName(name = "created_at") val createdAt: String? = null,
    @JsonName(name = "external") val external: Boolean? = null,
) : TesterActivityInfoType {
    /**
     * The external flag is true only when the response sent true; a missing or null value becomes
     * false, and strings other than status pass through without any case change.
     */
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
