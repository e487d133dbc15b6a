/*
 * Shows a searchable list of a tester's past activities with optional time filters, and sends taps
 * on list items to the matching detail screens. setupViews reads the page title, activity id and
 * time filters from the arguments. It then wires the search box, the horizontal filter row, the
 * activity list and pull-to-refresh, and starts the first load. The view model sends back the
 * loading state, the item count and the activities through LiveData. These drive the refresh
 * spinner, the host's title through TitleListener, and the empty state. Any result delivered back
 * to this fragment reloads the list for the same activity id.
 */
package io.test.android.login.ui.dashboard.history.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.viewBinding
import app.dialog.PermissionFragment
import app.dialog.ViewModelOwner
import app.ui.binding.ActivityHistoryBinding as FragmentTesterActivityListBinding
import app.ui.binding.EmptyStateActionBinding
import io.test.android.R
import io.test.android.addDebouncedTextWatcher
import io.test.android.api.response.TesterActivityInfoType
import io.test.android.data.model.ActivityBugData
import io.test.android.data.model.ActivityBugDisputeData
import io.test.android.data.model.ActivityBugFixConfirmationData
import io.test.android.data.model.ActivityBugReportConfirmationData
import io.test.android.data.model.ActivityFensaTraData
import io.test.android.data.model.ActivityCustomSingleTaskData
import io.test.android.data.model.ActivitySessionReportData
import io.test.android.data.model.ActivityTestCaseData
import io.test.android.data.model.ActivityTestData
import io.test.android.data.model.ActivityUserStoryData
import io.test.android.data.model.FeatureDetailsSubData
import io.test.android.data.model.SingleJobInvitationType
import io.test.android.data.model.SingleSelectionData
import io.test.android.data.model.TestCycleCategory
import io.test.android.data.model.TesterActivityItemDataType
import io.test.android.invitations.singleTask.CustomSingleTaskActivity
import io.test.android.invitations.test.TestInvitationDetailsActivity
import io.test.android.login.ui.dashboard.history.taskactivity.TaskActivityDetailsActivity
import io.test.android.testcycles.BugReportActivity
import io.test.android.testcycles.UserStoryTestingDetailsActivity
import selection.SingleSelectionAdapter
import app.support.KeyboardHelper
import viewmodel.ActivityListViewModel

/**
 * These private aliases let the empty-state setup refer to the title and message views as header
 * and message.
 */
private val EmptyStateActionBinding.header get() = emptyStateTitleTv
private val EmptyStateActionBinding.message get() = emptyStateMessageTv

/**
 * Acts as the listener for both adapters. Filter taps arrive in onItemSelected and activity taps
 * arrive in onActivityClick.
 */
