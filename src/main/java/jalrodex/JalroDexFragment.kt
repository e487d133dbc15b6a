/*
 * Shows available jobs in a swipe-to-refresh list, with empty-state panels and removable filter
 * chips. setupViews builds the adapter and wires the activity's filter button, while bindViewModel
 * routes the view model's refresh, jobs, profile and filter streams into the views. Every reload,
 * result return and chip removal goes through applyFilter, which builds a JalroDexFilter from a
 * sort key (falling back to "asc") and a list of task-type keys. Tapping an invitation either
 * hands it to the parent ExploreView or starts a detail activity for a result, after which the
 * current filters are reapplied. The companion's hasChips is shared by every instance and records
 * whether any filter chip is showing.
 */
package jalrodex

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import base.viewBinding
import app.dialog.PermissionFragment
import com.google.android.material.chip.Chip
import com.google.android.material.shape.ShapeAppearanceModel
import explore.ExploreView
import io.test.android.R
import io.test.android.api.request.JalroDexFilter
import io.test.android.confirmations.BugFixConfirmationDetailsActivity
import io.test.android.confirmations.report.BugReportConfirmationActivity
import io.test.android.courses.AcademyCoursesActivity
import io.test.android.data.model.AcademyCourseData
import io.test.android.data.model.MissingProfileData
import io.test.android.data.model.SelectedJalroDexFilters
import io.test.android.data.model.SingleJobInvitationType
import io.test.android.data.model.JalroDexData
import app.ui.binding.AddDevicesStatusBinding
import app.ui.binding.JobsListBinding as FragmentJalroDexBinding
import io.test.android.login.LandingActivity
import io.test.android.login.ui.explore.ExploreFragment
import io.test.android.reproductions.FensaTraDetailsActivity
import io.test.android.showSnackbarResource
import app.support.ErrorDialogs

// The binding's names of the page's views
private val FragmentJalroDexBinding.swipeRefreshLayout get() = swipeRefresh
private val FragmentJalroDexBinding.jalroDexRecyclerView get() = jalroDexRv
private val FragmentJalroDexBinding.missingProfileLayout get() = emptyDevicesAndLanguagesStateContainer
private val FragmentJalroDexBinding.emptyStateTitle get() = emptyStateTitleTv
private val FragmentJalroDexBinding.emptyStateMessage get() = emptyStateMessageTv
/**
 * These map the missing-profile panel, which is reached through missingProfileLayout and its own
 * binding.
 */
private val AddDevicesStatusBinding.unlockTitle get() = statusTitle
private val AddDevicesStatusBinding.addDevices get() = addDevicesButton
private val AddDevicesStatusBinding.addLanguages get() = addLanguagesButton
private val AddDevicesStatusBinding.description get() = statusMessage

/**
 * Fragment providing the single jobs tab.
 */
