/*
 * Moshi model joining an id and an icon name with a list of attachments and one bug record, with
 * every field nullable and defaulting to null.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

data class TestCaseFensaTraInfo(
    @JsonName(name = "id")
    val id: String? = null,
    @JsonName(name = "attachments")
    val attachments: List<AttachmentInfo>? = null,
    @JsonName(name = "icon_name")
    val iconName: String? = null,
    @JsonName(name = "bug")
    val bug: TestCaseBugInfo? = null
)
