/*
 * Holds a task reservation's id, execute-before string and read-confirmation flag, read from JSON.
 */
package io.test.android.api.response

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * Each field defaults to null, so a missing key decodes as null.
 */
@Serializable
data class SingleTaskReservationInfo(
    val id: String? = null,

    @SerialName("execute_before")
    val executeBefore: String? = null,

    @SerialName("tester_read_confirmation")
    val testerReadConfirmed: Boolean? = null
)
