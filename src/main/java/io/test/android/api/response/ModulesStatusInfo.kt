package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class ModulesStatusInfo(
    @field:SerializedName(name = "available") val availableModulesDescription: String? = null,
    @field:SerializedName(name = "locked") val lockedModulesDescription: String? = null,
    @field:SerializedName(name = "failed") val failedModulesDescription: String? = null
)
