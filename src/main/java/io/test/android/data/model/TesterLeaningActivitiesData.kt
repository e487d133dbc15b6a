/*
 * Holds a tester's learning-activity counts and activity list, built from a possibly null response
 * with zero and empty-list defaults, and derives a progress string and an emptiness check from
 * those fields.
 */
package io.test.android.data.model

import io.test.android.api.response.TesterLearningActivitiesInfo

data class TesterLeaningActivitiesData(
    val totalActivities: Int = 0,
    val completedActivities: Int = 0,
    val activities: List<LearningActivityData> = listOf()
) {

    constructor(leaningActivitiesInfo: TesterLearningActivitiesInfo?) : this(
        totalActivities = leaningActivitiesInfo?.totalActivities ?: 0,
        completedActivities = leaningActivitiesInfo?.completedActivities ?: 0,
        activities = leaningActivitiesInfo?.learningActivities?.map(::LearningActivityData)
            ?: listOf()
    )

    /**
     * Gives "3/10" when 3 of 10 are completed; it is blank when the total is zero or less, or when
     * the completed count is negative.
     */
    val learningActivityProgressText: String
        get() = if (totalActivities > 0 && completedActivities >= 0) {
            "$completedActivities/$totalActivities"
        } else {
            ""
        }

    /**
     * Needs both a positive total and at least one mapped activity, so a total of 5 with an empty
     * list still counts as empty.
     */
    fun isNotEmpty() = totalActivities > 0 && activities.isNotEmpty()
}
