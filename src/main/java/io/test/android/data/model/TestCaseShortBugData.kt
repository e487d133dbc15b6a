/*
 * Turns three sources into one parcelable list item tagged by kind: a held bug, an API bug and an
 * API bug reproduction entry. A reproduction entry keeps its bug's id in id and its own id in
 * fensaTraId. itemTypeId chooses between those two ids by kind, while isNotEmpty checks only the
 * bug id.
 */
package io.test.android.data.model

import android.os.Parcelable
import io.test.android.severityStyle
import io.test.android.api.response.TestCaseBugInfo
import io.test.android.api.response.TestCaseFensaTraInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class TestCaseShortBugData(
    val id: String = "",
    val fensaTraId: String = "",
    val title: String = "",
    val severity: String = "",
    val attachments: List<AttachmentData> = listOf(),
    val type: TestCaseBugType = TestCaseBugType.NONE
) : Parcelable {

    constructor(bug: BugData) : this(
        id = bug.id,
        title = bug.title,
        severity = bug.severity,
        type = TestCaseBugType.BUG
    )

    constructor(info: TestCaseBugInfo?) : this(
        id = info?.id ?: "",
        title = info?.title ?: "",
        severity = info?.bugType?.iconName ?: "",
        type = TestCaseBugType.BUG
    )

    /**
     * The severity here comes from the entry's own iconName, not from its bug.
     */
    constructor(info: TestCaseFensaTraInfo?) : this(
        id = info?.bug?.id ?: "",
        fensaTraId = info?.id ?: "",
        title = info?.bug?.title ?: "",
        severity = info?.iconName ?: "",
        attachments = info?.attachments?.map { AttachmentData(it) } ?: listOf(),
        type = TestCaseBugType.BUG_REPRODUCTION
    )

    /**
     * For example, a reproduction with id "b1" and fensaTraId "r7" yields "r7". Any other kind
     * yields its id.
     */
    val itemTypeId
        get() = when (type) {
            TestCaseBugType.BUG_REPRODUCTION -> fensaTraId
            else -> id
        }

    /**
     * Uses only the first element of the pair that severityStyle returns for the severity string.
     */
    val severityIconId
        get() = "ic_${severityStyle(severity).first}"

    /**
     * A reproduction entry whose bug is null counts as empty even when fensaTraId is set.
     */
    fun isNotEmpty() = id.isNotEmpty()
}
