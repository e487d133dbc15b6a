/*
 * Shows devices in one of three row layouts chosen by flags. In showAll mode each row is a device
 * title with browser toggles from BrowserSelectionAdapter; otherwise each row is a device checkbox
 * or, with singleChoice, a radio button. Selection lives in isSelected and browser.selected on the
 * objects in currentList. Handlers mutate those flags, call notifyDataSetChanged where other rows
 * must redraw, and then call onDeviceSelected. The selection getters read the flags back according
 * to the active mode, and changed flags only take effect when rows are rebound.
 */
package ui.devices

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import app.ui.binding.BrowserSelectionBinding
import app.ui.binding.DeviceItemMultiSelectedBinding
import app.ui.binding.DeviceRadioItemBinding
import io.test.android.data.model.BrowserData
import io.test.android.data.model.DeviceData

class DeviceListAdapter : ListAdapter<DeviceData, DeviceListAdapter.BaseDeviceViewHolder>(diffCallback) {

    /**
     * Fires after every checkbox change, radio click or browser toggle, once the flags on
     * currentList have been updated.
     */
    var onDeviceSelected: (() -> Unit)? = null
    /**
     * Picks the layout: true gives browser rows (view type 0) and false gives device-only rows;
     * the selection getters also branch on it.
     */
    var showAll: Boolean = true
    var isMultiSelect: Boolean = false
    var isBrowserSelectMode: Boolean = false
    /**
     * Read only when showAll is false: true picks radio rows (type 2), false picks checkbox rows
     * (type 1).
     */
    var singleChoice: Boolean = false

