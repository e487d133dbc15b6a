/*
 * Holds a task status as a key and label pair.
 */
package io.test.android.api.response

import kotlinx.serialization.Serializable

@Serializable
data class SingleTaskStatusInfo(
    val key: String? = null,
    val label: String? = null
)
