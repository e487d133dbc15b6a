/*
 * Maps a possibly null execution response to a model whose strings default to empty. Its status is
 * mapped by the status model's own constructor.
 */
package io.test.android.data.model

import io.test.android.api.response.SingleTaskExecutionInfo

data class SingleTaskExecutionData(
    val id: String = "",
    val comment: String = "",
    val timeLeft: String = "",
    val status: SingleTaskExecutionStatusData = SingleTaskExecutionStatusData()
) {

    /**
     * A null info gives every default, so isNotEmpty is false.
     */
    constructor(info: SingleTaskExecutionInfo?): this(
        info?.id ?: "",
        info?.comment ?: "",
        info?.timeLeft ?: "",
        SingleTaskExecutionStatusData(info?.status)
    )

    /** Is this object not empty */
    val isNotEmpty get(): Boolean =
        !id.isBlank()

    /** Is this execution blocked */
    val isBlocked get(): Boolean =
        status.status == SingleTaskExecutionStatusType.BLOCKED
}
