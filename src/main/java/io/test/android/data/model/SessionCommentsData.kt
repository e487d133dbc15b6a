/*
 * Maps a SessionComment response into a model; a null length becomes 0, while id and
 * extensionReason pass through.
 */
package io.test.android.data.model

import io.test.android.api.response.SessionComment

data class SessionCommentsData(
    val id: String = "",
    var length: Int = 0,
    val extensionReason: String? = ""
) {
    constructor(sessionComment: SessionComment) : this(sessionComment.id, sessionComment.length ?: 0, sessionComment.extensionReason)
}
