package io.test.android.submission

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.recyclerview.widget.RecyclerView
import io.test.android.data.model.OptionData

/**
 * The session lengths of the session sheets (ExtendSessionFragment, SessionSubmitFragment), written from their
 * calls: one choice per option, one checked at a time; [listener] hears of each choice.
 */
class TimeIntervalAdapter(
    private val listener: OnIntervalSelectedListener? = null
) : RecyclerView.Adapter<TimeIntervalAdapter.IntervalViewHolder>() {

    interface OnIntervalSelectedListener {
        fun onIntervalSelected(option: OptionData)
    }

    private val options = mutableListOf<OptionData>()

    fun setOptions(options: List<OptionData>) {
        this.options.clear()
        this.options.addAll(options)
        notifyDataSetChanged()
    }

    /** The checked option, or an empty one. */
    fun selectedOption(): OptionData = options.firstOrNull { it.isChecked } ?: OptionData()

    /** Checks the first option where none is checked. */
    fun setSelectedPosition() {
        if (options.none { it.isChecked }) options.firstOrNull()?.let { select(it) }
    }

    fun clearSelection() {
        options.forEach { it.isChecked = false }
        notifyDataSetChanged()
    }

    private fun select(option: OptionData) {
        options.forEach { it.isChecked = it === option }
        notifyDataSetChanged()
        listener?.onIntervalSelected(option)
    }

    override fun getItemCount() = options.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = IntervalViewHolder(AppCompatRadioButton(parent.context))

    override fun onBindViewHolder(holder: IntervalViewHolder, position: Int) = holder.bind(options[position])

    inner class IntervalViewHolder(private val button: AppCompatRadioButton) : RecyclerView.ViewHolder(button) {
        fun bind(option: OptionData) {
            button.text = option.name
            button.isChecked = option.isChecked
            button.setOnClickListener { select(option) }
        }
    }
}
