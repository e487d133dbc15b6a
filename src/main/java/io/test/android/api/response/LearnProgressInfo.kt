/*
 * Holds learning progress parsed by Moshi: module counts, a label, a description and nested
 * status, profile-strength and activity objects, each null when its key is absent.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class LearnProgressInfo(
    @Json(name = "total")
    val totalModulesCount: Int? = null,
    @Json(name = "completed")
    val completedModulesCount: Int? = null,
    @Json(name = "label")
    val completedModulesLabel: String? = null,
    @Json(name = "description")
    val learningModulesDescription: String? = null,
    @Json(name = "modules_status")
    val modulesLearningStatus: ModulesStatusInfo? = null,
    @Json(name = "profile_strength")
    val brineTroInfo: TesterBrineTroInfo? = null,
    @Json(name = "activities")
    val learningActivities: TesterLearningActivitiesInfo? = null
)
