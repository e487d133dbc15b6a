/*
 * Shows device environments in a RecyclerView, using one of two row layouts chosen from each
 * environment's status. Environments that are neither completed nor reserved get a row with a
 * nested DeviceListAdapter listing the required devices. A selection in one row clears the device
 * and browser flags of every other environment, redraws the whole list and tells the listener.
 * Selection lives in mutable flags on the environment's device and browser objects, and
 * findSelectedEnvironment reads it back by scanning those flags in currentList.
 */
package io.test.android.testcase.execution

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.DeviceListBinding
import app.ui.binding.TestEnvironmentItemBinding
import app.ui.setupRecyclerView
import io.test.android.R
import io.test.android.data.model.DeviceEnvironmentData
import io.test.android.data.model.DeviceEnvironmentStatus
import ui.devices.DeviceListAdapter

class DeviceEnvironmentAdapter(private val listener: Listener?) :
    ListAdapter<DeviceEnvironmentData, DeviceEnvironmentAdapter.EnvironmentViewHolder>(DIFF_CALLBACK) {

    interface Listener {
        fun onSelectionChanged()
    }

    companion object {
        /**
         * Items are matched by id, and contents are compared with the model's equals. Selection
         * flags are changed on the existing objects rather than by submitting a new list, so those
         * changes are redrawn through notifyDataSetChanged and not through this diff.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DeviceEnvironmentData>() {

            override fun areItemsTheSame(
                oldItem: DeviceEnvironmentData,
                newItem: DeviceEnvironmentData
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: DeviceEnvironmentData,
                newItem: DeviceEnvironmentData
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Returns the first environment in list order that has a selected device or a selected browser
     * on any device. If several match, the earliest wins, and it returns null when nothing is
     * selected or the list is empty.
     */
    fun findSelectedEnvironment(): DeviceEnvironmentData? {
        return currentList.find { environment ->
            environment.requirements.devices.any {
                it.isSelected ||
                        it.browsers.any { browser -> browser.selected }
            }
        }
    }

    // Completed or reserved environments are shown with the status layout.
    override fun getItemViewType(position: Int): Int {
        val deviceEnvironment = getItem(position)

        return when (deviceEnvironment.status) {
            DeviceEnvironmentStatus.COMPLETED,
            DeviceEnvironmentStatus.RESERVED -> 2

            else -> 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EnvironmentViewHolder {
        // Type 2 matches the COMPLETED and RESERVED case of getItemViewType, and any other type,
        // including 1, gets the device layout.
        val environmentViewHolder = if (viewType == 2) {
            val binding = TestEnvironmentItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            StatusViewHolder(binding)
        } else {
            val binding =
                DeviceListBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            DeviceViewHolder(binding)
        }

        return environmentViewHolder
    }

    override fun onBindViewHolder(holder: EnvironmentViewHolder, position: Int) {
        val deviceEnvironment = getItem(position)
        holder.bind(deviceEnvironment)
    }

    /**
     * The holders are inner classes so that they can reach the adapter's currentList, getItem and
     * listener.
     */
    abstract inner class EnvironmentViewHolder(deviceView: View) :
        RecyclerView.ViewHolder(deviceView) {

        abstract fun bind(data: DeviceEnvironmentData)
    }

    inner class DeviceViewHolder(private val binding: DeviceListBinding) :
        EnvironmentViewHolder(
            binding.root
        ) {

        private fun bindRequirements(data: DeviceEnvironmentData) {
            // A new nested adapter is built on every bind, so a recycled row starts without the
            // previous environment's adapter settings.
            val deviceListAdapter = DeviceListAdapter()

            if (data.requirements.devices.isNotEmpty()) {
                // When browsers are required, every entry is shown and browsers are selected;
                // otherwise one device can be chosen at a time.
                deviceListAdapter.setShowAll(data.requirements.browsersRequired)

                if (data.requirements.browsersRequired) {
                    deviceListAdapter.setBrowserSelectMode(true)
                } else {
                    deviceListAdapter.setSingleChoice(true)
                }

                // A selection here clears the selections of all other environments.
                deviceListAdapter.setOnDeviceSelected {
                    // The row's environment is looked up at click time through
                    // bindingAdapterPosition. Only environments with a different id are cleared,
                    // so the selection just made is kept.
                    currentList.filter { it.id != getItem(bindingAdapterPosition).id }.forEach { environment ->
                        environment.requirements.devices.forEach { deviceData ->
                            deviceData.isSelected = false
                            deviceData.browsers.forEach { browserData ->
                                browserData.selected = false
                            }
                        }
                    }

                    // Other rows' flags may have changed, so every row is rebound, and each rebind
                    // builds its nested adapter again from the updated flags.
                    notifyDataSetChanged()
                    listener?.onSelectionChanged()
                }

                binding.devicesRv.setupRecyclerView(
                    context = binding.root.context,
                    rvAdapter = deviceListAdapter
                )

                deviceListAdapter.setDevices(data.requirements.devices)
            } else {
                // An environment with no devices clears the adapter, so a reused row does not keep
                // showing an earlier environment's devices.
                binding.devicesRv.adapter = null
            }
        }

        override fun bind(data: DeviceEnvironmentData) {
            binding.title.text = data.description

            bindRequirements(data)

        }
    }

    inner class StatusViewHolder(private val binding: TestEnvironmentItemBinding) :
        EnvironmentViewHolder(
            binding.root
        ) {

        override fun bind(data: DeviceEnvironmentData) {
            binding.titleText.text = data.description

            // Only COMPLETED and RESERVED rows reach this holder through the view type, and for
            // any other status descriptionText is left as it was.
            when (data.status) {
                DeviceEnvironmentStatus.COMPLETED -> {
                    binding.descriptionText.setText(R.string.title_env_already_tested)
                }

                DeviceEnvironmentStatus.RESERVED -> {
                    binding.descriptionText.setText(R.string.title_env_reserved)
                }

                else -> {}
            }
        }
    }
}
