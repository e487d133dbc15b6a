package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class QuitReasonResponse(
    @field:SerializedName(name = "quit_reason") val quitReason: String,
    @field:SerializedName(name = "label") val label: String
)
