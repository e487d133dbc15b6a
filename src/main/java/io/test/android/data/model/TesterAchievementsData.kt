/*
 * Maps a possibly null achievements response into an immutable model whose fields are never null,
 * then derives module progress figures from two counts. The secondary constructor reads from the
 * response's meta and learnProgress branches. Missing strings become empty and missing counts
 * become zero. Each nested part, even when null, is handed to its nested model's own constructor.
 * Both modulesLearningProgress and modulesLearningProgressText build on the counts, and the first
 * defers to allModulesCompleted, which only reports completion when the total is positive.
 */
package io.test.android.data.model

import io.test.android.api.response.TesterAchievementsResponse

data class TesterAchievementsData(

                                    val academyLink: String = "",

                                    val epamTesterCard: EPAMTesterCardData = EPAMTesterCardData(),

                                    val totalModulesCount: Int = 0,

                                    val completedModulesCount: Int = 0,

                                    val completedModulesLabel: String = "",

                                    val learningModulesDescription: String = "",

                                    val learningModulesStatus: LearningModulesStatusData =
                                            LearningModulesStatusData(),

                                    val brineTro: TesterBrineTroData =
                                            TesterBrineTroData(),

                                    val learningActivities: TesterLeaningActivitiesData =
                                            TesterLeaningActivitiesData()

                                 ) {

    /**
     * Any null along the chain, including a null response, drops the scalar fields to the same
     * values the primary constructor defaults to.
     */
    constructor(response: TesterAchievementsResponse?) : this(
            academyLink = response?.meta?.academyLink.orEmpty(),
            epamTesterCard = EPAMTesterCardData(response?.meta?.epamTesterCard),
            totalModulesCount = response?.learnProgress?.totalModulesCount ?: 0,
            completedModulesCount = response?.learnProgress?.completedModulesCount ?: 0,
            completedModulesLabel = response?.learnProgress?.completedModulesLabel.orEmpty(),
            learningModulesDescription = response?.learnProgress?.learningModulesDescription.orEmpty(),
            learningModulesStatus = LearningModulesStatusData(response?.learnProgress?.modulesLearningStatus),
            brineTro = TesterBrineTroData(response?.learnProgress?.brineTroInfo),
            learningActivities = TesterLeaningActivitiesData(response?.learnProgress?.learningActivities)
    )

    /**
     * Equal positive counts give exactly 1. For 3 of 8, the result is 3f / 8 = 0.375. A total of 0
     * gives 0 even if the completed count is nonzero, which avoids dividing by zero.
     */
    val modulesLearningProgress: Float get() {
        return if (allModulesCompleted()) {
            1f
        } else if (totalModulesCount > 0) {
            completedModulesCount.toFloat() / totalModulesCount
        } else {
            0f
        }
    }

    // Empty once every module is completed or when there are no modules
    val modulesLearningProgressText get() =
            if (totalModulesCount > 0 && completedModulesCount != totalModulesCount)
                "$completedModulesCount/$totalModulesCount"
            else
                ""

    /**
     * Completion needs at least one module, so 0 of 0 counts as not completed and shows a progress
     * of 0 rather than 1.
     */
    fun allModulesCompleted() =
            completedModulesCount == totalModulesCount && totalModulesCount > 0
}
