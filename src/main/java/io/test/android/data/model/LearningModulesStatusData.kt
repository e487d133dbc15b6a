/*
 * Holds three module status descriptions taken from a nullable response, each defaulting to blank,
 * with checks for which ones are present.
 */
package io.test.android.data.model

import io.test.android.api.response.ModulesStatusInfo

data class LearningModulesStatusData(
    val availableModulesStatus: String = "",
    val lockedModulesStatus: String = "",
    val failedModulesStatus: String = ""
) {

    /**
     * Whitespace-only text counts as absent because isNotBlank is used.
     */
    fun hasAvailableModulesStatus(): Boolean = availableModulesStatus.isNotBlank()

    fun hasFailedModulesStatus(): Boolean = failedModulesStatus.isNotBlank()

    fun hasLockedModulesStatus(): Boolean = lockedModulesStatus.isNotBlank()

    /**
     * True when any of the three descriptions is non-blank, so a lone failed description is
     * enough.
     */
    val isNotEmpty: Boolean
        get() = availableModulesStatus.isNotBlank() ||
                lockedModulesStatus.isNotBlank() ||
                failedModulesStatus.isNotBlank()

    constructor(info: ModulesStatusInfo?) : this(
        availableModulesStatus = info?.availableModulesDescription ?: "",
        lockedModulesStatus = info?.lockedModulesDescription ?: "",
        failedModulesStatus = info?.failedModulesDescription ?: ""
    )
}
