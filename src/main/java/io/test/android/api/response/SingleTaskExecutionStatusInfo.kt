/*
 * Execution status key and label, each optional, null when omitted.
 */
package io.test.android.api.response

import kotlinx.serialization.Serializable

@Serializable
data class SingleTaskExecutionStatusInfo(val key: String? = null, val label: String? = null) {

}
