/*
 * Shows a paged, searchable and filterable list of bugs for one test cycle, whose id comes from
 * the fragment arguments. setupViews wires up the list, the search box and pull-to-refresh, and
 * asks the view model for filter options. observeViewModel then keeps the languages, the bug
 * count, the filter options and the filter chips in step with the view model. Pages from the view
 * model go into the adapter, and load-state callbacks switch between the list and two empty-state
 * layouts. A listener resolved in onAttach receives visibility, count and language updates, and
 * removing a chip sends a rebuilt filter back to the view model.
 */
package io.test.android.testcycles.fragment

import app.chat.BugAdapter
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.PermissionFragment
import base.viewBinding
import app.ui.createChip
import com.google.android.material.chip.Chip
import io.test.android.R
import io.test.android.addDebouncedTextWatcher
import io.test.android.data.model.BugListFilter
import io.test.android.data.model.FensaTraAvailable
import io.test.android.data.model.BugsOrder
import io.test.android.data.model.BugsOwner
import io.test.android.data.model.FilterData
import io.test.android.data.model.LanguageData
import io.test.android.data.model.OptionData
import app.ui.binding.BugsListBinding3 as BugsFragmentBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import io.test.android.testcycles.BugReportActivity
import app.support.KeyboardHelper
import loadstate.BugAdapterCallback
import app.bug.detail.BugListViewModel

class BugListFragment : PermissionFragment<BugListViewModel>(R.layout.bugs_fragment, BugListViewModel::class) {

    private val binding by viewBinding(BugsFragmentBinding::bind)
    private val viewModel: BugListViewModel get() = getViewModel()
    // the binding's names of the list and the filter chips
    private val BugsFragmentBinding.bugsRv get() = bugsRecycler
    private val BugsFragmentBinding.filters get() = filtersChipGroup
    /**
     * Holds the last non-null filter options from the view model and is passed to the filter
     * dialog. It stays an empty FilterData until options arrive.
     */
    private var filterData: FilterData = FilterData()
    /**
     * Filled from testCycleInfo. setLanguage falls back to the first entry flagged as selected.
     */
    private var languages: List<LanguageData> = emptyList()
    /**
     * Stays empty when the fragment was created without the test cycle argument.
     */
    private var testCycleId = ""
    /**
     * Assigned in setupRecyclerView. observePagingData, observeLoadState and hasBugs read it, so
     * calling any of them before setupViews throws UninitializedPropertyAccessException.
     */
    private lateinit var bugListAdapter: BugAdapter

    private var listener: BugListFragmentListener? = null
    private var bugCount = 0

    /**
     * Callbacks the host uses to mirror this list's state: whether bugs are shown, the total
     * count, whether chips exist, and the available languages.
     */
    interface BugListFragmentListener {
        fun setBugsShown(shown: Boolean)
        fun setBugCount(count: Int)
        fun setFiltersVisible(isVisible: Boolean)
        fun setLanguages(languages: List<LanguageData>)
    }

    /**
     * Attaching to a host that does not implement the listener fails at once with
     * IllegalStateException, not later on first use.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The listener is the parent fragment if it implements it, otherwise the hosting context
        listener = parentFragment as? BugListFragmentListener
            ?: context as? BugListFragmentListener
                    ?: throw IllegalStateException("Parent Fragment: $parentFragment or Activity: $activity must implement BugListFragmentListener")
    }

    /**
     * Reloads the bugs every time the fragment starts, using the currently selected language.
     */
    override fun onStart() {
        super.onStart()
        setLanguage()
    }

    /**
     * The order matters here. The adapter must exist before the paging and load-state observers
     * attach to it.
     */
    override fun setupViews(bundle: Bundle?) {
        testCycleId = arguments?.getString(KEY_TEST_CYCLE_ID) ?: ""

        setupRecyclerView()
        setupSearch()

        viewModel.loadFilterOptions(testCycleId)
        observePagingData()
        observeLoadState()
        setupRefresh()

        viewModel.trackScreen("screen_bug_list")
    }

    /**
     * A blank or null argument falls back to the selected language. For example, setLanguage("  ")
     * uses the code of the first selected LanguageData, or null if none is selected.
     */
    fun setLanguage(language: String? = null) {
        viewModel.refreshBugs(
            testCycleId = testCycleId,
            language = language?.takeIf { it.isNotBlank() }
                ?: languages.firstOrNull { it.selected }?.code
        )
    }

