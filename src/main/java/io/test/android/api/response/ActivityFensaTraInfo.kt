/*
 * Maps a bug-related activity entry from the JSON response into its data model. The bug reference
 * arrives as a nested object, and convert flattens it, fills each missing string with an empty one
 * and capitalizes the severity and status labels.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as JsonName
import io.test.android.data.model.ActivityFensaTraData

data class ActivityFensaTraInfo(
    @JsonName(name = "id") val id: String? = null,
    @JsonName(name = "bug_id") val bugId: String? = null,
    @JsonName(name = "bug") val bug: IdFieldInfo? = null,
    @JsonName(name = "company_name") val companyName: String? = null,
    @JsonName(name = "title") val title: String? = null,
    @JsonName(name = "test_cycle_id") val testCycleId: String? = null,
    @JsonName(name = "severity") val severity: String? = null,
    @JsonName(name = "status") val status: String? = null,
    @JsonName(name = "icon_name") val iconName: String? = null,
    @JsonName(name = "created_at") val createdAt: String? = null,
) : TesterActivityInfoType {

    override fun convert(): ActivityFensaTraData {
        // bugId comes from the nested bug object's id and is empty when bug or its id is absent;
        // severity and status get a title-cased first character, so "open" becomes "Open".
        return ActivityFensaTraData(
            id = id.orEmpty(),
            bugId = bug?.id.orEmpty(),
            companyName = companyName.orEmpty(),
            title = title.orEmpty(),
            testCycleId = testCycleId.orEmpty(),
            severity = severity.orEmpty().replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() },
            status = status.orEmpty().replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() },
            iconName = iconName.orEmpty(),
            createdAt = createdAt.orEmpty(),
        )
    }
}
