/*
 * Shows a searchable list of bugs for one feature and test cycle, lets the user pick one, and
 * hands the pick back to the host activity. setupViews wires the recycler, search box, submit and
 * link buttons, then asks the view model for bugs. bindViewModel observes the view model's bug
 * list, and updateBugs switches between the list and the empty-state groups. The adapter holds the
 * current selection across reloads: updateBugs marks the matching item again and shows the link
 * button only while that bug is still among the results. Each search text change reloads through
 * the view model with the text as a filter.
 */
package testing.ui

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bug.detail.BugsListViewModel
import app.chat.BugsAdapter
import app.dialog.PermissionFragment
import app.dialog.ViewModelOwner
import base.viewBinding
import io.test.android.R
import io.test.android.addDebouncedTextWatcher
import io.test.android.data.model.BugData
import io.test.android.data.model.SelectableBugData
import app.ui.binding.BugsListBinding4 as LinkBugsFragmentBinding
import io.test.android.testcycles.UserStoryTestingDetailsActivity
import app.ui.binding.SearchBarBinding
import app.ui.hideKeyboard

// The layout's views under the names the page uses
private val LinkBugsFragmentBinding.bugsRc get() = bugsRv
private val SearchBarBinding.clearSearch get() = clearButton

class LinkBugsFragment : PermissionFragment<BugsListViewModel>(
    R.layout.link_bugs_fragment, BugsListViewModel::class, ViewModelOwner.SELF
) {

    private val binding by viewBinding(LinkBugsFragmentBinding::bind)

    private val viewModel: BugsListViewModel get() = getViewModel()

    private val bugsAdapter = BugsAdapter()

    /**
     * Read from the arguments on every access, and falls back to an empty string when the bundle
     * or the key is absent.
     */
    private val featureId
        get() = arguments?.getString(KEY_FEATURE_ID).orEmpty()

    private val testCycleId
        get() = arguments?.getString(KEY_TEST_CYCLE_ID).orEmpty()

    private fun observeBugs() {
        // Any selection reveals the link button; the chosen bug itself stays in the adapter and is
        // read back when the button is clicked.
        bugsAdapter.setOnBugSelected { showLinkButton(it) }
    }

    private fun showLinkButton(data: BugData) {
        binding.linkBugButton.isVisible = true
    }

    private fun setupRecycler() {
        binding.bugsRc.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.bugsRc.adapter = bugsAdapter
    }

    private fun setupLinkButton() {
        binding.linkBugButton.setOnClickListener { onLinkButtonClick(it) }
    }

    private fun onLinkButtonClick(view: View) {
        // Does nothing when the adapter has no selected bug.
        bugsAdapter.selectedBug?.let {
            // back to the execution page first: it shows the linked bug on its view
            val hostActivity = activity
            hostActivity?.onBackPressed()
            (hostActivity as? UserStoryTestingDetailsActivity)?.onBugSubmitted(it.bugData)
        }
    }

    private fun setupSearch() {
        val linkBugsBinding = binding
        val searchEditText = linkBugsBinding.searchContainer.searchEditText
        // Each debounced change runs the view model query again with the current text as the
        // filter.
        searchEditText.addDebouncedTextWatcher { onSearchTextChanged(linkBugsBinding, it) }
        searchEditText.setOnEditorActionListener { v, actionId, event ->
            onSearchEditorAction(
                v, actionId, event
            )
        }
        linkBugsBinding.searchContainer.clearSearch.setOnClickListener { onClearSearchClick(linkBugsBinding, it) }
    }

    private fun onSearchTextChanged(linkBugsBinding: LinkBugsFragmentBinding, text: String) {
        // The clear button is visible only while there is text to clear.
        linkBugsBinding.searchContainer.clearSearch.isVisible = text.isNotEmpty()
        viewModel.loadBugs(listOf(featureId), testCycleId, text)
    }

    /**
     * Every editor action is reported as handled by returning true, but only the search action
     * hides the keyboard.
     */
    private fun onSearchEditorAction(
        v: TextView?, actionId: Int, event: KeyEvent?
    ): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            v?.hideKeyboard()
        }
        return true
    }

    private fun onClearSearchClick(linkBugsBinding: LinkBugsFragmentBinding, view: View) {
        linkBugsBinding.searchContainer.searchEditText.text?.clear()
    }

    private fun setupSubmitNewBug() {
        binding.submitBugButton.setOnClickListener { onSubmitNewBugClick(it) }
    }

    private fun onSubmitNewBugClick(view: View) {
        (activity as? UserStoryTestingDetailsActivity)?.openBriveVik()
    }

    override fun bindViewModel(viewModel: BugsListViewModel) {
        // A null value is passed on as null and handled in updateBugs like an empty list;
        // otherwise the list is copied with toList first.
        viewModel.bugs.observe(viewLifecycleOwner) { updateBugs(it?.toList()) }
    }

    private fun updateBugs(list: List<BugData>?) {
        val linkBugsBinding = binding
        if (!list.isNullOrEmpty()) {
            // Items are wrapped again on every update, and only the one whose bugId matches the
            // adapter's current selection is marked selected before being submitted.
            val items = list.map { SelectableBugData(it) }
            linkBugsBinding.bugsRc.isVisible = true
            linkBugsBinding.noBugsGroup.isVisible = false
            linkBugsBinding.submitNewBugTextGroup.isVisible = true
            // Example: if bug A was selected and a new search returns A, A is marked selected
            // again and the link button stays; if the search drops A, data is null and the button
            // is hidden.
            val selectedId = bugsAdapter.selectedBug?.bugId
            val data = items.find { it.bugId == selectedId }
            data?.selected = true
            bugsAdapter.submitBugs(items)
            linkBugsBinding.linkBugButton.isVisible = data != null
        } else {
            // A null or empty result clears the adapter and hides the link button along with the
            // list.
            bugsAdapter.submitBugs(emptyList())
            linkBugsBinding.linkBugButton.isVisible = false
            linkBugsBinding.bugsRc.isVisible = false
            linkBugsBinding.noBugsGroup.isVisible = true
            linkBugsBinding.submitNewBugTextGroup.isVisible = false

        }
    }

    /**
     * Loads with no search filter, and is public so the list can be refreshed from outside the
     * fragment.
     */
    fun loadBugs() {
        viewModel.loadBugs(listOf(featureId), testCycleId)
    }

    /**
     * The recycler, listeners and host state are set up before the first load is requested.
     */
    override fun setupViews(bundle: Bundle?) {
        setupRecycler()
        setupSearch()
        setupSubmitNewBug()
        observeBugs()
        setupLinkButton()
        (activity as? UserStoryTestingDetailsActivity)?.showLinkBugState()

        loadBugs()
    }

    companion object {
        private const val KEY_FEATURE_ID = "key_feature_id"
        private const val KEY_TEST_CYCLE_ID = "key_test_cycle_id"

        /**
         * Both ids go into the arguments bundle and are read back through the featureId and
         * testCycleId getters, not held in fields.
         */
        fun newInstance(featureId: String, testCycleId: String) =
            LinkBugsFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_FEATURE_ID, featureId)
                    putString(KEY_TEST_CYCLE_ID, testCycleId)
                }
            }
    }
}
