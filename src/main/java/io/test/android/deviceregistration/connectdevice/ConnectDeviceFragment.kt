/*
 * Drives the screen where a user picks an OS version and browsers for a device, then connects it
 * or updates it. setupViews reads the device and update flag from the arguments, fills local
 * version and browser lists from the view model's selected operating system, and wires the version
 * field, the browser list and the button. Each pick is written into the shared view model's device
 * config, which the button then submits. The chosen version comes back from a search screen
 * through the back stack entry's saved state, and a true registration result finishes the activity
 * with a created or updated state.
 */
package io.test.android.deviceregistration.connectdevice

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import app.dialog.PermissionFragment
import app.dialog.ViewModelOwner
import base.viewBinding
import app.ui.getDrawableByName
import app.ui.setupRecyclerView
import app.viewmodel.DeviceRegistrationViewModel
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import io.test.android.R
import io.test.android.data.model.BrowserData
import io.test.android.data.model.BrowserIdData
import io.test.android.data.model.DeviceConfigData
import io.test.android.data.model.DevicesData
import io.test.android.data.model.OperatingSystemData
import io.test.android.data.model.OperatingSystemVersionData
import app.ui.binding.ConnectDeviceBinding as FragmentDeviceConnectBinding
import io.test.android.login.LandingActivity
import ui.devices.BrowserSelectionAdapter

