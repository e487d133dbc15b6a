/*
 * Decodes a tester's learning activities: total and completed counts plus their items; nothing
 * here ties the counts to the list size.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class TesterLearningActivitiesInfo(
    @SerializedName(name = "total") val totalActivities: Int? = null,
    @SerializedName(name = "completed") val completedActivities: Int? = null,
    @SerializedName(name = "items") val learningActivities: List<LearningActivityInfo>? = null
)
