/*
 * Shows delete-account reasons as check boxes. Each toggle writes straight into that reason
 * object's selected flag, so selectedReasons is computed on demand by filtering the held list.
 * setItems replaces the whole list and redraws every row.
 */
package viewmodel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DeleteAccountReasonBinding
import io.test.android.data.model.DeleteAccountReasonData

// The delete-account reasons as check boxes; selectedReasons are the checked ones.
class ReasonAdapter : RecyclerView.Adapter<ReasonAdapter.ReasonViewHolder>() {
    private val items = mutableListOf<DeleteAccountReasonData>()

    /**
     * The flags are read at call time, and no separate selection set is kept.
     */
    val selectedReasons: List<DeleteAccountReasonData> get() = items.filter { it.selected }

    fun setItems(data: List<DeleteAccountReasonData>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ReasonViewHolder(DeleteAccountReasonBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ReasonViewHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount() = items.size

    class ReasonViewHolder(private val binding: DeleteAccountReasonBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(reason: DeleteAccountReasonData) {
            // The old listener is removed first. Otherwise setting isChecked on a recycled row
            // would write into the reason that row showed before.
            binding.checkBox.setOnCheckedChangeListener(null)
            binding.checkBox.text = reason.reasonText
            binding.checkBox.isChecked = reason.selected
            binding.checkBox.setOnCheckedChangeListener { _, checked -> reason.selected = checked }
        }
    }
}
