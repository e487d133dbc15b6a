/*
 * Shows browser icons as toggle buttons and keeps each button's selection on the matching
 * BrowserData object in currentList. Clicks change those objects in place rather than submitting a
 * new list. The change is then reported through onSelectionChanged, and getSelectedItems reads the
 * flags back later.
 */
package ui.devices

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BrowserButtonBinding
import io.test.android.data.model.BrowserData
import app.ui.getDrawableByName

class BrowserSelectionAdapter : ListAdapter<BrowserData, BrowserSelectionAdapter.BrowserItemViewHolder>(diffCallback) {
    /**
     * Called with the clicked item after its selected flag has been flipped and the button
     * redrawn; the adapter never resubmits the list itself.
     */
    var onSelectionChanged: ((BrowserData) -> Unit)? = null

    /**
     * Filters the same objects that clicks mutate, so the result reflects every toggle made so
     * far; it is empty when nothing is selected.
     */
    fun getSelectedItems(): List<BrowserData> {
        return currentList.filter { it.selected }
    }

    override fun onViewRecycled(holder: BrowserItemViewHolder) {
        super.onViewRecycled(holder)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrowserItemViewHolder {
        val binding = BrowserButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BrowserItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BrowserItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class BrowserItemViewHolder(private val itemBinding: BrowserButtonBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(item: BrowserData) {
            with(itemBinding.browserButton) {
                // The drawable name is "ic_browsers_" followed by item.key.
                setImageDrawable(context.getDrawableByName("ic_browsers_${item.key}"))
                isSelected = item.selected

                // Toggles the selection of this browser and reports the change
                setOnClickListener {
                    val newSelected = !item.selected
                    // adapterPosition is read when the click happens, not captured at bind, so the
                    // write targets the item this holder shows at that moment.
                    currentList[adapterPosition].selected = newSelected
                    isSelected = newSelected
                    onSelectionChanged?.invoke(item)
                }
            }
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<BrowserData>() {
            override fun areItemsTheSame(oldItem: BrowserData, newItem: BrowserData) =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: BrowserData, newItem: BrowserData) =
                oldItem.id == newItem.id
        }
    }
}
