/*
 * Precondition message and button label from JSON keys text and button_text, null when absent.
 */
package io.test.android.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SingleTaskPreconditionInfo(
    @SerialName("text") val content: String? = null,
    @SerialName("button_text") val actionText: String? = null
) {
}
