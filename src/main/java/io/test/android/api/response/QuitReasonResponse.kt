/*
 * Holds one quit reason with its label, both read from JSON.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

/**
 * Both properties are non-null with no defaults, so Moshi requires both keys to be present.
 */
data class QuitReasonResponse(
    @SerializedName(name = "quit_reason") val quitReason: String,
    @SerializedName(name = "label") val label: String
)
