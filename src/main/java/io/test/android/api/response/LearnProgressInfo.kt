package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class LearnProgressInfo(
    @e_2(name = "total")
    val totalModulesCount: Int? = null,
    @e_2(name = "completed")
    val completedModulesCount: Int? = null,
    @e_2(name = "label")
    val completedModulesLabel: String? = null,
    @e_2(name = "description")
    val learningModulesDescription: String? = null,
    @e_2(name = "modules_status")
    val modulesLearningStatus: ModulesStatusInfo? = null,
    @e_2(name = "profile_strength")
    val brineTroInfo: TesterBrineTroInfo? = null,
    @e_2(name = "activities")
    val learningActivities: TesterLearningActivitiesInfo? = null
)
