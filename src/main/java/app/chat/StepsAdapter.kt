/*
 * Lists a fixed set of step texts, each numbered from one, in the step row with every editing
 * control turned off.
 */
package app.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.StepItemBinding

/**
 * The steps to reproduce a bug, numbered and read-only.
 */
class StepsAdapter(private val steps: List<String>) : RecyclerView.Adapter<StepsAdapter.StepViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        StepViewHolder(StepItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: StepViewHolder, position: Int) = with(holder.binding) {
        // Positions start at zero, so the first step shows 1.
        stepCounter.text = (position + 1).toString()
        stepDetails.setText(steps[position])
        // The text is shown but cannot be edited, and the delete, drag and AI suggestion parts are
        // hidden, which keeps the list read-only.
        stepDetails.isEnabled = false
        stepDelete.isVisible = false
        stepDragIcon.isVisible = false
        aiSuggestionContainer.isVisible = false
    }

    override fun getItemCount() = steps.size

    class StepViewHolder(val binding: StepItemBinding) : RecyclerView.ViewHolder(binding.root)
}
