package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class LearnProgressInfo(
    @field:e_2(name = "total")
    val totalModulesCount: Int? = null,
    @field:e_2(name = "completed")
    val completedModulesCount: Int? = null,
    @field:e_2(name = "label")
    val completedModulesLabel: String? = null,
    @field:e_2(name = "description")
    val learningModulesDescription: String? = null,
    @field:e_2(name = "modules_status")
    val modulesLearningStatus: ModulesStatusInfo? = null,
    @field:e_2(name = "profile_strength")
    val brineTroInfo: TesterBrineTroInfo? = null,
    @field:e_2(name = "activities")
    val learningActivities: TesterLearningActivitiesInfo? = null
)
