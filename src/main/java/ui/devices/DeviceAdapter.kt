/*
 * Lists devices, each row holding a wrapping flexbox grid of browser buttons, with at most one
 * browser chosen across all devices. Clicking an unselected browser clones every device and sets
 * the flag only on that device and browser. It then replaces the outer list, scrolls the grid and
 * notifies the listener. The nested adapters are inner classes, so they read the outer devices
 * list and call updateDevices directly. getSelectedDeviceItem turns the current choice into a
 * DeviceItem carrying a single BrowserItem.
 */
package ui.devices

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import app.ui.binding.BrowserButtonBinding
import app.ui.binding.BrowserSelectionBinding
import io.test.android.data.model.BrowserData
import io.test.android.data.model.BrowserItem
import io.test.android.data.model.DeviceData
import io.test.android.data.model.DeviceItem
import app.ui.getDrawableByName

class DeviceAdapter(private val browserSelectionListener: BrowserSelectionListener) : RecyclerView.Adapter<DeviceAdapter.DeviceViewHolder>() {

    private val devices = mutableListOf<DeviceData>()

    /**
     * Returns at the first device in list order that has a selected browser, wrapping only that
     * browser's id. It returns null when no browser anywhere is flagged.
     */
    fun getSelectedDeviceItem(): DeviceItem? {
        devices.forEach { device ->
            device.browsers.find { it.selected }?.let { browser ->
                return DeviceItem(
                    id = device.id,
                    browsers = listOf(BrowserItem(browser.id))
                )
            }
        }
        return null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        val binding = BrowserSelectionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DeviceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        holder.bind(devices[position])
    }

    override fun getItemCount(): Int = devices.size

    /**
     * Replaces the whole list and rebinds every row; setSelectedBrowser funnels each selection
     * change through here.
     */
    fun updateDevices(updatedDevices: List<DeviceData>) {
        devices.clear()
        devices.addAll(updatedDevices)
        notifyDataSetChanged()
    }

    inner class DeviceViewHolder(viewBinding: BrowserSelectionBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        private val titleView: TextView = viewBinding.titleText
        private val browserList = viewBinding.browserSelector
        /**
         * Kept across binds of the same device id, so rebinding that device reuses the adapter and
         * its partial update path in updateBrowsers.
         */
        private lateinit var browserAdapter: BrowserAdapter
        private var boundDeviceId: String? = null
        /**
         * Created once per holder and attached to the nested RecyclerView at construction;
         * setSelectedBrowser reads its flex line count before rebuilding.
         */
        private var layoutManager: FlexboxLayoutManager = FlexboxLayoutManager(itemView.context, FlexDirection.ROW, FlexWrap.WRAP).also {
            browserList.layoutManager = it
        }
        private val flexLineCount get() = layoutManager.flexLines.size

        fun bind(device: DeviceData) {
            titleView.text = device.name
            // A recycled holder showing a different device needs a new adapter, because the
            // adapter captures deviceId for its click handling.
            if (!::browserAdapter.isInitialized || boundDeviceId != device.id) {
                browserAdapter = BrowserAdapter(device.id)
                boundDeviceId = device.id
            }
            // Reassigned on every bind, even when the adapter is reused.
            browserList.adapter = browserAdapter
            browserAdapter.updateBrowsers(device.browsers)
        }

        inner class BrowserAdapter(private val deviceId: String) : RecyclerView.Adapter<BrowserAdapter.BrowserViewHolder>() {
            init {
                // PREVENT_WHEN_EMPTY delays restoring saved scroll state until the adapter has at
                // least one item.
                stateRestorationPolicy = StateRestorationPolicy.PREVENT_WHEN_EMPTY
            }

            private val browsers = mutableListOf<BrowserData>()

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrowserViewHolder {
                val binding = BrowserButtonBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return BrowserViewHolder(binding)
            }

            override fun onBindViewHolder(holder: BrowserViewHolder, position: Int) {
                holder.bind(browsers[position], deviceId)
            }

            override fun getItemCount(): Int = browsers.size

            fun updateBrowsers(updatedBrowsers: List<BrowserData>) {
                // Same size: only refresh the items whose selection changed
                if (updatedBrowsers.size == browsers.size) {
                    val changedIndex = mutableListOf<Int>()
                    browsers.forEachIndexed { index, browserData ->
                        if (updatedBrowsers[index].id != browserData.id) {
                            browsers[index] = updatedBrowsers[index]
                            changedIndex.add(index)
                        } else if (updatedBrowsers[index].selected != browserData.selected) {
                            browserData.selected = updatedBrowsers[index].selected
                            changedIndex.add(index)
                        }
                    }
                    changedIndex.forEach { index ->
                        notifyItemChanged(index)
                    }
                } else {
                    browsers.clear()
                    browsers.addAll(updatedBrowsers)
                    notifyDataSetChanged()
                }
            }

            inner class BrowserViewHolder(private val viewBinding: BrowserButtonBinding) :
                RecyclerView.ViewHolder(viewBinding.root) {

                fun bind(browser: BrowserData, deviceId: String) {
                    with(viewBinding.browserButton) {
                        isSelected = browser.selected

                        setImageDrawable(context.getDrawableByName("ic_browsers_${browser.key}"))

                        setOnClickListener {
                            // The browser is looked up by the holder's position at click time;
                            // clicking a browser that is already selected does nothing, so a
                            // choice can't be cleared from here.
                            val clicked = browsers[adapterPosition]
                            if (!clicked.selected) {
                                setSelectedBrowser(deviceId, clicked.id)
                            }
                        }
                    }
                }

                // Rebuilds the device list from clones with the browser selected, keeping the scroll position
                private fun setSelectedBrowser(deviceId: String, browserId: String) {
                    // The number of flex lines is taken before updateDevices rebuilds the data,
                    // then passed to scrollToPosition afterwards.
                    val lineCount = flexLineCount
                    // Flags are changed on the deepCopy results, not on the objects the nested
                    // adapters currently hold.
                    val newDevices = devices.map {
                        it.deepCopy()
                    }
                    newDevices.forEach { device ->
                        device.browsers.forEach { it.selected = device.id == deviceId && it.id == browserId }
                    }
                    updateDevices(newDevices)
                    layoutManager.scrollToPosition(lineCount)
                    // Runs after the list has been replaced, so getSelectedDeviceItem called from
                    // the listener already sees the new choice.
                    browserSelectionListener.onBrowserSelected()
                }
            }
        }
    }

    /**
     * The callback carries no arguments; getSelectedDeviceItem gives the current choice.
     */
    interface BrowserSelectionListener {
        fun onBrowserSelected()
    }
}
