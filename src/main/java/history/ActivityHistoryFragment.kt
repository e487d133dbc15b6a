/*
 * setupViews attaches the filter, count and status adapters and asks for the first load;
 * observeViewModel then feeds loading, filters and activities back into the views. A picked filter
 * goes to selectFilter, which reloads, and a pull to refresh reloads with the current filter.
 */
package history

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.PermissionFragment
import app.dialog.ViewModelOwner
import app.tester.ui.ActivityListAdapter
import app.tester.ui.StatusAdapter
import app.ui.binding.ActivityHistoryBinding2
import base.viewBinding
import io.test.android.R
import io.test.android.data.model.SingleSelectionData
import io.test.android.data.model.TesterActivityData
import model.StatusProgressData
import selection.SingleSelectionAdapter

// The dashboard's history page (DashboardFragment's second tab), written from its caller (`newInstance`) and the pieces
// made for it that nothing else used: its binding ActivityHistoryBinding2 (time filters, the donut chart, the counts
// per activity type in ActivityListAdapter and one StatusAdapter row per type with its status bar). A row opens that
// type's list (ActivityListFragment, Landing's "title_activity_list" destination) with the time filters.
class ActivityHistoryFragment :
    PermissionFragment<ActivityHistoryViewModel>(R.layout.view_activity_history2, ActivityHistoryViewModel::class, ViewModelOwner.SELF),
    SingleSelectionAdapter.Listener,
    StatusAdapter.ItemClickListener {

    private val binding by viewBinding(ActivityHistoryBinding2::bind)
    /**
     * Fetched from the base class on each access rather than kept in a field.
     */
    private val viewModel: ActivityHistoryViewModel get() = getViewModel()
    private val selectionAdapter = SingleSelectionAdapter()
    private val countsAdapter = ActivityListAdapter()
    private val statusAdapter = StatusAdapter(this)

    override fun setupViews(savedInstanceState: Bundle?) {
        binding.historyLengthsRv.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        selectionAdapter.setListener(this)
        binding.historyLengthsRv.adapter = selectionAdapter
        // The per-type counts are laid out two to a row.
        binding.activityDataWithColorRv.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.activityDataWithColorRv.adapter = countsAdapter
        binding.activityDataWithProgressRv.layoutManager = LinearLayoutManager(requireContext())
        binding.activityDataWithProgressRv.adapter = statusAdapter
        binding.swipeRefresh.setOnRefreshListener { viewModel.loadActivities() }
        // Runs on every view creation, so coming back to this tab reloads with the filter selected
        // at that time.
        viewModel.loadActivities()
    }

    override fun observeViewModel(viewModel: ActivityHistoryViewModel) {
        super.observeViewModel(viewModel)
        // The pull-to-refresh spinner mirrors the view model's loading flag.
        viewModel.loadingState.observe(viewLifecycleOwner) { binding.swipeRefresh.isRefreshing = it }
        viewModel.timeFilters.observe(viewLifecycleOwner) { selectionAdapter.submit(it) }
        viewModel.activities.observe(viewLifecycleOwner, ::showActivities)
    }

    private fun showActivities(activities: List<TesterActivityData>) {
        binding.activityChartView.setData(activities)
        countsAdapter.setActivities(activities)
        // One status row per activity: its id is the activity type's key and its title is the
        // activity's name, and both come back in onItemClick.
        statusAdapter.setItems(activities.map {
            StatusProgressData(it.totalStatus(), it.statuses(), id = it.activityType.activityKey, title = it.name)
        })
        // An empty result hides the chart and lists and shows the empty view instead.
        binding.contentLayout.visibility = if (activities.isEmpty()) View.GONE else View.VISIBLE
        binding.emptyView.root.visibility = if (activities.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * The view model marks the picked filter and reloads; the adapter gets the new selection
     * through the timeFilters observer.
     */
    override fun onItemSelected(item: SingleSelectionData) = viewModel.selectFilter(item)

    override fun onItemClick(id: String, title: String) {
        findNavController().navigate(
            R.id.action_dashboardFragment_to_activityListFragment,
            bundleOf(
                "key_page_title" to title,
                "key_activity_id" to id,
                "key_activity_time_filters" to ArrayList(viewModel.timeFilters.value.orEmpty())
            )
        )
    }

    companion object {
        fun newInstance() = ActivityHistoryFragment()
    }
}