class ActivityListFragment :
    PermissionFragment<ActivityListViewModel>(
        R.layout.fragment_tester_activity_list,
        ActivityListViewModel::class,
        ViewModelOwner.SELF
    ),
    SingleSelectionAdapter.Listener,
    ActivitiesAdapter.OnActivityClickListener {

    private val binding by viewBinding(FragmentTesterActivityListBinding::bind)
    private val selectionAdapter = SingleSelectionAdapter()
    /**
     * This is created in setupViews. The null-safe call in updateActivities drops any list that
     * arrives before that.
     */
    private var activitiesAdapter: ActivitiesAdapter? = null
    /**
     * This is non-null only while the fragment is attached to a host that implements
     * TitleListener. Otherwise title updates are skipped.
     */
    private var listener: TitleListener? = null
    private var pageTitle: String = ""
    /**
     * Filled from the arguments in setupViews and passed to every view model call. It falls back
     * to an empty string when the argument is missing.
     */
    private var activityId: String = ""

    private val viewModel: ActivityListViewModel get() = getViewModel()

    fun onViewModelReady(viewModel: ActivityListViewModel) {
        observeViewModel(viewModel)
    }

    /**
     * Observes the loading state, the title count and the activities of the [ActivityListViewModel].
     */
    override fun observeViewModel(viewModel: ActivityListViewModel) {
        // The base class registers its own observers first. These observers are tied to the view
        // lifecycle, so they stop when the fragment's view is destroyed.
        super.observeViewModel(viewModel)
        viewModel.loadingState.observe(viewLifecycleOwner, ::showLoading)
        viewModel.titleCount.observe(viewLifecycleOwner, ::updateTitleWithCount)
        viewModel.activities.observe(viewLifecycleOwner, ::updateActivities)
    }

    override fun onActivityClick(item: TesterActivityItemDataType) {
        // Test case items and session report items have no detail screen yet. They only show a
        // dialog, and its message depends on which of the two was tapped.
        val isTestCaseSession = item is ActivityTestCaseData
        val isFunctionalSession = item is ActivitySessionReportData
        if (isTestCaseSession || isFunctionalSession) {
            showContentDialog(
                titleRes = R.string.title_details_page_coming_soon,
                messageRes = if (isTestCaseSession) {
                    R.string.message_test_case_coming_soon
                } else {
                    R.string.message_session_reports_coming_soon
                }
            )
        } else {
            // Each other item type opens its own detail activity with a request code from 101 to
            // 107. onActivityResult ignores these codes, so they do not change what happens on
            // return.
            when (item) {
                is ActivityCustomSingleTaskData -> if (item.external) {
                    startActivityForResult(
                        CustomSingleTaskActivity.createIntent(
                            requireContext(),
                            item.taskId,
                            item.title
                        ), 107
                    )
                } else {
                    showContentDialog(
                        R.string.title_details_page_is_coming,
                        R.string.message_external_single_tasks_coming_soon,
                        R.string.action_ok
                    )
                }
                is ActivityBugData -> {
                    // Bug items pass their own id as the bug id. Dispute items further down pass
                    // item.bugId to the same launcher and request code.
                    startActivityForResult(
                        BugReportActivity.LAUNCHER.createBugIdIntent(requireContext(), item.testCycleId, item.id),
                        101
                    )
                }
                is ActivityTestData -> {
                    // Example: testCaseTest = true opens the invitation as TEST_CASE. false opens
                    // it as FUNCTIONAL.
                    val category = if (item.testCaseTest) {
                        TestCycleCategory.TEST_CASE
                    } else {
                        TestCycleCategory.FUNCTIONAL
                    }
                    startActivityForResult(
                        TestInvitationDetailsActivity.createIntent(
                            requireContext(),
                            item.testInvitationId,
                            item.testCycleId,
                            item.testTitle,
                            category
                        ),
                        102
                    )
                }
                is ActivityBugDisputeData -> {
                    startActivityForResult(
                        BugReportActivity.LAUNCHER.createBugIdIntent(requireContext(), item.testCycleId, item.bugId),
                        101
                    )
                }
                is ActivityBugReportConfirmationData -> {
                    // The three task types share TaskActivityDetailsActivity. They differ only in
                    // the SingleJobInvitationType and the request code.
                    startActivityForResult(
                        TaskActivityDetailsActivity.createIntent(
                            requireContext(),
                            item.id,
                            item.title,
                            SingleJobInvitationType.BUG_REPORT_CONFIRMATION
                        ),
                        103
                    )
                }
                is ActivityFensaTraData -> {
                    startActivityForResult(
                        TaskActivityDetailsActivity.createIntent(
                            requireContext(),
                            item.id,
                            item.title,
                            SingleJobInvitationType.BUG_REPRODUCTION_INVITATION
                        ),
                        104
                    )
                }
                is ActivityBugFixConfirmationData -> {
                    startActivityForResult(
                        TaskActivityDetailsActivity.createIntent(
                            requireContext(),
                            item.id,
                            item.title,
                            SingleJobInvitationType.BUGFIX_CONFIRMATION_INVITATION
                        ),
                        105
                    )
                }
                is ActivityUserStoryData -> {
                    // The details screen receives a FeatureDetailsSubData built only from the
                    // cycle id and title, plus the item id.
                    startActivityForResult(
                        UserStoryTestingDetailsActivity.createIntent(
                            requireContext(),
                            FeatureDetailsSubData(testCycleId = item.testCycleId, title = item.title),
                            item.id
                        ),
                        106
                    )
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    override fun onItemSelected(item: SingleSelectionData) {
        // A filter tap only forwards the activity id and the chosen filter. The view model decides
        // what to load, and the results come back through the observers.
        viewModel.selectFilter(activityId, item)
    }

    // Reload the list whenever a launched details screen returns.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The request code, result code and data are not checked, so any returning screen triggers
        // a full reload.
        viewModel.loadActivities(activityId)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves listener null when the host does not implement TitleListener.
        listener = context as? TitleListener
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the reference on detach means title counts that arrive later are ignored.
        listener = null
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // A missing filter list becomes empty. That hides the filter row below, and the first load
        // then runs without a filter.
        val timeFilters = arguments?.getParcelableArrayList<SingleSelectionData>("key_activity_time_filters")
            ?: ArrayList()

        // The title falls back to "Activities". Its lowercase form is inserted into the
        // empty-state header and the search hint.
        pageTitle = arguments?.getString("key_page_title") ?: "Activities"
        activityId = arguments?.getString("key_activity_id") ?: ""

        binding.emptyActivityView.apply {
            header.text = getString(R.string.header_no_activity_type_found_matching_search, pageTitle.lowercase())
            message.setText(R.string.message_no_activity_type_found_matching_search)
            // This empty state offers no action, so its button stays hidden.
            emptyStateActionBtn.visibility = View.GONE
        }

        binding.searchContainer.apply {
            searchEditText.hint = getString(R.string.hint_search_activities, pageTitle.lowercase())
            clearButton.setOnClickListener(::onClearSearchClick)
            searchEditText.addDebouncedTextWatcher(input = ::onSearchTextChanged)
            searchEditText.setOnEditorActionListener(::onSearchEditorAction)
        }

        // The filter row is shown only when at least one time filter was passed in.
        binding.contentLayout.visibility = if (timeFilters.isNotEmpty()) View.VISIBLE else View.GONE
        binding.historyLengthsRv.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            selectionAdapter.setListener(this@ActivityListFragment)
            selectionAdapter.submit(timeFilters.toMutableList())
            // Example: with filters [week, month (selected), year], indexOfFirst gives 1 and the
            // row scrolls to position 1. With none selected it gives -1 and no scroll happens.
            val selectedPosition = timeFilters.indexOfFirst { it.selected }
            if (selectedPosition >= 0) {
                layoutManager?.scrollToPosition(selectedPosition)
            }
            adapter = selectionAdapter
        }

        binding.activitiesRv.apply {
            layoutManager = LinearLayoutManager(requireContext())
            activitiesAdapter = ActivitiesAdapter(this@ActivityListFragment)
            adapter = activitiesAdapter
        }

        binding.swipeRefreshLayout.setOnRefreshListener(::onRefreshRequested)

        // Example: if "month" is selected, the first load goes through selectFilter(activityId,
        // month). If nothing is selected, the elvis branch calls loadActivities(activityId)
        // instead.
        timeFilters.firstOrNull { it.selected }?.let {
            viewModel.selectFilter(activityId, it)
        } ?: viewModel.loadActivities(activityId)
    }

    private fun onClearSearchClick(view: View) {
        binding.searchContainer.apply {
            // Clears the query and also hides the soft keyboard.
            searchEditText.text?.clear()
            KeyboardHelper.hideKeyboard(requireActivity())
        }
    }

    private fun onSearchTextChanged(query: String) {
        // Each search sends the activity id with the query. The clear button is shown only while
        // the query has text.
        viewModel.searchActivities(activityId, query)
        binding.searchContainer.apply {
            clearButton.visibility = if (query.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    private fun onSearchEditorAction(
        view: TextView,
        actionId: Int,
        @Suppress("UNUSED_PARAMETER") event: KeyEvent?
    ): Boolean {
        // Only the search action hides the keyboard. The method still returns true for every
        // action, so none reaches the editor's default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardHelper.hideKeyboard(requireActivity())
        }
        return true
    }

    private fun onRefreshRequested() {
        // Pull-to-refresh reloads the same activity id. The spinner state comes back through
        // showLoading.
        viewModel.loadActivities(activityId)
    }

    private fun showLoading(shouldShow: Boolean) {
        // The swipe layout's spinner is the loading indicator for every load, not only for pulls.
        binding.swipeRefreshLayout.isRefreshing = shouldShow
    }

    private fun updateTitleWithCount(count: Int) {
        // Example: pageTitle "Bugs" with count 3 sends "Bugs (3)". A count of 0 or below sends
        // just "Bugs".
        listener?.onTitleChanged(
            if (count > 0) {
                "$pageTitle ($count)"
            } else {
                pageTitle
            }
        )
    }

    private fun updateActivities(activities: List<TesterActivityInfoType>) {
        // The search box is hidden only when the list is empty and no query is typed. A search
        // that matches nothing keeps the box visible so the query can be edited.
        binding.searchContainer.root.visibility =
            if (activities.isEmpty() && binding.searchContainer.searchEditText.text.isNullOrEmpty())
                View.GONE
            else
                View.VISIBLE
        // The empty state is shown for every empty result, including a search with no matches.
        binding.emptyActivityView.root.visibility = if (activities.isNotEmpty()) View.GONE else View.VISIBLE
        // Each API item is converted to the adapter's item type before it is handed to the
        // adapter.
        activitiesAdapter?.setActivities(activities.map { it.convert() })
    }

    companion object

    /**
     * The host context implements this to receive the page title. When the count is above zero,
     * the title has the count appended.
     */
    interface TitleListener {
        fun onTitleChanged(titleText: String)
    }
}
