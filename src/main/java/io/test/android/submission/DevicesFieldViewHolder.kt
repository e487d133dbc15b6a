/*
 * Renders a bug-report field listing devices, either as one checkbox per device or, when every
 * device has options, as a per-device row of browser toggle buttons. bind merges the field's
 * devices with its saved value and hands the result to a fresh DeviceAdapter; each row holder then
 * binds one BugDeviceData. Clicks never edit the displayed lists in place: they build a new device
 * list and send it to the listener as BUG_FIELD_DEVICES, so on-screen state changes only when a
 * new list is submitted. fieldPosition, recorded in bind, must be zero or more before any click is
 * reported.
 */
package io.test.android.submission

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BrowserButtonBinding
import app.ui.binding.BrowserSelectionBinding
import app.ui.binding.BugFieldMultiSelectionBinding
import app.ui.binding.DeviceItemMultiSelectedBinding
import app.ui.getDrawableByName
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import io.test.android.data.model.BugBrowserData
import io.test.android.data.model.BugDeviceData
import io.test.android.data.model.BugField
import io.test.android.data.model.BugFieldType

/**
 * Holds the listener that receives every device or browser change; it is nullable, and with null
 * the click handlers compute the new list but report it nowhere.
 */
class DevicesFieldViewHolder(
    viewBinding: BugFieldMultiSelectionBinding,
    private var listener: BugFieldsAdapter.BugFieldActionListener?
) : BugFieldsAdapter.BugFieldViewHolder(viewBinding.root) {

    private val context = viewBinding.root.context
    private val titleView = viewBinding.titleTv
    private val errorView = viewBinding.errorTv
    private val deviceSelector = viewBinding.deviceSelector

    /**
     * A single DeviceDiffCallback instance is passed to every DeviceAdapter this holder creates.
     */
    private val diffCallback = DeviceDiffCallback()
    private var adapter: DeviceAdapter? = null

    /**
     * Items of any other BugField subtype are ignored, leaving the views as they were.
     */
    override fun bind(bugFieldItem: BugField) {
        if (bugFieldItem is BugField.BugFieldDevices) {
            // adapterPosition is -1 when the holder is not attached to a position, which the click
            // handlers' fieldPosition >= 0 checks then reject.
            fieldPosition = adapterPosition
            titleView.text = bugFieldItem.label
            titleView.isEnabled = !bugFieldItem.updateDisabled
            val devices = bugFieldItem.devices
            val value = bugFieldItem.value
            // Browser buttons are shown only when every device offers browser options
            val showBrowsers = devices.all { it.options.isNotEmpty() }
            // A new adapter is built on every bind, so enabled and showBrowsers always reflect the
            // current item; updateDisabled both greys the title and blocks every click handler.
            adapter = DeviceAdapter(!bugFieldItem.updateDisabled, showBrowsers)
            deviceSelector.adapter = adapter
            deviceSelector.layoutManager = LinearLayoutManager(context)
            // Starts from every offered device, then overlays the saved selection from value,
            // matched by deviceId.
            var updatedData = devices.map { BugDeviceData(it) }
            // Example: devices A and B, value holds A selected with browser key x selected; A
            // becomes selected with x selected and its other browsers unselected, while B keeps
            // its default state via copy().
            updatedData = updatedData.map { data ->
                value.find { it.deviceId == data.deviceId }
                    ?.let {
                        BugDeviceData(
                            deviceId = data.deviceId,
                            deviceName = data.deviceName,
                            browsers = data.browsers.map { browserData ->
                                browserData.apply {
                                    // A browser absent from the saved device's browsers is treated
                                    // as unselected.
                                    selected = (it.browsers.find { it.key == browserData.key })?.selected ?: false
                                }
                            },
                            selected = it.selected
                        )
                    }
                    ?: data.copy()
            }
            // Rows are bound through ListAdapter diffing against this merged list, using
            // DeviceDiffCallback.
            adapter?.updateDevices(updatedData)

            errorView.visibility = if (bugFieldItem.showError) View.VISIBLE else View.GONE
        }
    }

    /**
     * Uses one row type for all devices, chosen by showBrowsers, and exposes enabled so click
     * handlers can drop input while updates are disabled.
     */
    inner class DeviceAdapter(
        private val enabled: Boolean,
        private val showBrowsers: Boolean
    ) :
        ListAdapter<BugDeviceData, DeviceAdapter.DeviceViewHolder>(diffCallback) {

        /**
         * Common base so onBindViewHolder can bind either row type through bindDevice.
         */
        abstract inner class DeviceViewHolder(deviceView: View) : RecyclerView.ViewHolder(deviceView) {
            abstract fun bindDevice(device: BugDeviceData)
        }

        /**
         * Row showing a device name above a wrapping group of browser buttons whose selection
         * drives the device's selected flag.
         */
        inner class BrowserDeviceViewHolder(itemViewBinding: BrowserSelectionBinding) : DeviceViewHolder(itemViewBinding.root) {

            private val titleView: TextView = itemViewBinding.titleText
            private val browserSelector: RecyclerView = itemViewBinding.browserSelector
            private val diffCallback = BrowserDiffCallback()
            private var browserAdapter: BrowserAdapter? = null

            /**
             * Creates a new BrowserAdapter on each bind so the buttons always carry the deviceId
             * of the device now in this row.
             */
            override fun bindDevice(device: BugDeviceData) {
                titleView.text = device.deviceName
                browserAdapter = BrowserAdapter(device.deviceId)
                // Row direction with wrapping lets browser buttons flow onto extra lines when they
                // do not fit one width.
                browserSelector.layoutManager = FlexboxLayoutManager(browserSelector.context, FlexDirection.ROW, FlexWrap.WRAP)
                browserSelector.adapter = browserAdapter
                browserAdapter?.submitBrowsers(device.browsers)
            }

            /**
             * deviceId lets a browser click find its device in the outer DeviceAdapter's list,
             * since row positions of the two lists differ.
             */
            inner class BrowserAdapter(
                private val deviceId: String
            ) : ListAdapter<BugBrowserData, BrowserAdapter.BrowserViewHolder>(diffCallback) {

                inner class BrowserViewHolder(private val binding: BrowserButtonBinding) : RecyclerView.ViewHolder(binding.root) {
                    fun bindBrowser(browser: BugBrowserData, deviceId: String) {
                        with(binding.browserButton) {
                            // The selected state, not a checked state, marks a chosen browser; no
                            // disabled state is set here, so when updates are disabled buttons
                            // look active but clicks are dropped.
                            isSelected = browser.selected
                            // The icon is looked up by a resource name built from the browser
                            // label, e.g. label "x" gives "ic_browsers_x".
                            setImageDrawable(
                                context.getDrawableByName("ic_browsers_${browser.label}")
                            )
                            setOnClickListener {
                                onBrowserClicked(
                                    this@DeviceAdapter,
                                    this@DevicesFieldViewHolder,
                                    this@BrowserAdapter,
                                    this@BrowserViewHolder,
                                    deviceId,
                                    it
                                )
                            }
                        }
                    }

                    /**
                     * Toggles one browser and rebuilds the device list around it; the device's
                     * selected flag becomes true if any browser stays selected, e.g. unselecting
                     * the only selected browser also unselects the device.
                     */
                    private fun onBrowserClicked(
                        adapter: DeviceAdapter,
                        fieldHolder: DevicesFieldViewHolder,
                        browserAdapter: BrowserAdapter,
                        holder: BrowserViewHolder,
                        deviceId: String,
                        view: View
                    ) {
                        if (!adapter.enabled) {
                            return
                        }

                        if (fieldHolder.fieldPosition >= 0) {
                            // If the device is no longer in the outer list, the click is ignored.
                            val deviceIndex = adapter.currentList.indexOfFirst { it.deviceId == deviceId }
                            if (deviceIndex >= 0) {
                                // Copies are edited so neither adapter's current list changes
                                // before the listener responds.
                                val browsers = browserAdapter.currentList.toMutableList()
                                browsers.set(
                                    holder.adapterPosition, browserAdapter.currentList[holder.adapterPosition].copy(
                                        selected = !browserAdapter.currentList[holder.adapterPosition].selected
                                    )
                                )
                                val newDevices = adapter.currentList.toMutableList()
                                newDevices.set(
                                    deviceIndex, adapter.currentList[deviceIndex].copy(
                                        browsers = browsers,
                                        selected = browsers.any { it.selected }
                                    )
                                )
                                // Sends the whole device list, not just the changed entry.
                                fieldHolder.listener?.onFieldValueChanged(BugFieldType.BUG_FIELD_DEVICES, newDevices, true)
                            }
                        }
                    }
                }

                /**
                 * Each browser is one button inflated without attaching to parent, as RecyclerView
                 * requires.
                 */
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrowserViewHolder {
                    return BrowserViewHolder(
                        BrowserButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    )
                }

                override fun onBindViewHolder(holder: BrowserViewHolder, position: Int) {
                    val browser = getItem(position)
                    holder.bindBrowser(browser, deviceId)
                }

                fun submitBrowsers(browsers: List<BugBrowserData>) {
                    submitList(browsers)
                }
            }

            /**
             * Browsers are matched by key and redrawn when any field differs by equals.
             */
            inner class BrowserDiffCallback : DiffUtil.ItemCallback<BugBrowserData>() {
                override fun areItemsTheSame(
                    oldItem: BugBrowserData,
                    newItem: BugBrowserData
                ): Boolean {
                    return oldItem.key == newItem.key
                }

                override fun areContentsTheSame(
                    oldItem: BugBrowserData,
                    newItem: BugBrowserData
                ): Boolean {
                    return oldItem == newItem
                }
            }
        }

        /**
         * Row for devices without browser options: a single checkable button carrying the device's
         * selected flag.
         */
        inner class DeviceCheckViewHolder(private val binding: DeviceItemMultiSelectedBinding) :
            DeviceViewHolder(binding.root) {
            override fun bindDevice(device: BugDeviceData) {
                binding.deviceBtn.text = device.deviceName
                binding.deviceBtn.isChecked = device.selected
                // While updates are disabled the button is greyed, and onDeviceCheckChanged also
                // ignores any change that still arrives.
                binding.deviceBtn.isEnabled = enabled
                binding.deviceBtn.setOnCheckedChangeListener { button, isChecked ->
                    onDeviceCheckChanged(
                        this@DeviceAdapter,
                        this@DevicesFieldViewHolder,
                        this,
                        button,
                        isChecked
                    )
                }
            }

            /**
             * Replaces the device at this row with one whose selected flag equals isChecked and
             * whose browser list is emptied, then reports the full list.
             */
            private fun onDeviceCheckChanged(
                adapter: DeviceAdapter,
                fieldHolder: DevicesFieldViewHolder,
                holder: DeviceCheckViewHolder,
                button: CompoundButton, isChecked: Boolean
            ) {
                if (!adapter.enabled) {
                    return
                }

                if (fieldHolder.fieldPosition >= 0) {
                    // Indexed by the holder's adapterPosition, which matches currentList order
                    // because rows are bound from that list.
                    val newDevices = adapter.currentList.toMutableList()
                    newDevices.set(
                        holder.adapterPosition, adapter.currentList[holder.adapterPosition].copy(
                            browsers = emptyList(),
                            selected = isChecked
                        )
                    )
                    fieldHolder.listener?.onFieldValueChanged(BugFieldType.BUG_FIELD_DEVICES, newDevices, true)
                }
            }
        }

        /**
         * viewType is not consulted; showBrowsers, fixed for the adapter's lifetime, picks the
         * holder for every row.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
            return if (showBrowsers) {
                BrowserDeviceViewHolder(BrowserSelectionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            } else {
                DeviceCheckViewHolder(DeviceItemMultiSelectedBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
        }

        override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
            val device = getItem(position)
            holder.bindDevice(device)
        }

        /**
         * Hands the list to ListAdapter, which diffs it against the current one before updating
         * rows.
         */
        fun updateDevices(updatedDevices: List<BugDeviceData>) {
            submitList(updatedDevices)
        }
    }

    /**
     * Devices are the same item when deviceId matches, and need a rebind when any field, including
     * browser selections, differs by equals.
     */
    class DeviceDiffCallback : DiffUtil.ItemCallback<BugDeviceData>() {
        override fun areItemsTheSame(
            oldItem: BugDeviceData,
            newItem: BugDeviceData
        ): Boolean {
            return oldItem.deviceId == newItem.deviceId
        }

        override fun areContentsTheSame(
            oldItem: BugDeviceData,
            newItem: BugDeviceData
        ): Boolean {
            return oldItem == newItem
        }
    }
}
