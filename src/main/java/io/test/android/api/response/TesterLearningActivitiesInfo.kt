package io.test.android.api.response

import D7.SerializedName

data class TesterLearningActivitiesInfo(
    @SerializedName(name = "total") val totalActivities: Int? = null,
    @SerializedName(name = "completed") val completedActivities: Int? = null,
    @SerializedName(name = "items") val learningActivities: List<LearningActivityInfo>? = null
)
