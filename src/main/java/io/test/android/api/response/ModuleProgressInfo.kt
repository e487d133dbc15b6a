package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class ModuleProgressInfo(
    @field:SerializedName(name = "passed") val passedCount: Int? = null,
    @field:SerializedName(name = "total") val totalCount: Int? = null
)
