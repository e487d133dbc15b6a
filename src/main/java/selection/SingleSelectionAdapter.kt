/*
 * Renders each SingleSelectionData as a checkable button and keeps one of them flagged. A tap
 * rewrites every item's selected flag, rebinds all rows so the previous choice unchecks, then
 * reports the tapped item to the listener. submit replaces the list wholesale, and selectedId
 * reads the choice back from the flags, which live on the caller's own objects.
 */
package selection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SingleSelectionButtonBinding2
import io.test.android.data.model.SingleSelectionData

// A grid of options of which one is picked (GiveBadgeFragment's badge types); tells the listener the picked one.
class SingleSelectionAdapter : RecyclerView.Adapter<SingleSelectionAdapter.ViewHolder>() {
    private val items = mutableListOf<SingleSelectionData>()
    private var listener: Listener? = null

    /**
     * Empty string when nothing is flagged or the list is empty; if submitted data flags several
     * items, the first in list order wins.
     */
    val selectedId: String get() = items.firstOrNull { it.selected }?.id.orEmpty()

    fun setListener(listener: Listener) { this.listener = listener }

    fun submit(items: List<SingleSelectionData>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(SingleSelectionButtonBinding2.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(items[position])

    inner class ViewHolder(private val binding: SingleSelectionButtonBinding2) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SingleSelectionData) {
            binding.rbSingleSelection.text = item.selectionText
            binding.rbSingleSelection.isChecked = item.selected
            binding.rbSingleSelection.setOnClickListener {
                // Items sharing the tapped id would all end up selected.
                items.forEach { it.selected = it.id == item.id }
                notifyDataSetChanged()
                listener?.onItemSelected(item)
            }
        }
    }

    interface Listener {
        fun onItemSelected(item: SingleSelectionData)
    }
}
