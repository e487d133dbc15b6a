/*
 * Converts a possibly null feedback meta response into non-null display data. Null fields become
 * empty strings, and a null response or subsection list becomes an empty section list.
 */
package feedback.test

import io.test.android.api.response.TestFeedbackMetaInfo

data class TestFeedbackMetaData(
    val title: String,
    val description: String,
    val sections: List<TestFeedbackMetaSectionData>
) {
    constructor(testFeedbackMetaInfo: TestFeedbackMetaInfo?) : this(
        title = testFeedbackMetaInfo?.title.orEmpty(),
        description = testFeedbackMetaInfo?.description.orEmpty(),
        sections = testFeedbackMetaInfo?.subsections?.map {
            TestFeedbackMetaSectionData(it)
        }.orEmpty()
    )

}
