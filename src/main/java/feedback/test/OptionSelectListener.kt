/*
 * Function object that copies the captured question with the chosen option index as ratingValue
 * and hands that copy to onUpdateQuestion.
 */
package feedback.test

import io.test.android.data.model.TestFeedbackQuestionData

internal class OptionSelectListener(
    private val onUpdateQuestion: (question: TestFeedbackQuestionData) -> Unit,
    private val question: TestFeedbackQuestionData,
) : (Int) -> Unit {
    override fun invoke(optionIndex: Int) {
        onUpdateQuestion(question.copy(ratingValue = optionIndex))
    }
}
