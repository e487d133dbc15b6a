/*
 * Maps a possibly null reservation response to a flat model with empty or false defaults.
 */
package io.test.android.data.model

import io.test.android.api.response.SingleTaskReservationInfo

data class SingleTaskReservationData(
    val id: String = "",
    val executeBefore: String = "",
    val testerReadConfirmed: Boolean = false
) {

    /**
     * testerReadConfirmed is true only for an explicit true.
     */
    constructor(info: SingleTaskReservationInfo?): this(
        info?.id ?: "",
        info?.executeBefore ?: "",
        info?.testerReadConfirmed == true
    )

    /** Is this object not empty */
    val isNotEmpty get(): Boolean =
        !id.isBlank()

}
