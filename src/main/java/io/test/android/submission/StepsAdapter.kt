/*
 * Renders an ordered, reorderable list of step rows, each with an editable text field, an optional
 * AI suggestion panel with an apply button, and a delete button. The adapter owns `items`:
 * `replaceItems` swaps the whole list and `moveItem` reorders it. Text edits are never written
 * back into `items`; they are reported to `listener` as a changed copy of the item plus its
 * position. Each holder keeps one text watcher that compares typed text with the stored item and
 * refreshes the apply button. `listener`, `aiScope` and `updateAllowed` are read at bind or click
 * time, so they should be set before rows bind.
 */
package io.test.android.submission

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.brivevik.CoroutineRunner
import app.ui.binding.StepItemBinding
import io.test.android.R
import io.test.android.data.model.StepsSubItem
import io.test.android.views.ErrorStateEditText

class StepsAdapter : RecyclerView.Adapter<StepsAdapter.StepViewHolder>() {

    /**
     * Moves the item in the backing list, then notifies the move. For example, moving 0 to 2 on
     * [A,B,C] removes A to give [B,C], then inserts it at 2 to give [B,C,A]. Both indices must be
     * in range, or `removeAt` or `add` throws.
     */
    fun moveItem(from: Int, to: Int) {
        val item = items.removeAt(from)
        items.add(to, item)
        notifyItemMoved(from, to)
    }

    var listener: StepsListContainer.StepItemActionListener? = null
    var aiScope: CoroutineRunner? = null
    private val items = mutableListOf<StepsSubItem>()
    /**
     * Read in `bind` for the input, so a change reaches the text field only on rebind. The delete
     * click handler reads the current value at click time.
     */
    var updateAllowed: Boolean = true

    inner class StepViewHolder(private val binding: StepItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val context = binding.root.context
        private val defaultTint = ContextCompat.getColor(context, R.color.Blue_dark)
        private val updatedTint = ContextCompat.getColor(context, R.color.Green)
        private val applyButton = binding.aiSuggestionApply
        private val detailsInput: ErrorStateEditText = binding.stepDetails
        /**
         * Created once per holder and reused across every bind of that holder.
         */
        private val textWatcher = StepTextWatcher(this@StepsAdapter, this)

        inner class StepTextWatcher(
            private val adapter: StepsAdapter,
            private val holder: StepViewHolder,
        ) : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Last text this watcher handled, kept per holder. Repeated callbacks with unchanged
            // text skip both the listener call and the button refresh.
            private var lastText: String = ""

            override fun afterTextChanged(s: Editable?) {
                val newText = s?.toString() ?: ""
                val size = adapter.items.size
                val adapterPosition = holder.adapterPosition
                // The holder position can be -1 or stale after the list shrinks. Such callbacks
                // are dropped before `items` is indexed.
                if (adapterPosition !in 0 until size) return

                if (lastText == newText) {
                    return
                }
                val item = adapter.items[adapterPosition]
                lastText = newText
                // Only text that differs from the stored value is reported. `items` itself keeps
                // the old value until the list is replaced, so later comparisons still use it. The
                // deleted flag passed here is always false.
                if (item.value != newText) {
                    val newItem = item.copy(value = newText)
                    adapter.listener?.onStepChanged(
                        newItem,
                        adapterPosition,
                        false
                    )
                }

                // Applied state is checked against the new text. `addMode` is false, so while
                // typing the button shows the apply label rather than the add label.
                val applied = item.aiValue?.checkApplied(newText) ?: false
                holder.applyState(applied, false)
            }

        }

