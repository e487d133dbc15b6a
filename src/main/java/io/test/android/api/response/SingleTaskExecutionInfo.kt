/*
 * kotlinx.serialization model of one task execution, with id, comment, status and time_left text
 * all optional and null by default.
 */
package io.test.android.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SingleTaskExecutionInfo(
    val id: String? = null,
    val comment: String? = null,
    val status: SingleTaskExecutionStatusInfo? = null,
    @SerialName("time_left") val timeLeft: String? = null
)