class JalroDexFragment :
  PermissionFragment<JalroDexViewModel>(R.layout.fragment_single_jobs, JalroDexViewModel::class),
  JalroDexAdapter.Listener {

  private val binding by viewBinding(FragmentJalroDexBinding::bind)

  /**
   * Set in onAttach from the parent fragment. It is null when the parent is not an ExploreView;
   * external single tasks are then not forwarded, and the add-languages button falls back to
   * ErrorDialogs.openUrl.
   */
  private var callbacks: ExploreView? = null

  /**
   * Created in setupViews and cleared in onDestroyView, so showJobs skips submitting a list while
   * no view exists.
   */
  private var adapter: JalroDexAdapter? = null

  /**
   * Raised when an external single task is handed to the parent; the next onResume reloads once
   * and lowers it.
   */
  private var pendingRefresh = false

  private val viewModel get() = getViewModel()

  override fun setupViews(savedInstanceState: Bundle?) {
    setupRefresh()
    adapter = JalroDexAdapter(this)
    binding.jalroDexRecyclerView.apply {
      layoutManager = LinearLayoutManager(requireContext())
      adapter = this@JalroDexFragment.adapter
    }
//  binding.retryButton.setOnClickListener {  // the page's layout has no retry button
//    viewModel.retry()
//  }
    (activity as? LandingActivity)?.setFilterClickListener {
      // The filters are cleared before the sheet opens, so the sheet starts from the view model's
      // cleared state.
      viewModel.clearFilters()
      showFilterSheet()
    }
    viewModel.logScreen("screen_explore_available_tasks")
    // Loads with the current filters if the view model already holds some, otherwise with the
    // plain job load.
    reloadTasks()
  }

  override fun bindViewModel(viewModel: JalroDexViewModel) {
    viewModel.refreshState().observe(viewLifecycleOwner) { isRefreshing ->
      binding.swipeRefreshLayout.isRefreshing = isRefreshing
    }
    viewModel.jobs().observe(viewLifecycleOwner) { data ->
      showJobs(data)
    }
    // The profile state arrives as a pair of missing-profile data and an empty-list flag; the
    // course comes from a parent ExploreFragment, or is an empty AcademyCourseData when the parent
    // is something else.
    viewModel.profileState().observe(viewLifecycleOwner) { (missingProfileData, isEmptyJobsList) ->
      val fragment = parentFragment as? ExploreFragment
      val course = fragment?.course ?: AcademyCourseData()
      showEmptyState(missingProfileData, course, isEmptyJobsList)
    }
    viewModel.filters.observe(viewLifecycleOwner) { selectedFilters ->
      updateFilterChipVisibility(selectedFilters)
      // Chip visibility is updated for every emission, but chips are rebuilt and the filter is
      // reapplied only when a sort option is set, which renderFilters relies on when building the
      // sort chip.
      if (selectedFilters?.jalroDexFilterSortByData != null) {
        renderFilters(selectedFilters)
        val selectedTaskTypeFilters = selectedFilters.jalroDexFilterTaskTypeData.map { it.key }
        applyFilter(selectedFilters.jalroDexFilterSortByData?.key ?: "asc", selectedTaskTypeFilters)
      }
    }
  }

  /**
   * For the three detail screens the current filters are reapplied whatever the result, so the
   * list refreshes even after a cancel; the success snackbar shows only on RESULT_OK.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    when (requestCode) {
      BUG_FIX_CONFIRMATION_REQUEST_CODE,
      BUG_REPRODUCTION_REQUEST_CODE,
      BUG_REPORT_CONFIRMATION_REQUEST_CODE,
      -> {
        val selectedFilters = viewModel.filters.value
        applyFilter(
          selectedFilters?.jalroDexFilterSortByData?.key ?: "asc",
          selectedFilters?.jalroDexFilterTaskTypeData?.map { it.key } ?: emptyList(),
        )
        if (resultCode == Activity.RESULT_OK) {
          showSubmittedMessage(requestCode)
        }
      }
      else -> super.onActivityResult(requestCode, resultCode, data)
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    callbacks = parentFragment as? ExploreView
  }

  override fun onDestroyView() {
    // Resets the activity's filter icon and hides its job filter, since those belong to this page.
    val landingActivity = activity as? LandingActivity
    landingActivity?.setFilterIconActive(false)
    landingActivity?.setJobFilterVisible(false)
    adapter = null
    super.onDestroyView()
  }

  override fun onResume() {
    super.onResume()
    if (pendingRefresh) {
      reloadTasks()
      pendingRefresh = false
    }
  }

  private fun setupRefresh() {
    binding.swipeRefreshLayout.setOnRefreshListener {
      reloadTasks()
    }
  }

  private fun showFilterSheet() {
    // The bottom sheet is attached to the child fragment manager, so it lives inside this
    // fragment.
    JalroDexFilterBottomSheet.newInstance().show(childFragmentManager, "")
  }

  override fun onInvitationClicked(
    invitationId: String,
    invitationType: SingleJobInvitationType,
    jobTitle: String,
  ) {
    when (invitationType) {
      SingleJobInvitationType.EXTERNAL_SINGLE_TASK -> {
        callbacks?.onSingleTaskSelected(invitationId, jobTitle)
        // Only this branch needs pendingRefresh; the other branches come back through
        // onActivityResult, which reapplies the filters itself.
        pendingRefresh = true
      }

      SingleJobInvitationType.BUGFIX_CONFIRMATION_INVITATION -> {
        startActivityForResult(
          BugFixConfirmationDetailsActivity.createIntent(
            context = requireContext(),
            invitationId = invitationId,
            bugTitle = jobTitle
          ),
          BUG_FIX_CONFIRMATION_REQUEST_CODE
        )
      }

      SingleJobInvitationType.BUG_REPRODUCTION_INVITATION -> {
        startActivityForResult(
          FensaTraDetailsActivity.createIntent(
            context = requireContext(),
            invitationId = invitationId,
            bugTitle = jobTitle
          ),
          BUG_REPRODUCTION_REQUEST_CODE
        )
      }
      SingleJobInvitationType.BUG_REPORT_CONFIRMATION -> {
        startActivityForResult(
          BugReportConfirmationActivity.createIntent(
            context = requireContext(),
            taskId = invitationId,
            title = jobTitle
          ),
          BUG_REPORT_CONFIRMATION_REQUEST_CODE
        )
      }
    }

    // Logged after dispatch, for every invitation type handled above.
    viewModel.logInvitationOpened(
      invitationId = invitationId,
      invitationType = invitationType.invitationType
    )
  }

  private fun reloadTasks() {
    // With filters present, a missing sort option becomes "asc"; with no filter value at all,
    // loadJobs runs instead of applyFilter.
    viewModel.filters.value?.let { selectedFilters ->
      applyFilter(
        selectedFilters.jalroDexFilterSortByData?.key ?: "asc",
        selectedFilters.jalroDexFilterTaskTypeData.map { it.key },
      )
    } ?: viewModel.loadJobs()
  }

  private fun showJobs(data: JalroDexData) {
    adapter?.submitList(data.jalroDex)
    // Only a non-empty list hides the panels; an empty list leaves the choice of panel to the
    // profileState observer.
    if (data.jalroDex.isNotEmpty()) {
      binding.emptyStateContainer.isVisible = false
      binding.missingProfileLayout.root.isVisible = false
    }
    onDataRendered(data)
  }

  private fun showSubmittedMessage(requestCode: Int) {
    // Zero stands for an unknown request code and suppresses the snackbar below.
    val messageId = when (requestCode) {
      BUG_FIX_CONFIRMATION_REQUEST_CODE -> R.string.message_bug_fix_confirmation_report_submitted
      BUG_REPRODUCTION_REQUEST_CODE -> R.string.message_bug_reproduction_report_submitted
      BUG_REPORT_CONFIRMATION_REQUEST_CODE -> R.string.message_bug_report_confirmation_execution_submitted
      else -> 0
    }

    if (messageId != 0) {
      binding.notificationContainer.showSnackbarResource(
        message = messageId,
        tint = R.color.Green,
      )
    }
  }

  /**
   * A null task-type list becomes an empty one, so the request always carries a list.
   */
  private fun applyFilter(selectedSortFilter: String, selectedTaskTypeFilters: List<String>?) {
    viewModel.applyFilter(
      JalroDexFilter(
        order = selectedSortFilter,
        invitationTypes = selectedTaskTypeFilters.orEmpty(),
      )
    )
  }

  private fun renderFilters(filters: SelectedJalroDexFilters) {
    // The chips are cleared before new ones are added, so each emission replaces the group rather
    // than appending; hasChips then mirrors the group's child count.
    val filterChipItems = buildFilterChipItems(filters)
    clearChips()
    addFilterChips(filterChipItems, filters)
    hasChips = binding.filterChipGroup.childCount != 0
  }

  private fun updateFilterChipVisibility(filters: SelectedJalroDexFilters?) {
    // Chips show only when filters exist and defaultState is false; a null filter value hides them
    // and turns the activity's filter icon off.
    val isFilterApplied = filters?.defaultState == false
    binding.filterChipGroup.isVisible = isFilterApplied
    (activity as? LandingActivity)?.setFilterIconActive(isFilterApplied)
  }

  private fun showEmptyState(
    missingProfileData: MissingProfileData,
    academyCourseData: AcademyCourseData,
    isEmptyJobsList: Boolean,
  ) {
    // The first true case wins. An empty list always gives the filtered state. Otherwise a
    // non-empty course gives onboarding, then missing profile data gives the profile panel, and
    // anything else gives the default state. For example, isEmptyJobsList false, an empty course
    // and hasMissingData true gives the missing-profile panel.
    val shouldShowFilteredEmptyState = isEmptyJobsList
    val shouldShowOnboardingState = !isEmptyJobsList && academyCourseData.isNotEmpty
    val shouldShowMissingProfileState =
      !isEmptyJobsList && !shouldShowOnboardingState && missingProfileData.hasMissingData
    when {
      shouldShowFilteredEmptyState -> showFilteredEmptyState()
      shouldShowOnboardingState -> showOnboardingState(academyCourseData)
      shouldShowMissingProfileState -> showMissingProfileState(missingProfileData)
      else -> showDefaultEmptyState()
    }
    updateLandingChrome(isEmptyJobsList)
  }

  private fun showDefaultEmptyState() {
    // The first three panel builders draw the same top icon; they differ in texts, in the action
    // button and in its click handler.
    binding.emptyStateTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
      /* left = */ null,
      /* top = */ ContextCompat.getDrawable(requireContext(), R.drawable.ic_empty_state_sleeping_xl),
      /* right = */ null,
      /* bottom = */ null,
    )
    binding.emptyStateTitle.setText(R.string.no_available_task_title)
    binding.emptyStateMessage.setText(R.string.message_no_tasks_found_default_state)
    // The button is made visible again here because showFilteredEmptyState hides it.
    binding.emptyStateActionBtn.isVisible = true
    binding.emptyStateActionBtn.setText(R.string.action_learn_more)
    binding.emptyStateActionBtn.setOnClickListener {
      ErrorDialogs.openUrl(requireContext(), "https://portal.example/")
    }
    binding.emptyStateContainer.isVisible = true
    binding.missingProfileLayout.root.isVisible = false
  }

  private fun showOnboardingState(academyCourseData: AcademyCourseData) {
    binding.emptyStateTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
      /* left = */ null,
      /* top = */ ContextCompat.getDrawable(requireContext(), R.drawable.ic_empty_state_sleeping_xl),
      /* right = */ null,
      /* bottom = */ null,
    )
    binding.emptyStateTitle.setText(R.string.no_available_task_title)
    binding.emptyStateMessage.setText(R.string.message_no_tasks_found_campaign_onboarding_state)
    binding.emptyStateActionBtn.isVisible = true
    binding.emptyStateActionBtn.setText(R.string.action_start_onboarding_course)
    // The course data captured here is the value from the profile emission that chose this state.
    binding.emptyStateActionBtn.setOnClickListener {
      val intent = AcademyCoursesActivity.createIntent(
        context = requireContext(),
        courseData = academyCourseData,
      )
      startActivity(intent)
    }
    binding.emptyStateContainer.isVisible = true
    binding.missingProfileLayout.root.isVisible = false
  }

  private fun showFilteredEmptyState() {
    binding.emptyStateTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
      /* left = */ null,
      /* top = */ ContextCompat.getDrawable(requireContext(), R.drawable.ic_empty_state_sleeping_xl),
      /* right = */ null,
      /* bottom = */ null,
    )
    binding.emptyStateTitle.setText(R.string.header_no_tasks_found_for_filter)
    binding.emptyStateMessage.setText(R.string.message_no_tasks_found_for_filter)
    // The filtered state offers no action, only the title and message.
    binding.emptyStateActionBtn.isVisible = false
    binding.emptyStateContainer.isVisible = true
    binding.missingProfileLayout.root.isVisible = false
  }

  private fun showMissingProfileState(missingProfileData: MissingProfileData) {
    val isDeviceInfoCompleted = missingProfileData.deviceInfoCompleted
    val isLanguageInfoCompleted = missingProfileData.languageInfoCompleted
    // Both click handlers are set before visibility is decided, so whichever buttons end up
    // visible already work.
    binding.missingProfileLayout.unlockTitle.setText(R.string.label_unlock_testing)
    binding.missingProfileLayout.addDevices.setOnClickListener {
      ErrorDialogs.openUrl(requireContext(), "https://portal.example/account/devices")
    }
    binding.missingProfileLayout.addLanguages.setOnClickListener { view ->
      val callbacks = callbacks
      if (callbacks != null) {
        callbacks.onAddLanguageClicked()
      } else {
        ErrorDialogs.openUrl(view.context, "https://portal.example/account/profile")
      }
    }
    // Both buttons are hidden first; the when below then turns on only the ones needed.
    binding.missingProfileLayout.root.isVisible = true
    binding.emptyStateContainer.isVisible = false
    binding.missingProfileLayout.addLanguages.isVisible = false
    binding.missingProfileLayout.addDevices.isVisible = false
    when {
      // With both parts missing, both buttons show. With one missing, only that one's button
      // shows, with its own description.
      !isDeviceInfoCompleted && !isLanguageInfoCompleted -> {
        // 2 actions should be displayed
        binding.missingProfileLayout.description.setText(R.string.description_empty_devices_language_state)
        binding.missingProfileLayout.addLanguages.isVisible = true
        binding.missingProfileLayout.addDevices.isVisible = true
      }
      !isLanguageInfoCompleted -> {
        // only complete languages info
        binding.missingProfileLayout.description.setText(R.string.description_empty_language_state)
        binding.missingProfileLayout.addLanguages.isVisible = true
      }
      !isDeviceInfoCompleted -> {
        // only complete device info
        binding.missingProfileLayout.description.setText(R.string.description_empty_devices_state)
        binding.missingProfileLayout.addDevices.isVisible = true
      }
      else -> {
        // With both parts complete, the profile panel hides as well, and emptyStateContainer was
        // already hidden above, so neither panel shows.
        binding.missingProfileLayout.root.isVisible = false
      }
    }
  }

  private fun updateLandingChrome(isFilteredEmptyState: Boolean) {
    // The toolbar changes only when no chips are shown. An empty list hides the back button and
    // activates the filter icon; a non-empty list does the reverse.
    if (binding.filterChipGroup.childCount == 0) {
      (activity as? LandingActivity)?.setToolbarBackVisible(!isFilteredEmptyState)
      (activity as? LandingActivity)?.setFilterIconActive(isFilteredEmptyState)
    }
  }

  private fun addFilterChips(
    filterChipItems: List<Pair<String?, String?>>,
    filters: SelectedJalroDexFilters,
  ) {
    // Each chip gets a close listener that holds the filters it was built from, and is then added
    // to the group in list order.
    filterChipItems.forEach { (key, name) ->
      createChip(
        text = name,
        key = key,
      ).also {
        setChipCloseListener(it, filters)
      }.also { binding.filterChipGroup.addView(it) }
    }
  }

  // Pairs of (key, name); the sort option is appended unless it is the default ascending order.
  private fun buildFilterChipItems(filters: SelectedJalroDexFilters): MutableList<Pair<String?, String?>> {
    // With task types (bug, Bug) and (crash, Crash) and sort key "desc", this gives three pairs;
    // with sort key "asc" it gives only the two task-type pairs. renderFilters is called only when
    // sort data is set, so the sort pair is not null here.
    return filters.jalroDexFilterTaskTypeData.map { it.key to it.name }.toMutableList<Pair<String?, String?>>().also { filterChipItems ->
      if (filters.jalroDexFilterSortByData?.key != "asc") {
        filterChipItems.add(
          filters.jalroDexFilterSortByData?.key to filters.jalroDexFilterSortByData?.name
        )
      }
    }
  }

  private fun clearChips() {
    binding.filterChipGroup.removeAllViews()
  }

  private fun createChip(text: String?, key: String?) =
    Chip(context).apply {
      this.text = text
      tag = key
      isClickable = false
      isCheckable = false
      isCloseIconVisible = true
      setEnsureMinTouchTargetSize(false)
      // Ensures the Chip is in rounded corner.
      shapeAppearanceModel = ShapeAppearanceModel.builder()
        .setAllCornerSizes(radiusDp.toFloat())
        .build()
      context?.let {
        chipBackgroundColor = ContextCompat.getColorStateList(it, R.color.colorPrimaryBlue)
        setTextColor(ContextCompat.getColor(it, R.color.White))
      }
    }

  private fun setChipCloseListener(chip: Chip, filters: SelectedJalroDexFilters) {
    // The sort key is captured when the chip is built, not read again when it is closed.
    val sortFilterKey = filters.jalroDexFilterSortByData?.key
    chip.setOnCloseIconClickListener {
      // The closed chip is removed first, so the loop below collects only the task-type keys of
      // the chips that remain.
      binding.filterChipGroup.removeView(it)
      val selectedFilterTaskTypeList = mutableListOf<String>()
      for (index in 0 until binding.filterChipGroup.childCount) {
        val currentChip = binding.filterChipGroup[index]
        if (filters.jalroDexFilterTaskTypeData.map { it.key }.contains(currentChip.tag.toString())) {
          selectedFilterTaskTypeList.add(currentChip.tag.toString())
        }
      }

      // Closing the sort chip resets the order to "asc". For example, with chips bug, crash and
      // desc, closing desc requests types [bug, crash] with "asc".
      if (chip.tag == sortFilterKey) {
        applyFilter("asc", selectedFilterTaskTypeList)
        // The view model's current filter object is changed in place here, without a new emission.
        viewModel.filters.value?.jalroDexFilterSortByData = null
      } else {
        // Closing a task-type chip keeps the captured sort key while the view model still has a
        // sort option. Closing crash from bug, crash, desc requests [bug] with "desc".
        applyFilter(
          selectedSortFilter = if (viewModel.filters.value?.jalroDexFilterSortByData != null && sortFilterKey != null) {
            sortFilterKey
          } else {
            "asc"
          },
          selectedFilterTaskTypeList,
        )
        // The closed task type is removed in place from the view model's current selection.
        viewModel.filters.value?.jalroDexFilterTaskTypeData?.removeIf { it.key == chip.tag.toString() }
      }

      // When the last chip is gone, the group is hidden and the activity's filter icon is turned
      // off, as if no filters were set.
      if (binding.filterChipGroup.childCount == 0) {
        hasChips = false
        updateFilterChipVisibility(null)
      }
    }
  }

  private fun onDataRendered(data: JalroDexData) {}

  companion object {

    private const val BUG_FIX_CONFIRMATION_REQUEST_CODE = 101
    private const val BUG_REPRODUCTION_REQUEST_CODE = 102
    private const val BUG_REPORT_CONFIRMATION_REQUEST_CODE = 103

    /**
     * Kept in the companion, so it is shared by every instance and is read through hasFilterChips.
     */
    private var hasChips: Boolean = false

    fun hasFilterChips(): Boolean {
      return hasChips
    }

    fun newInstance() = JalroDexFragment()

    // PredicateAdapter's test (the desugared removeIf of the chips' close listener)
    @JvmStatic
    fun testPredicate(delegate: Function1<Any?, Boolean>, item: Any?): Boolean = delegate(item)

  }
}

/**
 * Corner size given to every side of each filter chip's shape in createChip.
 */
private const val radiusDp = 10
