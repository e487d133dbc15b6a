/*
 * Maps a possibly null precondition response to two strings that default to empty.
 */
package io.test.android.data.model

import io.test.android.api.response.SingleTaskPreconditionInfo

/**
 * Non-empty when either field holds non-whitespace text.
 */
data class SingleTaskPreconditionData(
    val content: String = "",
    val actionText: String = ""
) {

    constructor(info: SingleTaskPreconditionInfo?): this(
        info?.content ?: "",
        info?.actionText ?: ""
    )

    /** Is this object not empty */
    val isNotEmpty get(): Boolean =
        !content.isBlank() || !actionText.isBlank()
}
