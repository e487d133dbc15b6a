/*
 * Shows registered devices in a ListAdapter whose diff matches rows by requirementId and redraws a
 * row when its DevicesData is no longer equal. Each row shows the device name and the operating
 * system with its version, and the callback set through setOnItemClickListener receives the
 * clicked row's DevicesData.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DeviceItemBinding
import io.test.android.data.model.DevicesData

// RegisteredDevicesFragment's list: one row per registered device; a click picks it for editing.
class DeviceAdapter : ListAdapter<DevicesData, DeviceAdapter.ViewHolder>(diffCallback) {
    private var onItemClick: ((DevicesData) -> Unit)? = null

    fun setOnItemClickListener(listener: (DevicesData) -> Unit) { onItemClick = listener }

    /**
     * Item ids come from the hash of requirementId, which is the same key the diff uses, so
     * devices with equal requirementIds share an id.
     */
    override fun getItemId(position: Int): Long = getItem(position).requirementId.hashCode().toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(DeviceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position))

    inner class ViewHolder(private val binding: DeviceItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(device: DevicesData) {
            binding.categoryName.text = device.requirement.device.name
            // trim drops a leading or trailing space when one part is empty; for example, OS name
            // "Android" with an empty version gives "Android" rather than "Android ".
            binding.osName.text = "${device.requirement.operatingSystem.name} ${device.requirement.operatingSystemVersion.name}".trim()
            binding.root.setOnClickListener { onItemClick?.invoke(device) }
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<DevicesData>() {
            override fun areItemsTheSame(oldItem: DevicesData, newItem: DevicesData) = oldItem.requirementId == newItem.requirementId
            override fun areContentsTheSame(oldItem: DevicesData, newItem: DevicesData) = oldItem == newItem
        }
    }
}