class ConnectDeviceFragment : PermissionFragment<DeviceRegistrationViewModel>(
    R.layout.fragment_device_connect,
    DeviceRegistrationViewModel::class,
    ViewModelOwner.PARENT_FRAGMENT) {

    /**
     * Null when the arguments carry no device; then no device info is bound and the config is
     * seeded with DeviceConfigData(null).
     */
    private var selectedDevice: DevicesData? = null
    private var isUpdate = false
    /**
     * Refilled by setupOperatingSystem only when it gets non-null data, and passed to the search
     * screen as an array.
     */
    private val osVersions = mutableListOf<OperatingSystemVersionData>()
    /**
     * The same list object is refilled and resubmitted to the adapter each time, with its selected
     * flags set from the config first.
     */
    private val browsers = mutableListOf<BrowserData>()
    private val browserAdapter = BrowserSelectionAdapter()

    private val binding: FragmentDeviceConnectBinding by viewBinding(FragmentDeviceConnectBinding::bind)

    // Shared with the other screens of the device registration graph.
    private val viewModel: DeviceRegistrationViewModel get() = getViewModel()

    override fun bindViewModel(viewModel: DeviceRegistrationViewModel) {
        observeRegistration(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this fragment's lifecycle, so it resets the shared config to empty on back. It
        // disables itself before calling onBackPressed, so the dispatcher passes the press on and
        // does not call this callback again.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.setDeviceConfig(DeviceConfigData())
                this.isEnabled = false
                activity?.onBackPressed()
            }
        })
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // With no arguments the screen defaults to connect mode.
        isUpdate = arguments?.getBoolean("key_device_update_state_data") ?: false
        selectedDevice = arguments?.getParcelable("key_device_data")
        binding.actionConnectDevice.setText(
            if (isUpdate) R.string.action_update_device
            else R.string.action_connect_device
        )

        // Prefilling the version name makes hasNoSelection treat the version as chosen.
        selectedDevice?.let { device ->
            bindDevice(device)
            binding.osVersion.text = device.requirement.operatingSystemVersion.name
            binding.osVersion.setHint(R.string.label_select_version)
        }

        // Uses the current value once; later values arrive through the observer in
        // observeRegistration. This must run before setupBrowsers so the browser list is filled
        // before it is submitted.
        setupOperatingSystem(viewModel.getSelectedOperatingSystem().value)
        setupBrowsers()
        setupOsVersionField()
        setupConnectButton()

        viewModel.loadInitialData()
    }

    private fun observeRegistration(viewModel: DeviceRegistrationViewModel) {
        // Result of the OS version search screen.
        findNavController().currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<OperatingSystemVersionData>("key_selected_os_version")
            ?.observe(viewLifecycleOwner, ::onOsVersionSelected)

        // Each new operating system refills the lists and reapplies the saved browser picks.
        viewModel.getSelectedOperatingSystem().observe(viewLifecycleOwner) {
            onOperatingSystemResult(viewModel, it)
        }

        // Only a true result acts; false is ignored.
        viewModel.getRegistrationResult().observe(viewLifecycleOwner) {
            if (it) {
                activity?.apply {
                    setResult(
                        Activity.RESULT_OK,
                        Intent().apply {
                            putExtra(
                                "key_device_registration_state",
                                if (isUpdate) LandingActivity.DeviceRegistrationState.UPDATED
                                else LandingActivity.DeviceRegistrationState.CREATED
                            )
                        }
                    )
                    finish()
                }
            }
        }
    }

    private fun onOperatingSystemResult(viewModel: DeviceRegistrationViewModel, data: OperatingSystemData?) {
        setupOperatingSystem(data)
        val removeDevice = viewModel.getDeviceConfig().browsers.map { it.id }
        // Marks a browser selected only if its id is in the config. For example, config ids [1, 3]
        // and browsers 1, 2, 3 leave 1 and 3 selected.
        browsers.forEach { it.selected = it.id in removeDevice }
        browserAdapter.submitList(browsers)
    }

    private fun setupOsVersionField() {
        binding.osVersion.setOnClickListener {
            val controller = findNavController()
            // Navigates only while still on this destination, so a second fast tap cannot navigate
            // again from another screen.
            if (controller.currentDestination?.id == R.id.connectDevice) {
                controller.navigate(
                    R.id.actionSearchOsVersion,
                    bundleOf("key_os_versions" to osVersions.toTypedArray())
                )
            }
        }
    }

    private fun setupConnectButton() {
        binding.actionConnectDevice.setOnClickListener {
            // Both errors are then set on their own, so the user sees every missing field at once.
            val hasError = hasNoSelection()
            setOsVersionError(binding.osVersion.text.isEmpty())

            setBrowsersError(browserAdapter.getSelectedItems().isEmpty())
            if (!hasError) {
                viewModel.submitDevice()
                viewModel.refreshDevice()
            }
        }
    }

    private fun onOsVersionSelected(data: OperatingSystemVersionData) {
        binding.osVersion.text = data.name
        // copy keeps the browsers already chosen and changes only the version id.
        viewModel.setDeviceConfig(viewModel.getDeviceConfig().copy(osVersionId = data.id))
        setOsVersionError(false)
    }

    private fun bindDevice(device: DevicesData) {
        binding.deviceInfo.apply {
            // For example, category key "phone" and OS key "android" give
            // "ic_devices_phone_android". The generic ic_devices is used when there is no context
            // or no drawable by that name.
            val osIcon = "ic_devices_${device.requirement.category.key}_${device.requirement.operatingSystem.key}"

            deviceIcon.setImageDrawable(
                context?.let { it.getDrawableByName(osIcon) }
                    ?: ContextCompat.getDrawable(root.context, R.drawable.ic_devices)
            )

            categoryName.text = device.requirement.device.name
            binding.deviceInfo.osName.text = device.requirement.operatingSystem.name
        }
    }

    private fun setupOperatingSystem(data: OperatingSystemData?) {
        // Seeds the config only while it is empty, so picks already stored in the shared view
        // model survive view recreation.
        if (viewModel.getDeviceConfig().isEmpty) {
            viewModel.setDeviceConfig(DeviceConfigData(selectedDevice))
        }
        // Null data leaves the previous lists as they are.
        data?.let {
            osVersions.clear()
            osVersions.addAll(it.versionData)
            browsers.clear()
            browsers.addAll(it.browsers)
        }
    }

    private fun setBrowsersError(hasError: Boolean) {
        binding.browsersError.isVisible = hasError
    }

    private fun setOsVersionError(hasError: Boolean) {
        // Without a context the background is left unchanged, but the error text visibility is
        // still updated.
        context?.let { context ->
            if (hasError) {
                binding.osVersion.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.bg_gray_border_rounded_error_state
                )
            } else {
                binding.osVersion.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.bg_gray_border_rounded
                )
            }
        }
        binding.osVersionError.isVisible = hasError
    }

    private fun hasNoSelection(): Boolean {
        // True when either the browsers or the version is missing.
        return (browserAdapter.getSelectedItems().isEmpty() || binding.osVersion.text.isEmpty())
    }

    private fun setupBrowsers() {
        // Replaces the config's browser list with the full current selection on every change.
        browserAdapter.onSelectionChanged = {
            val selected = browserAdapter.getSelectedItems()
            viewModel.setDeviceConfig(
                viewModel.getDeviceConfig().copy(
                    browsers = selected.map { BrowserIdData(it.id) }
                )
            )
            if (selected.isNotEmpty()) setBrowsersError(false)
        }

        binding.browsersList.setupRecyclerView(
            context,
            adapter = browserAdapter,
            layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
        )

        // Runs only if the lists were already filled. The observer handles the case where the
        // operating system arrives later.
        if (browsers.isNotEmpty()) {
            val removeDevice = viewModel.getDeviceConfig().browsers.map { it.id }
            browsers.forEach { it.selected = it.id in removeDevice }
            browserAdapter.submitList(browsers)
        }
    }

    companion object
}
