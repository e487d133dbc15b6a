/*
 * Parcelable feedback card model built from a nullable API info object, with its feedback type
 * resolved through TestFeedbackType.findType.
 */
package io.test.android.data.model

import android.os.Parcelable

import io.test.android.api.response.FeedbackCardInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class FeedbackCardData(
    val title: String = "",
    val cardType: TestFeedbackType = TestFeedbackType.NONE
) : Parcelable {

    constructor(info: FeedbackCardInfo?) : this(
            info?.title ?: "", TestFeedbackType.findType(info?.feedbackType)
    )

    /**
     * Whitespace-only titles count as empty.
     */
    val isNotEmpty: Boolean
        get() = title.isNotBlank()
}
