/*
 * Maps a possibly null task status response to a typed status and label; unknown or missing keys
 * become NONE.
 */
package io.test.android.data.model

import io.test.android.api.response.SingleTaskStatusInfo

data class SingleTaskStatusData(
    val status: SingleTaskStatusType = SingleTaskStatusType.NONE,
    val label: String = ""
) {

    constructor(info: SingleTaskStatusInfo?): this(
        SingleTaskStatusType.findStatusType(info?.key),
        info?.label ?: ""
    )
}
