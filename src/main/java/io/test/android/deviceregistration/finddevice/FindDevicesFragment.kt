/*
 * Device search screen: typed text goes through a debounced watcher to the view model's search,
 * and the observed devices LiveData drives showDevices, which shows one of three states. The
 * states are a result list, a type-to-search prompt, or a no-match message with a support link.
 * setupViews fills the static texts, wires the list and the search bar, then runs an initial
 * search. Tapping a device navigates onward with that device in the arguments.
 */
package io.test.android.deviceregistration.finddevice

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import app.chat.DevicesAdapter
import app.dialog.PermissionFragment
import base.viewBinding
import app.deviceregistration.FindDevicesViewModel
import app.support.ErrorDialogs
import app.support.KeyboardHelper
import app.ui.binding.DeviceSearchBinding
import app.ui.hideKeyboard
import app.ui.setupRecyclerView
import io.test.android.R
import io.test.android.addDebouncedTextWatcher
import io.test.android.data.model.DevicesData

class FindDevicesFragment : PermissionFragment<FindDevicesViewModel>(
    R.layout.fragment_search_device_layout,
    FindDevicesViewModel::class
) {

    /**
     * Created with the fragment, not the view, so the same adapter is handed to each new
     * RecyclerView that setupDevicesList wires.
     */
    private val adapter = DevicesAdapter()

    private val binding: DeviceSearchBinding by viewBinding(DeviceSearchBinding::bind)

    override fun setupViews(savedInstanceState: Bundle?) {
        binding.typeToSearchContainer.title.text = getString(R.string.label_type_to_search)
        binding.typeToSearchContainer.description.text = getString(R.string.description_type_to_search)
        binding.searchContainer.searchEditText.setHint(R.string.hint_search_devices)

        binding.noSuggestedDevices.title.text = getString(R.string.label_no_device_found)
        binding.noSuggestedDevices.description.text = getString(R.string.description_no_device_found)

        setupDevicesList()
        setupSearchView()
        // Searches with an empty string before any typing, so the devices observer gets a first
        // result and the screen settles into a state.
        searchDevices()
    }

    private fun searchDevices(searchText: String = "") {
        getViewModel().search(searchText)
    }

    private fun setupSearchView() {
        val searchBar = binding.searchContainer

        searchBar.clearButton.setOnClickListener {
            searchBar.searchEditText.text?.clear()
            KeyboardHelper.hideKeyboard(requireActivity())
        }

        // This watcher only toggles the clear button; the search itself is sent by the debounced
        // watcher below, and both react to every edit, including the clear from the clear button.
        searchBar.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) {
                    searchBar.clearButton.visibility = View.VISIBLE
                } else {
                    searchBar.clearButton.isVisible = false
                }
            }
        })

        searchBar.searchEditText.addDebouncedTextWatcher { newText ->
            searchDevices(newText)
        }

        // Returning true consumes every editor action, not only IME_ACTION_SEARCH, which just
        // hides the keyboard and starts no extra search.
        searchBar.searchEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardHelper.hideKeyboard(requireActivity())
            }
            true
        }
    }

    private fun setupDevicesList() {
        val rvList = binding.devicesList
        rvList.setupRecyclerView(context, adapter)

        // The chosen device goes under "key_device_data", and "key_device_update_state_data" is
        // always false from this screen.
        adapter.setOnItemClick { devicesData ->
            binding.devicesList.hideKeyboard()

            findNavController().navigate(
                R.id.actionSelectDeviceFromSearch,
                bundleOf(
                    "key_device_data" to devicesData,
                    "key_device_update_state_data" to false
                )
            )
        }
    }

    override fun bindViewModel(viewModel: FindDevicesViewModel) {
        viewModel.devices.observe(viewLifecycleOwner) { devices -> showDevices(devices) }
    }

    /**
     * With ["A"] the list shows; with null or empty and an empty field the type-to-search prompt
     * shows; with empty results and text "abc" the no-match view and support button show.
     */
    private fun showDevices(devices: List<DevicesData>?) {
        if (!devices.isNullOrEmpty()) {
            binding.devicesList.isVisible = true
            binding.contactSupportContainer.isVisible = false
            binding.typeToSearchContainer.root.isVisible = false
            binding.noSuggestedDevices.root.isVisible = false

            // Marks data as loaded on the adapter before the new list is submitted.
            adapter.setDataLoaded(true)
            adapter.submitList(devices)
        } else if (binding.searchContainer.searchEditText.text?.isEmpty() == true) {
            binding.devicesList.isVisible = false
            binding.contactSupportContainer.isVisible = false
            binding.typeToSearchContainer.root.isVisible = true
            binding.noSuggestedDevices.root.isVisible = false
        } else {
            binding.devicesList.isVisible = false
            binding.contactSupportContainer.isVisible = true
            binding.typeToSearchContainer.root.isVisible = false
            binding.noSuggestedDevices.root.isVisible = true

            // The listener is set again on each empty result with text in the field, replacing the
            // previous one; context?.let skips opening the link when the fragment has no context.
            binding.contactSupportButton.setOnClickListener {
                context?.let {
                    ErrorDialogs.openLink(it, getString(R.string.go_to_web_link))
                }
            }
        }
    }
}
