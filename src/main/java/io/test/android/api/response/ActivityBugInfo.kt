/*
 * Describes the JSON form of a bug entry in a tester's activity feed and turns it into
 * ActivityBugData. Moshi's Json annotation is imported under the name SerializedName. Every
 * property is nullable with a null default, so keys missing from the JSON do not make parsing
 * fail. convert() then replaces each null with an empty string, an empty list or false, and
 * flattens the nested status, feature and author objects into single fields.
 */
package io.test.android.api.response

import io.test.android.data.model.ActivityBugData
import com.squareup.moshi.Json as SerializedName

data class ActivityBugInfo(
    @SerializedName(name = "id")
    val id: String? = null,
    @SerializedName(name = "title")
    val title: String? = null,
    @SerializedName(name = "test_cycle_id")
    val testCycleId: String? = null,
    @SerializedName(name = "severity")
    val severity: String? = null,
    @SerializedName(name = "status")
    val status: ActivityBugStatusInfo? = null,
    @SerializedName(name = "feature")
    val feature: ActivityBugFeatureInfo? = null,
    @SerializedName(name = "created_at")
    val createdAt: String? = null,
    @SerializedName(name = "author")
    val author: ActivityBugAuthorInfo? = null,
    @SerializedName(name = "available_for_reproduction")
    val availableForReproduction: Boolean? = null,
    @SerializedName(name = "location")
    val location: String? = null,
    @SerializedName(name = "expected_result")
    val expectedResult: String? = null,
    @SerializedName(name = "actual_result")
    val actualResult: String? = null,
    @SerializedName(name = "steps")
    val steps: List<String>? = null,
) : TesterActivityInfoType {

    /**
     * Each nested lookup uses a safe call before orEmpty, so a missing status, feature or author
     * object yields "" rather than throwing. availableForReproduction falls back to false.
     */
    override fun convert(): ActivityBugData {
        // statusText capitalizes only the first character, so "open" becomes "Open" and "in
        // review" becomes "In review". A null status gives "".
        return ActivityBugData(
            id = id.orEmpty(),
            title = title.orEmpty(),
            testCycleId = testCycleId.orEmpty(),
            severity = severity.orEmpty(),
            statusText = status?.name.orEmpty().replaceFirstChar { it.titlecase() },
            statusIconName = status?.iconName.orEmpty(),
            featureId = feature?.id.orEmpty(),
            featureTitle = feature?.title.orEmpty(),
            createdAt = createdAt.orEmpty(),
            authorName = author?.name.orEmpty(),
            authorAvatarUrl = author?.avatarUrl.orEmpty(),
            location = location.orEmpty(),
            expectedResult = expectedResult.orEmpty(),
            actualResult = actualResult.orEmpty(),
            availableForReproduction = availableForReproduction ?: false,
            steps = steps.orEmpty(),
        )
    }

    /**
     * The name and iconName of the nested status object feed statusText and statusIconName.
     */
    data class ActivityBugStatusInfo(
        @SerializedName(name = "key")
        val key: String? = null,
        @SerializedName(name = "icon_name")
        val iconName: String? = null,
        @SerializedName(name = "name")
        val name: String? = null,
    )

    /**
     * The Kotlin property bugTypes is bound to the JSON key enabled_bug_types.
     */
    data class ActivityBugFeatureInfo(
        @SerializedName(name = "id")
        val id: String? = null,
        @SerializedName(name = "title")
        val title: String? = null,
        @SerializedName(name = "enabled_bug_types")
        val bugTypes: List<String>? = null,
    )

    /**
     * name and avatarUrl become authorName and authorAvatarUrl. Both are "" when the author object
     * is absent.
     */
    data class ActivityBugAuthorInfo(
        @SerializedName(name = "name")
        val name: String? = null,
        @SerializedName(name = "avatar_url")
        val avatarUrl: String? = null,
    )

}
