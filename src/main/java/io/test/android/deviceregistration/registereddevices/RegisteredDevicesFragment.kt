/*
 * Shows the devices from DevicesViewModel as a list, or an empty-state panel when there are none.
 * setupViews asks the view model to load devices. bindViewModel observes its loading flag and
 * device list, then calls refresh. Each emitted list goes through handleDevices, which switches
 * between the empty panel and the device group, sets the header text and resubmits the list to the
 * adapter. Tapping a device opens the matching-device screen, and the connect button opens search.
 */
package io.test.android.deviceregistration.registereddevices

import adapter.DeviceAdapter
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import app.dialog.PermissionFragment
import base.viewBinding
import app.ui.binding.ConnectDeviceBinding2 as FragmentConnectedDevicesBinding
import devices.DevicesViewModel
import io.test.android.R
import io.test.android.data.model.DevicesData
import app.ui.setupRecyclerView

class RegisteredDevicesFragment :
    PermissionFragment<DevicesViewModel>(R.layout.fragment_connected_devices, DevicesViewModel::class) {

    private val binding by viewBinding(FragmentConnectedDevicesBinding::bind)
    /**
     * Held by the fragment rather than its view, so the same adapter instance is reattached if the
     * view is rebuilt.
     */
    private val deviceAdapter = DeviceAdapter()

    override fun setupViews(savedInstanceState: Bundle?) {
        setupListeners()
    }

    override fun bindViewModel(viewModel: DevicesViewModel) {
        observeDevices(viewModel)
    }

    private fun observeDevices(viewModel: DevicesViewModel) {
        // Tied to viewLifecycleOwner so updates stop when the view is destroyed and never reach a
        // released binding.
        viewModel.isLoading().observe(viewLifecycleOwner) { isLoading ->
            updateProgress(isLoading)
        }
        viewModel.devices().observe(viewLifecycleOwner) { devices ->
            handleDevices(devices)
        }
        viewModel.refresh()
    }

    private fun updateProgress(isLoading: Boolean) {
        binding.progressBar.isVisible = isLoading
    }

    private fun handleDevices(devices: List<DevicesData>) {
        if (devices.isEmpty()) {
            showEmptyState()
        } else {
            // The empty panel and the device group are always set as opposites, so both branches
            // set both views.
            binding.noSuggestedDevices.root.isVisible = false
            binding.devicesGroup.isVisible = true
            updateFoundTitle(devices)
            setupDeviceList(devices)
        }
    }

    private fun showEmptyState() {
        binding.noSuggestedDevices.root.isVisible = true
        binding.noSuggestedDevices.title.text = getString(R.string.label_no_suggested_devices_found)
        binding.noSuggestedDevices.description.text =
            getString(R.string.description_no_suggested_devices_found)
        binding.devicesGroup.isVisible = false
    }

    private fun updateFoundTitle(devices: List<DevicesData>) {
        // With three devices of which one lists a browser, the found-devices title is shown; if
        // none list one, the can't-find message is shown instead.
        val devicesWithBrowser = devices.filter { it.requirement.browsers.isNotEmpty() }
        if (devicesWithBrowser.isEmpty()) {
            binding.description.text = getString(R.string.label_cant_find_device_in_profile)
        } else {
            binding.description.text = getString(R.string.title_founded_devices)
        }
    }

    private fun setupDeviceList(devices: List<DevicesData?>?) {
        devices?.let {
            deviceAdapter.setHasStableIds(true)
            deviceAdapter.submitList(devices)
            binding.devicesRv.setupRecyclerView(context, deviceAdapter)
        }
        // Set again on every emission; the tapped device goes straight to navigateToSelectDevice.
        deviceAdapter.setOnItemClickListener { device ->
            navigateToSelectDevice(device)
        }
    }

    private fun setupListeners() {
        getViewModel().loadDevices()
        binding.connectNewDevice.setOnClickListener { view -> navigateToSearch(view) }
    }

    private fun navigateToSelectDevice(device: DevicesData) {
        // This screen always passes false as the update-state flag next to the device.
        findNavController().navigate(
            R.id.actionSelectMatchingDevice, bundleOf(
                "key_device_data" to device,
                "key_device_update_state_data" to false
            )
        )
    }

    private fun navigateToSearch(view: View) {
        findNavController().navigate(R.id.actionSearchDevice)
    }
}
