/*
 * kotlinx.serialization body wrapping one single task, null when the field is absent.
 */
package io.test.android.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SingleTaskResponse(
    @SerialName("single_task") val singleTask: CustomSingleTaskInfo? = null
)
