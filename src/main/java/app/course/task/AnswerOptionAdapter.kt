/*
 * Shows a fixed list of quiz answer options as RecyclerView rows, one row per option.
 * onCreateViewHolder inflates the row binding without attaching it to the parent. onBindViewHolder
 * passes the option and its position to the holder, whose bind shows either the answer text or an
 * image loaded with Coil. The holder is an inner class so it can read the adapter's list size when
 * deciding whether to show numbering.
 */
package app.course.task

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemViewQuizResultAnswerOptionTextBinding
import coil.load
import io.test.android.data.model.CoursePageAnswerOptionData
import io.test.android.data.model.CoursePageAnswerOptionType

class AnswerOptionAdapter(
    private val answerOptions: List<CoursePageAnswerOptionData>
) : RecyclerView.Adapter<AnswerOptionAdapter.AnswerOptionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnswerOptionViewHolder {
        val binding = ItemViewQuizResultAnswerOptionTextBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return AnswerOptionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AnswerOptionViewHolder, position: Int) {
        holder.bind(answerOptions[position], position)
    }

    override fun getItemCount(): Int = answerOptions.size

    inner class AnswerOptionViewHolder(
        private val binding: ItemViewQuizResultAnswerOptionTextBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(answerOption: CoursePageAnswerOptionData, position: Int) {
            // Position is zero-based, so the first row is labelled "1." and the third is labelled
            // "3.".
            binding.answerIndexTv.text = "${position + 1}."
            // A single option shows no number at all, while two or more options are all numbered.
            binding.answerIndexTv.visibility = if (answerOptions.size > 1) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Both views are hidden first because a recycled holder may still show the other view
            // from an earlier option. Only the matching branch makes one view visible, and any
            // other type leaves both hidden.
            binding.answerTextView.visibility = View.GONE
            binding.answerImageView.visibility = View.GONE

            when (answerOption.answerOptionType) {
                CoursePageAnswerOptionType.TEXT -> {
                    binding.answerTextView.text = answerOption.answerText
                    binding.answerTextView.visibility = View.VISIBLE
                }

                CoursePageAnswerOptionType.IMAGE -> {
                    binding.answerImageView.load(answerOption.answerImageUrl)
                    binding.answerImageView.visibility = View.VISIBLE
                }

                else -> Unit
            }
        }
    }
}