    /**
     * In browser select mode, returns the first device in list order with a selected browser as a
     * new DeviceData holding just the device id and that browser id; otherwise it returns null.
     */
    val selectedDeviceWithBrowser: DeviceData? get() {
        if (isBrowserSelectMode) {
            currentList.forEach { device ->
                device.browsers.find { it.selected }?.let { browser ->
                    return DeviceData(
                        id = device.id,
                        browsers = listOf(BrowserData(id = browser.id))
                    )
                }
            }
        }
        return null
    }
    /**
     * Null in showAll mode; otherwise a copy of the first device flagged isSelected, with its
     * browser list emptied.
     */
    val selectedDevice: DeviceData? get() {
        return if (showAll) null else {
            currentList.find { it.isSelected }?.copy(
                browsers = emptyList()
            )
        }
    }
    /**
     * In showAll mode, every device with at least one selected browser, with its browsers left as
     * they are; otherwise an empty list.
     */
    val devicesWithSelectedBrowser: List<DeviceData> get() {
        return if (showAll) {
            currentList.filter { it.browsers.any { it.selected } }
        } else {
            emptyList()
        }
    }
    /**
     * Device-only counterpart: copies of all flagged devices with their browser lists emptied;
     * empty in showAll mode.
     */
    val selectedDevices: List<DeviceData> get() {
        return if (showAll) emptyList() else {
            currentList.filter { it.isSelected }.map { it.copy(
                browsers = emptyList()
            ) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseDeviceViewHolder {
        // View type 1 gives a checkbox row, 2 a radio row, and anything else (0) the browser
        // selection row, matching getItemViewType.
        when (viewType) {
            1 -> {
                val binding = DeviceItemMultiSelectedBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return DeviceCheckViewHolder(binding)
            }
            2 -> {
                val binding = DeviceRadioItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return DeviceRadioViewHolder(binding)
            }
            else -> {
                val binding = BrowserSelectionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return DeviceItemViewHolder(binding)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Every position gets the same type, so types differ only when the flags change; for
        // example, showAll false and singleChoice true gives 2 for all rows.
        return if (showAll) 0 else if (singleChoice) 2 else 1
    }

    override fun onBindViewHolder(holder: BaseDeviceViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class DeviceItemViewHolder(private val itemBinding: BrowserSelectionBinding) : BaseDeviceViewHolder(itemBinding.root) {

        private fun bindBrowsers(browsers: List<BrowserData>) {
            // A new adapter and layout manager are made on each bind, so nothing from a previously
            // shown device carries over in a recycled holder.
            val adapter = BrowserSelectionAdapter()
            val layoutManager: FlexboxLayoutManager = FlexboxLayoutManager(itemBinding.root.context, FlexDirection.ROW, FlexWrap.WRAP)
            itemBinding.browserSelector.layoutManager = layoutManager
            itemBinding.browserSelector.adapter = adapter
            // submitList is given the device's own BrowserData objects, so the child's toggles
            // change the same flags this adapter reads through currentList.
            adapter.submitList(browsers)
            // Clears the browser selections that the current mode does not allow to coexist
            adapter.onSelectionChanged = { browserData ->
                if (isMultiSelect) {
                    // In multi-select mode, browsers on other devices are cleared, so selections
                    // stay within the clicked browser's device, where several may remain on.
                    currentList.filter { device -> device.id != browserData.deviceId }.forEach { device ->
                        device.browsers.forEach { browser ->
                            browser.selected = false
                        }
                    }
                    // Rebinding every row lets the other devices' child adapters show the cleared
                    // flags.
                    notifyDataSetChanged()
                } else if (isBrowserSelectMode) {
                    currentList.forEach { device ->
                        if (device.id == browserData.deviceId) {
                            // In browser select mode, every flag except the clicked browser's is
                            // cleared. For example, clicking b on d2 leaves only d2/b set; if that
                            // click turned b off, nothing stays set.
                            device.browsers.filterNot { browser -> browser.id == browserData.id }.forEach { browser ->
                                browser.selected = false
                            }
                        } else {
                            device.browsers.forEach { browser ->
                                browser.selected = false
                            }
                        }
                    }
                    notifyDataSetChanged()
                }
                onDeviceSelected?.invoke()
            }
        }

        override fun bind(data: DeviceData) {
            bindBrowsers(data.browsers)
            itemBinding.titleText.text = data.name
        }
    }

    inner class DeviceCheckViewHolder(private val itemBinding: DeviceItemMultiSelectedBinding) : BaseDeviceViewHolder(itemBinding.root) {

        override fun bind(data: DeviceData) {
            itemBinding.deviceBtn.text = data.name
            itemBinding.deviceBtn.isChecked = data.isSelected
            itemBinding.deviceBtn.setOnCheckedChangeListener { buttonView, isChecked ->
                getItem(adapterPosition).isSelected = isChecked
                onDeviceSelected?.invoke()
            }
        }
    }

    inner class DeviceRadioViewHolder(private val itemBinding: DeviceRadioItemBinding) : BaseDeviceViewHolder(itemBinding.root) {

        override fun bind(data: DeviceData) {
            itemBinding.deviceRadioButton.text = data.name
            itemBinding.deviceRadioButton.isChecked = data.isSelected

            // Removes any checked-change listener, so only the click handler below changes the
            // selection.
            itemBinding.deviceRadioButton.setOnCheckedChangeListener(null)

            // Single choice: only the clicked device stays selected
            itemBinding.deviceRadioButton.setOnClickListener {
                currentList.forEach { it.isSelected = false }
                getItem(adapterPosition).isSelected = true
                onDeviceSelected?.invoke()
                // Redraws every radio button from the updated flags, which turns off the one that
                // was checked before.
                notifyDataSetChanged()
            }
        }
    }

    /**
     * A common base lets one adapter hold all three row kinds; each subclass binds a DeviceData
     * into its own layout.
     */
    abstract inner class BaseDeviceViewHolder(deviceView: View) : RecyclerView.ViewHolder(deviceView) {

        abstract fun bind(data: DeviceData)
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<DeviceData>() {
            override fun areItemsTheSame(oldItem: DeviceData, newItem: DeviceData) =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: DeviceData, newItem: DeviceData) =
                oldItem.id == newItem.id
        }
    }
}