        fun bind(fieldItem: StepsSubItem) {
            val aiSuggestion = fieldItem.aiValue
            detailsInput.setText(fieldItem.value)
            if (!fieldItem.value.isBlank()) {
                // Places the cursor after the last character; skipped for blank values.
                detailsInput.setSelection(fieldItem.value.length)
            }
            binding.stepCounter.text = fieldItem.index.toString()
            detailsInput.addTextChangedListener(textWatcher)
            detailsInput.setUpdateAllowed(updateAllowed)
            detailsInput.setOnFocusChangeListener { _, focused ->
                if (!focused) {
                    listener?.onStepFocusLost()
                }
            }
            binding.stepInputContainer.visibility = if (fieldItem.deleted) View.GONE else View.VISIBLE
            // Dragging is not offered while any step carries an AI suggestion
            val hasAiApplied = items.any { it.aiValue?.isNotEmpty() ?: false }
            binding.stepDragIcon.visibility =
                if (hasAiApplied || fieldItem.deleted) View.GONE else View.VISIBLE
            // Deleted rows pass `addMode` true, so an unapplied suggestion shows the add label
            // instead of the apply label.
            val applied = aiSuggestion?.checkApplied(fieldItem.value) ?: false
            applyState(applied, fieldItem.deleted)
            binding.aiSuggestionStepCounter.text = fieldItem.index.toString()
            binding.aiSuggestionText.text = aiSuggestion?.suggestion
            applyButton.setOnClickListener {
                val value = detailsInput.getTrimmedText()
                // A click does nothing when the trimmed input already equals the suggestion.
                // Inside the launched block, the button is disabled before the listener call and
                // re-enabled right after the animation starts, because `animateApplied` returns
                // without waiting.
                if (value != fieldItem.aiValue?.suggestion) {
                    aiScope?.launch {
                        applyButton.isEnabled = false
                        // `adapterPosition` is read at click time, so it reflects moves made since
                        // bind, while `fieldItem.deleted` is the bind-time value.
                        listener?.onStepApplyToggled(adapterPosition, fieldItem.deleted)
                        animateApplied()
                        applyButton.isEnabled = true
                    }
                }
            }
            // The suggestion panel is hidden when `aiValue` is null or reports itself empty.
            binding.aiSuggestionContainer.visibility = if (!(aiSuggestion?.isNotEmpty() ?: false)) View.GONE else View.VISIBLE
            binding.stepDelete.setOnClickListener {
                // The -1 position of a detached holder is filtered out here.
                if (updateAllowed && adapterPosition >= 0) {
                    listener?.onStepRemoved(adapterPosition)
                }
            }
        }

        /**
         * Fades the button tint from default to updated over 400 ms, with the decelerate curve
         * putting most of the change early. At 200 ms, midway, it swaps the label and icon to the
         * applied state.
         */
        private fun animateApplied() {
            val animator = ValueAnimator.ofArgb(defaultTint, updatedTint).apply {
                duration = 400
                interpolator = DecelerateInterpolator()
                addUpdateListener { animation ->
                    (animation.animatedValue as? Int)?.let { color ->
                        applyButton.backgroundTintList = ColorStateList.valueOf(color)
                    }
                }
            }
            animator.start()
            applyButton.postDelayed({
                applyButton.setText(R.string.action_suggestion_applied)
                applyButton.icon = ContextCompat.getDrawable(context, R.drawable.ic_check_white)
            }, 200L)
        }

        /**
         * Sets the row's selected flag and the button's label, icon and tint. For the label,
         * applied takes precedence over `addMode`: applied true with `addMode` true still shows
         * the applied text.
         */
        private fun applyState(applied: Boolean, addMode: Boolean) {
            binding.stepInputContainer.isSelected = applied
            applyButton.setText(
                when {
                    applied -> R.string.action_suggestion_applied
                    addMode -> R.string.action_add_suggestion
                    else -> R.string.action_apply_suggestion
                }
            )
            applyButton.icon = ContextCompat.getDrawable(
                context,
                if (applied) R.drawable.ic_check_white else R.drawable.ic_ai_magic_wand
            )
            applyButton.backgroundTintList = ColorStateList.valueOf(
                if (applied) updatedTint else defaultTint,
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StepViewHolder {
        val binding = StepItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StepViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StepViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    /**
     * Clears `items`, then copies the given elements into it and rebinds every row. Later changes
     * to the caller's list object do not alter the adapter.
     */
    fun replaceItems(fields: List<StepsSubItem>) {
        items.clear()
        items.addAll(fields)
        notifyDataSetChanged()
    }

}
