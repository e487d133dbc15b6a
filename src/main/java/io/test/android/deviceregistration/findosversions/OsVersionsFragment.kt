/*
 * OS version picker: the versions passed in the arguments are listed, and each edit of the search
 * text asks the view model to filter that full list. The filtered result comes back through the
 * observed LiveData. A tap stores the chosen version in the previous back-stack entry's saved
 * state and navigates up.
 */
package io.test.android.deviceregistration.findosversions

import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import app.dialog.PermissionFragment
import base.viewBinding
import app.support.KeyboardHelper
import app.ui.binding.OsVersionsBinding
import app.ui.setupRecyclerView
import app.viewmodel.OsVersionsAdapter
import app.viewmodel.OsVersionsViewModel
import io.test.android.R
import io.test.android.data.model.OperatingSystemVersionData

@Suppress("DEPRECATION")
class OsVersionsFragment : PermissionFragment<OsVersionsViewModel>(
    R.layout.fragment_find_os_version,
    OsVersionsViewModel::class
) {

    /**
     * Set in setupViews; filterOsVersions reads it, so any filter before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var osVersions: List<OperatingSystemVersionData>
    private val adapter = OsVersionsAdapter()

    private val binding: OsVersionsBinding by viewBinding(OsVersionsBinding::bind)

    override fun setupViews(savedInstanceState: Bundle?) {
        // A missing argument becomes an empty array, and elements of any other Parcelable type are
        // dropped.
        osVersions = (arguments
            ?.getParcelableArray("key_os_versions")
            ?: emptyArray<Parcelable>())
            .filterIsInstance<OperatingSystemVersionData>()

        binding.searchContainer.searchEditText.setHint(R.string.hint_search_os_version)

        binding.osVersionsList.setupRecyclerView(
            context,
            adapter
        )
        // Shows the unfiltered list at once, before the observer delivers any filtered result.
        adapter.submitList(osVersions)
        setupSearchView()

        adapter.setOnItemClick { osVersion ->
            findNavController().apply {
                // If there is no previous entry, nothing is stored, but navigateUp still runs.
                previousBackStackEntry?.savedStateHandle?.set(
                    "key_selected_os_version",
                    osVersion
                )
                navigateUp()
            }
        }
    }

    private fun setupSearchView() {
        val searchBar = binding.searchContainer

        searchBar.clearButton.setOnClickListener {
            searchBar.searchEditText.text?.clear()
            // Clearing non-empty text also fires afterTextChanged, so the empty-string filter can
            // run twice here.
            filterOsVersions("")
            KeyboardHelper.hideKeyboard(requireActivity())
        }

        searchBar.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // Filtering is not debounced here, so every keystroke filters the full list again.
                searchBar.clearButton.isVisible = editable.toString().isNotEmpty()
                filterOsVersions(editable.toString())
            }
        })

        searchBar.searchEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardHelper.hideKeyboard(requireActivity())
            }
            true
        }
    }

    private fun filterOsVersions(searchText: String) {
        getViewModel().filter(searchText, osVersions)
    }

    override fun bindViewModel(viewModel: OsVersionsViewModel) {
        // The !! throws if the LiveData ever emits null.
        viewModel.osVersions.observe(
            viewLifecycleOwner
        ) { filteredList -> adapter.submitList(filteredList!!) }
    }

    companion object
}
