/*
 * Function object that copies the captured question with the new text as testerAnswer and passes
 * that copy to onUpdateQuestion.
 */
package feedback.test

import io.test.android.data.model.TestFeedbackQuestionData

internal class AnswerChangeListener(
    private val onUpdateQuestion: (question: TestFeedbackQuestionData) -> Unit,
    private val question: TestFeedbackQuestionData
) : (String) -> Unit {
    override fun invoke(answer: String) {
        onUpdateQuestion(question.copy(testerAnswer = answer))
    }
}
