/*
 * Displays operating system versions from lists given to submitList, letting DiffUtil work out
 * which rows changed, and passes a tapped version to the listener set by setOnItemClick.
 */
package app.viewmodel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.OsVersionItemBinding
import io.test.android.data.model.OperatingSystemVersionData

// OsVersionsFragment's list; a click picks the version.
class OsVersionsAdapter : ListAdapter<OperatingSystemVersionData, OsVersionsAdapter.ViewHolder>(diffCallback) {
    /**
     * Null until setOnItemClick is called, so taps before then do nothing.
     */
    private var onItemClick: ((OperatingSystemVersionData) -> Unit)? = null

    fun setOnItemClick(listener: (OperatingSystemVersionData) -> Unit) { onItemClick = listener }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(OsVersionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position))

    /**
     * Inner, so the holder reads the adapter's listener at tap time and a listener set after
     * binding still applies.
     */
    inner class ViewHolder(private val binding: OsVersionItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(version: OperatingSystemVersionData) {
            binding.osVersionText.text = version.name
            binding.root.setOnClickListener { onItemClick?.invoke(version) }
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<OperatingSystemVersionData>() {
            // Items with the same id count as one row, so a renamed version is updated in place
            // rather than removed and inserted.
            override fun areItemsTheSame(oldItem: OperatingSystemVersionData, newItem: OperatingSystemVersionData) = oldItem.id == newItem.id
            // Equality decides whether a row is bound again.
            override fun areContentsTheSame(oldItem: OperatingSystemVersionData, newItem: OperatingSystemVersionData) = oldItem == newItem
        }
    }
}
