/*
 * Shows the answer options of one quiz page as text or image rows and tracks which options are
 * selected. setAnswers sets the options and the single or multi selection mode. The row type comes
 * from each option's answerOptionType, so image options get the image holder and all others get
 * the text holder. Taps flip the selected flag on the option objects themselves and refresh the
 * affected rows, and getSelectedAnswers later reads those flags back. Taps on an image row's
 * expand button pass the image URL to the optional listener.
 */
package io.test.android.courses

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil.load
import app.ui.binding.AnswerOptionImageBinding
import app.ui.binding.AnswerOptionTextBinding
import io.test.android.R
import io.test.android.data.model.CoursePageAnswerOptionData
import io.test.android.data.model.CoursePageAnswerOptionType
import io.test.android.data.model.CoursePageAnswerSelectionType

// the bindings' names of the answer's image and index
private val AnswerOptionImageBinding.answerImageView get() = answerImage
private val AnswerOptionImageBinding.quizIndexTv get() = quizIndex
private val AnswerOptionTextBinding.quizIndexTv get() = quizIndex

class QuizAnswerAdapter(private val listener: OnImageClickListener?) :
    RecyclerView.Adapter<QuizAnswerAdapter.AnswerViewHolder>() {

    // Index labels shown beside the options, by position
    private val letters = ('A'..'Z').toList().map { it.toString() }
    /**
     * Holds the same option objects given to setAnswers, so selection changes made here are also
     * visible on the caller's objects.
     */
    private val answers = mutableListOf<CoursePageAnswerOptionData>()
    /**
     * Stays MULTI until setAnswers sets a mode; both holders read it when binding and when
     * handling taps.
     */
    private var selectionType: CoursePageAnswerSelectionType = CoursePageAnswerSelectionType.MULTI

    /**
     * Returns the selected options in list order; the result is empty when nothing is selected or
     * no answers are set.
     */
    fun getSelectedAnswers(): List<CoursePageAnswerOptionData> {
        val selected = mutableListOf<CoursePageAnswerOptionData>()
        for (option in answers) {
            if (option.selected) {
                selected.add(option)
            }
        }
        return selected
    }

    override fun getItemViewType(position: Int): Int {
        // The view type is the option type's optionId, which onCreateViewHolder compares against
        // IMAGE's id.
        return answers[position].answerOptionType.optionId
    }

    override fun getItemCount(): Int = answers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnswerViewHolder {
        // Only IMAGE's id gets the image layout; any other id falls back to the text layout.
        if (viewType == CoursePageAnswerOptionType.IMAGE.optionId) {
            return ImageAnswerViewHolder(
                AnswerOptionImageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            return TextAnswerViewHolder(
                AnswerOptionTextBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

        }
    }

    override fun onBindViewHolder(holder: AnswerViewHolder, position: Int) {
        holder.bindOption(answers[position])
    }

    fun setAnswers(
        answers: List<CoursePageAnswerOptionData>,
        selectionType: CoursePageAnswerSelectionType
    ) {
        this.selectionType = selectionType
        this.answers.clear()
        if (answers.isNotEmpty()) {
            this.answers.addAll(answers)
        }
        // Full refresh, because both the options and the selection mode can change how every row
        // looks.
        notifyDataSetChanged()
    }

    /**
     * Common base so onBindViewHolder can bind either row type through bindOption.
     */
    abstract inner class AnswerViewHolder(resourceView: View) : RecyclerView.ViewHolder(resourceView) {
        abstract fun bindOption(answerOption: CoursePageAnswerOptionData)
    }

    inner class ImageAnswerViewHolder(private val binding: AnswerOptionImageBinding) :
        AnswerViewHolder(binding.root) {
        override fun bindOption(answerOption: CoursePageAnswerOptionData) {
            binding.layout.isSelected = answerOption.selected
            val imageUrl = answerOption.answerImageUrl
            // A blank URL hides both the image and its expand button and skips loading.
            val isImageUrlBlank = imageUrl.isBlank()
            binding.answerImageView.isVisible = !isImageUrlBlank
            binding.expandImage.isVisible = !isImageUrlBlank
            if (!isImageUrlBlank) {
                binding.answerImageView.load(imageUrl)
            }
            binding.expandImage.setOnClickListener { onImageClicked(this@QuizAnswerAdapter, imageUrl, it) }
            // The letter follows the row position, so row 0 shows A and row 2 shows C.
            binding.quizIndexTv.text = letters[bindingAdapterPosition]
            // A selected row hides its letter and shows the selection icon in its place.
            binding.quizIndexTv.isVisible = !answerOption.selected

            // SINGLE mode uses the ring icon; MULTI uses the filled check circle.
            val checkBoxDrawable =
                if (selectionType == CoursePageAnswerSelectionType.SINGLE)
                    R.drawable.ic_ring_white
                else
                    R.drawable.ic_check_circle_filled
            binding.selectionIcon.load(checkBoxDrawable)
            binding.selectionIcon.isVisible = answerOption.selected
            binding.root.setOnClickListener { onOptionClick(this@QuizAnswerAdapter, answerOption, this, it) }
        }

        private fun onImageClicked(
            adapter: QuizAnswerAdapter,
            url: String,
            view: View
        ) {
            adapter.listener?.onImageClick(url)
        }

        private fun onOptionClick(
            adapter: QuizAnswerAdapter,
            data: CoursePageAnswerOptionData,
            holder: ImageAnswerViewHolder,
            view: View
        ) {
            // In SINGLE mode every option is cleared first, so the toggle that follows always
            // selects the tapped option, and tapping an already selected option keeps it selected.
            // All rows are refreshed because any other row may have lost its selection.
            if (adapter.selectionType == CoursePageAnswerSelectionType.SINGLE) {
                for (option in adapter.answers) {
                    option.selected = false
                }
                data.selected = !data.selected
                adapter.notifyItemRangeChanged(0, adapter.answers.size)
            } else {
                // MULTI mode flips only this option, so refreshing this one row is enough.
                data.selected = !data.selected
                adapter.notifyItemChanged(holder.bindingAdapterPosition)
            }

        }
    }

    /**
     * Same selection behavior as the image holder, showing the answer text instead of an image;
     * the text view's own selected state follows the option.
     */
    inner class TextAnswerViewHolder(private val binding: AnswerOptionTextBinding) :
        AnswerViewHolder(binding.root) {
        override fun bindOption(answerOption: CoursePageAnswerOptionData) {
            binding.layout.isSelected = answerOption.selected
            binding.answerText.text = answerOption.answerText
            binding.answerText.isSelected = answerOption.selected
            binding.quizIndexTv.text = letters[bindingAdapterPosition]
            binding.quizIndexTv.isVisible = !answerOption.selected
            val checkBoxDrawable =
                if (selectionType == CoursePageAnswerSelectionType.SINGLE)
                    R.drawable.ic_ring_white
                else
                    R.drawable.ic_check_circle_filled
            binding.selectionIcon.load(checkBoxDrawable)
            binding.selectionIcon.isVisible = answerOption.selected

            binding.root.setOnClickListener { onOptionClick(this@QuizAnswerAdapter, answerOption, this, it) }

        }

        private fun onOptionClick(
            adapter: QuizAnswerAdapter,
            data: CoursePageAnswerOptionData,
            holder: TextAnswerViewHolder,
            view: View
        ) {
            // Same rule as in the image holder. For example, with B selected, tapping D clears B,
            // selects D and refreshes all rows.
            if (adapter.selectionType == CoursePageAnswerSelectionType.SINGLE) {
                for (option in adapter.answers) {
                    option.selected = false
                }
                data.selected = !data.selected
                adapter.notifyItemRangeChanged(0, adapter.answers.size)
            } else {
                data.selected = !data.selected

                adapter.notifyItemChanged(holder.bindingAdapterPosition)
            }

        }
    }

    /**
     * Optional callback passed to the constructor; receives the URL of the image whose expand
     * button was tapped.
     */
    interface OnImageClickListener {
        fun onImageClick(url: String)
    }
}
