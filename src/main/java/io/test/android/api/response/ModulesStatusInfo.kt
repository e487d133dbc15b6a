/*
 * Holds optional description strings for available, locked and failed modules, mapped from JSON
 * keys of those names.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class ModulesStatusInfo(
    @SerializedName(name = "available") val availableModulesDescription: String? = null,
    @SerializedName(name = "locked") val lockedModulesDescription: String? = null,
    @SerializedName(name = "failed") val failedModulesDescription: String? = null
)
