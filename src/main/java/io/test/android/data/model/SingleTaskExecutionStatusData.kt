/*
 * Maps a possibly null status response to a typed status and its label; an unknown or missing key
 * becomes NONE.
 */
package io.test.android.data.model

import io.test.android.api.response.SingleTaskExecutionStatusInfo

data class SingleTaskExecutionStatusData(
    val status: SingleTaskExecutionStatusType = SingleTaskExecutionStatusType.NONE,
    val label: String = ""
) {

    constructor(info: SingleTaskExecutionStatusInfo?): this(
        SingleTaskExecutionStatusType.findStatusType(info?.key),
        info?.label ?: ""
    )
}
