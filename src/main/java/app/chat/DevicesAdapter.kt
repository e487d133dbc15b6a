/*
 * Shows device search results in a ListAdapter whose diff matches rows by the requirement's device
 * id and redraws a row when its DevicesData is no longer equal. Rows show only the device name and
 * the operating system name. Clicks reach the callback set with setOnItemClick only after
 * setDataLoaded(true); before that, or when no callback is set, a tap does nothing.
 */
package app.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DeviceItemBinding
import io.test.android.data.model.DevicesData

// FindDevicesFragment's list of search results; a click picks the device.
class DevicesAdapter : ListAdapter<DevicesData, DevicesAdapter.ViewHolder>(diffCallback) {
    private var onItemClick: ((DevicesData) -> Unit)? = null
    /**
     * The flag is read when a row is tapped, not when it is bound, so changing it affects rows
     * already on screen without a rebind.
     */
    private var dataLoaded = false

    fun setOnItemClick(listener: (DevicesData) -> Unit) { onItemClick = listener }

    fun setDataLoaded(loaded: Boolean) { dataLoaded = loaded }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(DeviceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position))

    inner class ViewHolder(private val binding: DeviceItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(device: DevicesData) {
            binding.categoryName.text = device.requirement.device.name
            binding.osName.text = device.requirement.operatingSystem.name
            binding.root.setOnClickListener { if (dataLoaded) onItemClick?.invoke(device) }
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<DevicesData>() {
            override fun areItemsTheSame(oldItem: DevicesData, newItem: DevicesData) = oldItem.requirement.device.id == newItem.requirement.device.id
            override fun areContentsTheSame(oldItem: DevicesData, newItem: DevicesData) = oldItem == newItem
        }
    }
}
