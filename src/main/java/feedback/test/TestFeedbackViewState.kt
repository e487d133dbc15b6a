/*
 * Builds the feedback screen's state either from a fields response or from bare feedback info.
 * Every null becomes an empty string, an empty list or the NONE type. The resulting state offers
 * checks for the id, rating completeness and emptiness.
 */
package feedback.test

import io.test.android.api.response.GetTestFeedbackFieldsResponse
import io.test.android.api.response.TestFeedbackInfo
import io.test.android.data.model.TestFeedbackQuestionData
import io.test.android.data.model.TestFeedbackType

data class TestFeedbackViewState @JvmOverloads constructor(
    val testFeedbackId: String = "",
    val testFeedbackHeader: String = "",
    val feedbackType: TestFeedbackType = TestFeedbackType.NONE,
    val questions: List<TestFeedbackQuestionData> = emptyList(),
    val feedbackMetas: List<TestFeedbackMetaData> = emptyList(),
    val submittedOrUpdatedSuccessfully: Int = 0,
    val error: Boolean = false
) {

    constructor(response: GetTestFeedbackFieldsResponse?) : this(
        testFeedbackId = response?.feedback?.id.orEmpty(),
        testFeedbackHeader = response?.feedback?.description.orEmpty(),
        feedbackType = TestFeedbackType.findType(response?.feedbackMetaList?.feedbackType),
        questions = response?.feedback?.questions?.map {
            TestFeedbackQuestionData(it)
        }.orEmpty(),
        feedbackMetas = response?.feedbackMetaList?.feedbackMetas?.map {
            TestFeedbackMetaData(it)
        }.orEmpty(),
    )

    /**
     * This path always gives the NONE type and no metas, whatever the info holds.
     */
    constructor(testFeedbackInfo: TestFeedbackInfo?) : this(
        testFeedbackId = testFeedbackInfo?.id.orEmpty(),
        testFeedbackHeader = testFeedbackInfo?.description.orEmpty(),
        feedbackType = TestFeedbackType.NONE,
        questions = testFeedbackInfo?.questions?.map {
            TestFeedbackQuestionData(it)
        }.orEmpty(),
        feedbackMetas = emptyList()
    )

    /**
     * An id made only of spaces counts as absent.
     */
    fun hasTestFeedbackId(): Boolean = testFeedbackId.isBlank().not()

    /**
     * Questions without a rating field are ignored. Ratings [3, 0] give false, [3, 5] give true,
     * and no questions give false.
     */
    fun areRatingsComplete(): Boolean =
            questions.isNotEmpty() && questions.none {
                it.hasRatingField && it.ratingValue <= 0
            }

    /**
     * Returns true only when there are no questions and the error flag is unset.
     */
    fun isEmptyAndNoError(): Boolean = questions.isEmpty() && error.not()
}
