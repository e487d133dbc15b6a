/*
 * Shows one row per CourseQuizResultData: the question text plus two nested lists, the tester's
 * answers and the correct answers, each fed through its own AnswerOptionAdapter. setQuizResults
 * replaces the whole list and redraws every row.
 */
package task

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.course.task.AnswerOptionAdapter
import app.ui.binding.ItemCourseQuizResultBinding
import app.ui.setupRecyclerView
import io.test.android.data.model.CourseQuizResultData

// The course summary's wrongly answered questions: the question, the tester's answers and the correct ones
// (written from CourseSummaryFragment's calls and the item's binding).
class QuizResultsAdapter : RecyclerView.Adapter<QuizResultsAdapter.QuizResultViewHolder>() {

    private val quizResults = mutableListOf<CourseQuizResultData>()

    /**
     * Copies the given results into the adapter's own list, so later changes to the caller's list
     * are not seen until the next call.
     */
    fun setQuizResults(results: List<CourseQuizResultData>) {
        quizResults.clear()
        quizResults.addAll(results)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        QuizResultViewHolder(ItemCourseQuizResultBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: QuizResultViewHolder, position: Int) = holder.bind(quizResults[position])

    override fun getItemCount() = quizResults.size

    class QuizResultViewHolder(private val binding: ItemCourseQuizResultBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(result: CourseQuizResultData) {
            binding.questionTv.text = result.question
            // Both nested adapters are built anew on every bind, so a recycled row gets adapters
            // holding this result's answers rather than the previous result's.
            binding.testerAnswersList.setupRecyclerView(itemView.context, AnswerOptionAdapter(result.testerAnswer))
            binding.correctAnswersRv.setupRecyclerView(itemView.context, AnswerOptionAdapter(result.correctAnswer))
        }
    }
}
