/*
 * Maps a possibly null section response to a title and description, with any null turned into an
 * empty string.
 */
package feedback.test

import io.test.android.api.response.TestFeedbackMetaSectionInfo

data class TestFeedbackMetaSectionData(
    val title: String,
    val description: String
) {
    constructor(testFeedbackMetaSectionInfo: TestFeedbackMetaSectionInfo?) : this(
        title = testFeedbackMetaSectionInfo?.title.orEmpty(),
        description = testFeedbackMetaSectionInfo?.description.orEmpty()
    )
}
