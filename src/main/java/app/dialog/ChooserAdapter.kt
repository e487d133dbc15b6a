/*
 * Shows chooser options as radio buttons with at most one checked. A tap moves the selection,
 * redraws the list and tells the listener, which can then read selectedOptionId.
 */
package app.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DeviceRadioItemBinding
import chooser.ChooserOption
import chooser.deviceId
import chooser.label
import io.test.android.data.model.ChooserOptionType

/**
 * The options of [ChooserDialogFragment] as a single-choice list.
 */
class ChooserAdapter(
    private val options: List<ChooserOption>,
    private val optionType: ChooserOptionType,
    private val listener: SelectionListener
) : RecyclerView.Adapter<ChooserAdapter.OptionViewHolder>() {

    interface SelectionListener {
        fun onSelectionChanged()
    }

    /**
     * Starts with nothing selected.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    /**
     * With no selection the position lies outside the list, so getOrNull gives null and an empty
     * string comes back.
     */
    fun selectedOptionId(): String = options.getOrNull(selectedPosition)?.deviceId ?: ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        OptionViewHolder(DeviceRadioItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        holder.binding.deviceRadioButton.text = options[position].label
        holder.binding.deviceRadioButton.isChecked = position == selectedPosition
        holder.binding.deviceRadioButton.setOnClickListener {
            // Reads the holder's position at tap time rather than the bound one, and every row is
            // redrawn so that the previously checked button clears.
            selectedPosition = holder.bindingAdapterPosition
            notifyDataSetChanged()
            listener.onSelectionChanged()
        }
    }

    override fun getItemCount() = options.size

    class OptionViewHolder(val binding: DeviceRadioItemBinding) : RecyclerView.ViewHolder(binding.root)
}