    override fun observeViewModel(viewModel: BugListViewModel) {
        // Re-applies the selection the view model already holds, once for each new view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.applyFilters(viewModel.selectedFilters.value)
        }
        // The pair carries the languages first and the total bug count second. Both are forwarded
        // to the listener.
        viewModel.testCycleInfo.observe(viewLifecycleOwner) {
            languages = it.first
            listener?.setLanguages(languages)
            bugCount = it.second
            listener?.setBugCount(bugCount)
        }
        viewModel.filterOptions.observe(viewLifecycleOwner) { it?.let { options -> filterData = options } }
        observeFilters()
    }

    private fun observeFilters() {
        // A null selection means the filters were reset. The chips are removed and the bugs are
        // reloaded. Because the chips were just cleared, the listener is told there are no
        // filters.
        viewModel.selectedFilters.observe(viewLifecycleOwner) {
            if (it != null) {
                renderFilters(it)
            } else {
                clearChips()
                listener?.setFiltersVisible(binding.filters.childCount != 0)
                setLanguage()
            }
        }
    }

    private fun observePagingData() {
        // the ViewModel's pages go to the list (nothing handed them on)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.filterNotNull().collectLatest { bugListAdapter.submitData(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Each page update ends the pull-to-refresh spinner started by setupRefresh.
            bugListAdapter.onPagesUpdatedFlow.collect {
                binding.swipeRefresh.isRefreshing = false
            }
        }
    }

    private fun observeLoadState() {
        // The empty state applies only when the refresh has finished, no more pages remain, and
        // the adapter holds nothing. The search text or any chip counts as active filtering and
        // selects the "no results after search" layout. In every other case, once loading stops,
        // the list and search bar are restored.
        bugListAdapter.addLoadStateListener { state ->
            if (state.source.refresh is LoadState.NotLoading && state.append.endOfPaginationReached) {
                if (bugListAdapter.itemCount < 1) {
                    updateEmptyState(
                        binding.filters.childCount != 0 || !binding.searchContainerBinding.searchEditText.text.isNullOrBlank()
                    )
                    return@addLoadStateListener
                }
            }
            if (state.source.refresh !is LoadState.Loading) {
                binding.bugsRv.visibility = View.VISIBLE
                binding.searchContainerBinding.root.visibility = View.VISIBLE
                binding.noBugsAfterSearchBinding.root.visibility = View.GONE
                binding.noBugsBinding.root.visibility = View.GONE
                listener?.setBugsShown(true)
            }
        }
    }

    /**
     * With filters active, the search bar stays visible so the user can change the query. Without
     * filters, the search bar is hidden and the host is told no bugs are shown.
     */
    private fun updateEmptyState(hasFilters: Boolean) {
        binding.apply {
            if (hasFilters) {
                noBugsAfterSearchBinding.root.visibility = View.VISIBLE
                noBugsBinding.root.visibility = View.GONE
            } else {
                noBugsBinding.root.visibility = View.VISIBLE
                noBugsAfterSearchBinding.root.visibility = View.GONE
                searchContainerBinding.root.visibility = View.GONE
                listener?.setBugsShown(false)
            }
            bugsRv.visibility = View.GONE
        }
    }

    private fun clearChips() {
        binding.filters.removeAllViews()
    }

    /**
     * Rebuilds the chips from scratch so none are duplicated. The container is hidden when no
     * option differs from its default.
     */
    private fun renderFilters(filters: BugListFilter) {
        clearChips()
        binding.filters.visibility = if (collectActiveFilters(filters).isEmpty()) View.GONE else View.VISIBLE

        collectActiveFilters(filters).forEach { option ->
            val chip = createChip(requireContext(), option.name, option.key)
            binding.filters.addView(chip)
            bindChipCloseListener(chip, filters)
        }
        listener?.setFiltersVisible(binding.filters.childCount != 0)
    }

    /**
     * The listener keeps the filters it was rendered with. The removed key is read from the chip's
     * tag, and the rebuilt filter is submitted, which triggers a fresh render through
     * selectedFilters.
     */
    private fun bindChipCloseListener(chip: Chip, filters: BugListFilter) {
        chip.setOnCloseIconClickListener {
            clearChips()
            val updated = removeFilterValue(filters = filters, key = chip.tag.toString())
            removeChipSelection(chip.tag.toString())
            listener?.setFiltersVisible(binding.filters.childCount != 0)
            submitFilter(updated)
        }
    }

    /**
     * Works on a copy. List entries with the key are dropped, and single-choice fields with that
     * key are reset to their defaults. For example, removing the owner chip sets owner back to the
     * all-bugs option.
     */
    private fun removeFilterValue(filters: BugListFilter, key: String): BugListFilter {
        val updated = filters.copy()
        updated.features.removeIf { it.key == key }
        updated.types.removeIf { it.key == key }
        updated.order = updated.order.takeIf {
            it.key != key
        } ?: createNewestOrderOption()
        updated.owner = updated.owner.takeIf { it.key != key } ?:
        createAllOwnersOption()
        updated.availableForReproduction = updated.availableForReproduction.takeIf {
            it.key != key
        } ?: createAllReportsOption()

        return updated
    }

    private fun removeChipSelection(key: String) {
        viewModel.selectedFilters.value?.features?.removeIf { it.key == key }
        viewModel.selectedFilters.value?.types?.removeIf { it.key == key }
        viewModel.selectedFilters.value?.owner?.takeIf {
            it.key == key
        }?.let { OptionData(BugsOwner.ALL.value, getString(R.string.all_bugs)) }
        viewModel.selectedFilters.value?.order?.takeIf {
            it.key == key
        }?.let { OptionData(BugsOrder.NEWEST.value, getString(R.string.newest_reports)) }
        viewModel.selectedFilters.value?.availableForReproduction?.takeIf {
            it.key == key
        }?.let { OptionData(FensaTraAvailable.ALL_REPORTS.value.toString(), getString(R.string.label_all_reports)) }
    }

    /**
     * Options left at their default are not turned into chips. The order is: sort, owner,
     * availability, then features and types. A null filter gives an empty list.
     */
    private fun collectActiveFilters(filters: BugListFilter?): List<OptionData> {
        return buildList {
            filters?.order?.takeIf { it.key != BugsOrder.NEWEST.value }?.let(::add)
            filters?.owner?.takeIf { it.key != BugsOwner.ALL.value }?.let(::add)
            // The availability key is parsed with toBoolean, so only "true" in any letter case
            // counts as true. Any other text counts as false before the comparison with the
            // all-reports value.
            filters?.availableForReproduction?.takeIf { it.key.toBoolean() != FensaTraAvailable.ALL_REPORTS.value }?.let(::add)
            filters?.features?.let(::addAll)
            filters?.types?.let(::addAll)
        }
    }

    private fun setupSearch() {
        binding.searchContainerBinding.apply {
            // Clearing the text also fires the debounced watcher, so the search is reset as well.
            clearButton.setOnClickListener {
                searchEditText.text?.clear()
                KeyboardHelper.hideKeyboard(requireActivity())
            }

            searchEditText.doAfterTextChanged { text -> clearButton.isVisible = !text.isNullOrEmpty() }
            searchEditText.addDebouncedTextWatcher { currentString -> searchBugs(currentString) }
            // The query is already sent by the debounced watcher, so the search key only hides the
            // keyboard.
            searchEditText.setOnEditorActionListener { textView, actionId, keyEvent ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    KeyboardHelper.hideKeyboard(requireActivity())

                }
                true
            }
        }
    }

    private fun searchBugs(query: String) {
        viewModel.setSearchText(query)
    }

    private fun setupRecyclerView() {
        // Tapping a bug opens its report screen for this test cycle.
        bugListAdapter = BugAdapter { bug ->
            val launchIntent = BugReportActivity.createBugIdIntent(requireContext(), testCycleId, bug.id)
            startActivity(launchIntent)
        }
        // The header and the footer each get their own BugAdapterCallback built on the same
        // adapter.
        val combinedAdapter = bugListAdapter.withLoadStateHeaderAndFooter(
            BugAdapterCallback(bugListAdapter),
            BugAdapterCallback(bugListAdapter)
        )
        binding.bugsRv.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = combinedAdapter
            addOnScrollListener(createScrollListener())
        }
    }

    private fun setupRefresh() {
        // A pull reloads with the selected language. The spinner stops when the adapter reports
        // updated pages.
        binding.swipeRefresh.setOnRefreshListener {
            setLanguage()
        }
    }

    /**
     * Checks only the items loaded so far, not the total count on the server.
     */
    fun hasBugs(): Boolean = !bugListAdapter.snapshot().isEmpty()

    fun hasFilterChips(): Boolean = binding.filters.childCount != 0

    /**
     * Does nothing while detached from an activity. Until options load, the dialog receives an
     * empty FilterData.
     */
    fun showFilterDialog() {
        activity?.let {
            val filt = FiltersFragment.newInstance(filterData)
            filt.show(parentFragmentManager, "")
        }
    }

    /**
     * The default single-choice values that removeFilterValue restores when their chip is closed.
     */
    private fun createAllOwnersOption(): OptionData =
        OptionData(BugsOwner.ALL.value, getString(R.string.all_bugs))

    private fun createNewestOrderOption(): OptionData =
        OptionData(BugsOrder.NEWEST.value, getString(R.string.newest_reports))

    private fun createAllReportsOption(): OptionData =
        OptionData(FensaTraAvailable.ALL_REPORTS.value.toString(), getString(R.string.label_all_reports))

    private fun createScrollListener(): RecyclerView.OnScrollListener {
        return object : RecyclerView.OnScrollListener() {
            /**
             * The decision rests on the last dy recorded by onScrolled. For example, a fling
             * upward with dy = -12 shows the search bar and chips, while dy = 30 hides both.
             */
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // While settling, show the search bar and chips only after scrolling up
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    binding.searchContainerBinding.root.visibility = if (BugListFragment.Companion.scrollOffset <= 0) View.VISIBLE else View.GONE
                    binding.filters.visibility = if (BugListFragment.Companion.scrollOffset > 0) View.GONE else View.VISIBLE
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                BugListFragment.Companion.scrollOffset = dy
            }
        }
    }

    private fun submitFilter(filter: BugListFilter) {
        viewModel.applyFilters(filter)
    }

    companion object {

        /**
         * Kept in the companion, so every instance of this fragment shares it. It holds only the
         * most recent vertical scroll delta.
         */
        private var scrollOffset = 0
        private const val KEY_TEST_CYCLE_ID = "KEY_TEST_CYCLE_ID"

        /**
         * The test cycle id goes into the arguments, where setupViews reads it back.
         */
        fun newInstance(testCycleId: String) = BugListFragment().apply {
            arguments = bundleOf(
                KEY_TEST_CYCLE_ID to testCycleId
            )
        }
    }
}
