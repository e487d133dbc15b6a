/*
 * Builds the home dashboard page: it binds the views of a current-activity layout to the LiveData
 * streams of CurrentDashboardViewModel and routes taps to detail screens. The view model is read
 * through setupViews and observeViewModel; each stream drives one area (refresh spinner,
 * whole-page state, active task card, campaigns carousel, accepted invitations card and comments
 * card) through a private bind function. The per-card "error" flags and the data streams both
 * write the same card visibility, so whichever arrives last decides what is shown. Most screens
 * are opened through one result launcher whose callback reloads the dashboard, so returning from
 * them refreshes the data.
 */
package io.test.android.login.ui.dashboard.current

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import app.dialog.PermissionFragment
import base.viewBinding
import app.support.ErrorDialogs
import app.support.TimeFormatter
import coil.load
import dashboard.DashboardParentListener
import io.test.android.R
import io.test.android.campaign.CampaignDetailsActivity
import io.test.android.confirmations.BugFixConfirmationDetailsActivity
import io.test.android.confirmations.report.BugReportConfirmationActivity
import io.test.android.courses.AcademyCoursesActivity
import io.test.android.data.model.AcademyCourseData
import io.test.android.data.model.ActiveTaskData
import io.test.android.data.model.ActiveTaskType
import io.test.android.data.model.TesterCampaignData as CampaignData
import io.test.android.data.model.DashboardComment as Comment
import io.test.android.data.model.MeData
import io.test.android.data.model.TestCycleCategory
import io.test.android.data.model.TesterInvitationsData
import io.test.android.data.model.TesterProfileAttributesData
import app.ui.binding.HomeDashboardBinding as FragmentCurrentActivityBinding
import io.test.android.invitations.test.TestInvitationDetailsActivity
import io.test.android.reproductions.FensaTraDetailsActivity
import io.test.android.testcycles.AcceptedTestsActivity
import io.test.android.testcycles.BugReportActivity
import ui.dashboard.list.CommentAdapter
import ui.dashboard.list.CampaignAdapter
import ui.dashboard.list.InvitationAdapter
import ui.dashboard.list.CampaignClickListener
import ui.dashboard.list.CommentClickListener
import ui.dashboard.list.TestInvitationListener
import app.ui.binding.TaskStatusCardsBinding
import app.ui.binding.CampaignTestBinding

// HomeDashboardBinding's names of the views this page reads (the binding's field on the right)
private val FragmentCurrentActivityBinding.swipeRefresh get() = refreshLayout
private val FragmentCurrentActivityBinding.campaignsCarousel get() = activeCampaigns
private val FragmentCurrentActivityBinding.activeTaskCard get() = activeTask
private val FragmentCurrentActivityBinding.bugReportsCard get() = comments
private val FragmentCurrentActivityBinding.acceptedInvitationsCard get() = acceptedTests
private val FragmentCurrentActivityBinding.dashBoardContentLayout get() = dashboardContent
private val FragmentCurrentActivityBinding.networkErrorView get() = noDataError
private val FragmentCurrentActivityBinding.noDataEmptyView get() = noDataEmpty
private val TaskStatusCardsBinding.loadingActiveTask get() = activeTaskErrorView
private val TaskStatusCardsBinding.activeTask get() = acceptedTestInvitationCard
private val TaskStatusCardsBinding.bugFixConfirmationTaskItem get() = bugFixConfirmationCard
private val TaskStatusCardsBinding.unsupportedTaskItem get() = unsupportedTaskCard
private val CampaignTestBinding.taskTimerTv get() = taskTimerText
private val CampaignTestBinding.activeTestProgress get() = progressBar
private val app.ui.binding.CommentsBinding.loadingTestHistory get() = commentsErrorView
private val app.ui.binding.AcceptedTestsBinding2.invitationsRv get() = invitationsList
private val app.ui.binding.AcceptedTestsBinding2.showAllTv get() = showAllText
private val app.ui.binding.AcceptedTestsBinding2.loadingAcceptedTests get() = errorView
private val ActiveTaskData.timeLeftStringWithPrefix get() = getTimeLeftStringWithPrefix()

/**
 * Dashboard fragment that acts as its own listener for the invitation, comment and campaign
 * adapters, so the adapters' taps land in the overrides below.
 */
class CurrentActivityFragment :
    PermissionFragment<CurrentDashboardViewModel>(
        R.layout.fragment_current_activity,
        CurrentDashboardViewModel::class
    ),
    TestInvitationListener,
    CommentClickListener,
    CampaignClickListener {

    /** Optionally implemented by the host activity */
    interface CurrentActivityListener {
        fun onDeviceRegistrationRequested()  // Landing's name of it (the current device is not registered yet)
        /**
         * Called with true from onCourseClicked when the explore button is tapped and no course is
         * being shown.
         */
        fun setLoading(loading: Boolean)
    }

    // Host activity callback, null when the activity does not implement CurrentActivityListener;
    // set in onAttach, cleared in onDetach.
    private var listener: CurrentActivityListener? = null
    // Set from the parent fragment in onAttach; used to open a single task or the add-language
    // screen, with a URL fallback for languages only.
    private var parentListener: DashboardParentListener? = null
    // The three adapters live only between setupViews and onDestroyView; the bind functions reach
    // them through ?. so a late LiveData emission after teardown submits nothing.
    private var invitationsAdapter: InvitationAdapter? = null
    private var campaignsAdapter: CampaignAdapter? = null
    private var commentsAdapter: CommentAdapter? = null
    // Launcher for every screen opened from this page except the course screen; its result
    // callback reloads the dashboard.
    private var launcher: ActivityResultLauncher<Intent>? = null
    // Makes only the first onResume after setupViews load the dashboard; later resumes rely on
    // swipe-to-refresh or launcher results.
    private var reloadOnResume: Boolean = false

    private val binding by viewBinding(FragmentCurrentActivityBinding::bind)
    // Read through getViewModel on each access rather than cached.
    private val viewModel: CurrentDashboardViewModel get() = getViewModel()

    // Wires the launcher, refresh gesture and lists once per view; the campaigns list gets its
    // adapter and layout manager later in displayCampaigns because the manager depends on the
    // campaign count.
    override fun setupViews(bundle: Bundle?) {
        // The result itself is ignored: any return from a launched screen, OK or cancelled,
        // triggers a full reload.
        launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            viewModel.loadDashboard()
        }

        binding.swipeRefresh.setOnRefreshListener {
            viewModel.loadDashboard()
        }
        // Campaigns, active task and comments cards start hidden and only appear once their
        // LiveData emits.
        binding.campaignsCarousel.root.isVisible = false
        binding.activeTaskCard.root.isVisible = false
        binding.bugReportsCard.root.isVisible = false

        campaignsAdapter = CampaignAdapter(this)
        invitationsAdapter = InvitationAdapter(this)
        commentsAdapter = CommentAdapter(this)

        // Makes the campaigns carousel settle on one item at a time after a fling.
        PagerSnapHelper().attachToRecyclerView(binding.campaignsCarousel.campaignsList)

        binding.acceptedInvitationsCard.invitationsRv.apply {
            adapter = invitationsAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }
        binding.acceptedInvitationsCard.showAllTv.setOnClickListener { onAcceptedTestsClicked() }

        binding.bugReportsCard.commentsRv.apply {
            adapter = commentsAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }
        viewModel.trackScreen("screen_dashboard")
        // Consumed by onResume, which performs the initial dashboard load.
        reloadOnResume = true
    }

    private fun onAcceptedTestsClicked() {
        // Guards against taps arriving while the fragment is detached, since requireContext would
        // throw then.
        if (isAdded) {
            launcher?.launch(AcceptedTestsActivity.createIntent(requireContext()))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Safe casts, so a host that implements neither interface simply leaves both listeners
        // null.
        listener = context as? CurrentActivityListener
        parentListener = parentFragment as? DashboardParentListener
    }

    // Drops references held for the destroyed view; a new view gets fresh adapters and launcher
    // from setupViews.
    override fun onDestroyView() {
        campaignsAdapter = null
        invitationsAdapter = null
        commentsAdapter = null
        launcher = null
        PagerSnapHelper().attachToRecyclerView(null)
        super.onDestroyView()
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        // Example: view created, first resume loads and clears the flag; a later pause and resume
        // with the same view does not reload.
        if (reloadOnResume) {
            viewModel.loadDashboard()
            reloadOnResume = false
        }
    }

    override fun observeViewModel(viewModel: CurrentDashboardViewModel) {
        viewModel.observeViewModel()
    }

    @JvmName("observeLiveData")  // the same JVM signature as the override above
    private fun CurrentDashboardViewModel.observeViewModel() {
        // Every observer is tied to viewLifecycleOwner, so it stops with the view and is
        // registered again with a new one.
        loadingState.observe(viewLifecycleOwner, LiveDataFunctionObserver { isRefreshing: Boolean ->
            binding.bindRefreshing(isRefreshing)
        })
        // Each emission of this stream, whatever its Boolean value, asks the host to start device
        // registration.
        snackbar.observe(viewLifecycleOwner, LiveDataFunctionObserver { _: Boolean -> listener?.onDeviceRegistrationRequested() })
        uiState.observe(viewLifecycleOwner, LiveDataFunctionObserver { state: CurrentActivityState ->
            state.bindDashboardState()
        })
        activeTaskError.observe(viewLifecycleOwner, LiveDataFunctionObserver { loading: Boolean ->
            binding.bindAcceptedTaskLoading(loading)
        })
        invitationsError.observe(viewLifecycleOwner, LiveDataFunctionObserver { loading: Boolean ->
            binding.bindInvitationsLoading(loading)
        })
        bugsError.observe(viewLifecycleOwner, LiveDataFunctionObserver { loading: Boolean ->
            binding.bindCommentsLoading(loading)
        })
        activeTask.observe(viewLifecycleOwner, LiveDataFunctionObserver { task: ActiveTaskData ->
            binding.bindActiveTask(task)
        })
        // Campaigns replace the carousel contents wholesale; see displayCampaigns for the layout
        // choice.
        testerCampaigns.observe(viewLifecycleOwner, LiveDataFunctionObserver { campaigns: List<CampaignData> ->
            displayCampaigns(campaigns)
        })
        // The timer text is pushed separately from the task, so bindTaskTitles only updates the
        // timer of the task view already shown.
        timeLeft.observe(viewLifecycleOwner, LiveDataFunctionObserver { time: String ->
            binding.bindTaskTitles(time)
        })
        invitations.observe(viewLifecycleOwner, LiveDataFunctionObserver { data: TesterInvitationsData ->
            data.bindInvitations()
        })
        comments.observe(viewLifecycleOwner, LiveDataFunctionObserver { comments: List<Comment> ->
            comments.bindComments()
        })
    }

    private fun FragmentCurrentActivityBinding.bindRefreshing(isRefreshing: Boolean) {
        swipeRefresh.isRefreshing = isRefreshing
    }

    // Hides all three page-level containers first so that exactly one is visible after the when:
    // Loaded ends in the empty-state view via displayEmptyState, Error shows the network error,
    // any other state shows the dashboard content.
    private fun CurrentActivityState.bindDashboardState() {
        binding.dashBoardContentLayout.isVisible = false
        binding.networkErrorView.root.isVisible = false
        binding.noDataEmptyView.isVisible = false
        when (this) {
            is CurrentActivityState.Loaded -> bindProfileState(
                userData = userData,
                testerProfile = profileAttributes,
                course = course
            )
            CurrentActivityState.Error -> binding.networkErrorView.root.isVisible = true
            else -> binding.dashBoardContentLayout.isVisible = true
        }
    }

    // While loading is true the list is swapped for the loading view; the card is forced visible
    // in both cases and only bindComments hides it again, when the list is empty.
    private fun FragmentCurrentActivityBinding.bindCommentsLoading(loading: Boolean) {
        bugReportsCard.commentsRv.isVisible = !loading
        bugReportsCard.loadingTestHistory.root.isVisible = loading
        bugReportsCard.root.isVisible = true
    }

    // Toggles all three task sub-views together, so with loading false all three become visible
    // until bindActiveTask picks one.
    private fun FragmentCurrentActivityBinding.bindAcceptedTaskLoading(loading: Boolean) {
        activeTaskCard.acceptedTestInvitationTask.isVisible = !loading
        activeTaskCard.bugFixConfirmationTask.isVisible = !loading
        activeTaskCard.unsupportedTaskView.isVisible = !loading
        activeTaskCard.loadingActiveTask.root.isVisible = loading
        activeTaskCard.root.isVisible = true
    }

    // Same pattern as the comments card: the card stays visible until bindInvitations sees an
    // empty list.
    private fun FragmentCurrentActivityBinding.bindInvitationsLoading(loading: Boolean) {
        acceptedInvitationsCard.invitationsRv.isVisible = !loading
        acceptedInvitationsCard.showAllTv.isVisible = !loading
        acceptedInvitationsCard.loadingAcceptedTests.root.isVisible = loading
        acceptedInvitationsCard.root.isVisible = true
    }

    // An empty taskId means there is no active task and the whole card is hidden.
    private fun FragmentCurrentActivityBinding.bindActiveTask(task: ActiveTaskData) {
        if (task.taskId.isNotEmpty()) {
            // All sub-views are hidden before one is chosen, so a view from a previous task type
            // or the loading view cannot stay on screen.
            activeTaskCard.acceptedTestInvitationTask.isVisible = false
            activeTaskCard.bugFixConfirmationTask.isVisible = false
            activeTaskCard.unsupportedTaskView.isVisible = false
            activeTaskCard.loadingActiveTask.root.isVisible = false
            when (task.taskType) {

                // Test-cycle task types share one layout; the five bug and single-task types share
                // another; any other or null type gets the unsupported layout with a web button.
                ActiveTaskType.ACCEPTED_TEST_INVITATION,
                ActiveTaskType.TEST_CASE_EXECUTION ->
                    bindTestCycleTask(task)

                ActiveTaskType.BUG_REPORT_CONFIRMATION,
                ActiveTaskType.BUG_REPRODUCTION,
                ActiveTaskType.INTERNAL_BUG_FIX_CONFIRMATION,
                ActiveTaskType.EXTERNAL_BUG_FIX_CONFIRMATION,
                ActiveTaskType.CUSTOM_SINGLE_TASK ->
                    bindBugFixTask(task)

                else -> bindUnsupportedTask(task)
            }
            activeTaskCard.root.isVisible = true
        } else {
            activeTaskCard.root.isVisible = false
        }
    }

    // Fills the test-cycle card and its progress bar; the bar's max and progress come from the
    // pair TimeFormatter.progressRange returns for the cycle's start and end, each converted with
    // toInt.
    private fun FragmentCurrentActivityBinding.bindTestCycleTask(task: ActiveTaskData) {
        activeTaskCard.acceptedTestInvitationTask.isVisible = true
        activeTaskCard.acceptedTestInvitationTask.setOnClickListener { onTestCycleTaskClicked(task) }
        activeTaskCard.activeTask.apply {
            companyLogo.load(task.imageUrl)
            companyNameText.text = task.testCycleData.companyName
            testTitleText.text = task.getTestCycleTitleText()
            subTitleText.text = task.getTestCycleSubtitleText()
            taskTimerTv.text = task.timeLeftStringWithPrefix
            // Example: timeLeft 0 hides the timer, timeLeft 120 shows it with the prefixed text.
            taskTimerTv.isVisible = task.timeLeft > 0
            activeTestProgress.progressTintList =
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.colorPrimaryBlue))
            val (max, progress) = TimeFormatter.progressRange(
                task.testCycleData.startAt,
                task.testCycleData.endAt
            )
            activeTestProgress.max = max.toInt()
            activeTestProgress.progress = progress.toInt()
        }
    }

    // Taps on this card go to onBugFixTaskClicked, which picks the detail screen by task type.
    private fun FragmentCurrentActivityBinding.bindBugFixTask(task: ActiveTaskData) {
        activeTaskCard.bugFixConfirmationTask.isVisible = true
        activeTaskCard.bugFixConfirmationTask.setOnClickListener { onBugFixTaskClicked(task) }
        val binding = activeTaskCard.bugFixConfirmationTaskItem
        binding.taskIcon.load(task.imageUrl)
        binding.taskTypeTv.text = task.taskType?.displayName
        binding.taskTitleTv.text = task.title
        binding.taskSubtitleTv.text = task.subtitle
        binding.taskTimerTv.text = task.timeLeftStringWithPrefix
        binding.taskTimerTv.isVisible = task.timeLeft > 0
    }

    // Unlike the other two layouts, the whole view gets no click listener; only the web button
    // reacts, opening a link from a string resource.
    private fun FragmentCurrentActivityBinding.bindUnsupportedTask(task: ActiveTaskData) {
        activeTaskCard.unsupportedTaskView.isVisible = true
        val binding = activeTaskCard.unsupportedTaskItem
        binding.taskIcon.load(task.imageUrl)
        binding.taskSubtitleTv.text = task.taskType?.displayName
        binding.taskTitleTv.text = task.title
        binding.taskDescriptionTv.text = task.subtitle
        binding.taskTimerTv.text = task.timeLeftStringWithPrefix
        binding.taskTimerTv.isVisible = task.timeLeft > 0
        binding.actionGoToWebBtn.setOnClickListener(::onUnsupportedLinkClicked)
    }

    // Updates only the timers of sub-views that are currently visible, inside a visible card; with
    // no active task the text is dropped.
    private fun FragmentCurrentActivityBinding.bindTaskTitles(time: String) {
        if (activeTaskCard.root.isVisible) {
            if (activeTaskCard.acceptedTestInvitationTask.isVisible) {
                activeTaskCard.activeTask.taskTimerTv.text = time
            }
            if (activeTaskCard.bugFixConfirmationTask.isVisible) {
                activeTaskCard.bugFixConfirmationTaskItem.taskTimerTv.text = time
            }
            if (activeTaskCard.unsupportedTaskView.isVisible) {
                activeTaskCard.unsupportedTaskItem.taskTimerTv.text = time
            }
        }
    }

    // More than one campaign uses CurrentActivityFragmentDisplayCampaignsClosure1x1; zero or one
    // uses a horizontal LinearLayoutManager. Example: one campaign gets the horizontal manager and
    // the card is shown, zero campaigns hide the card.
    private fun displayCampaigns(campaigns: List<CampaignData>) {
        with(binding.campaignsCarousel.campaignsList) {
            layoutManager = when {
                campaigns.size > 1 ->
                    CurrentActivityFragmentDisplayCampaignsClosure1x1(requireContext())
                else -> LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            }
            // The adapter is set again on each emission because replacing the layout manager is
            // done here too.
            adapter = campaignsAdapter
        }
        campaignsAdapter?.submitCampaigns(campaigns)
        binding.campaignsCarousel.root.isVisible = campaigns.isNotEmpty()
    }

    // The list is submitted even when empty so stale rows are cleared before the card is hidden.
    private fun TesterInvitationsData.bindInvitations() {
        invitationsAdapter?.submitInvitations(invitations)
        if (invitations.isNotEmpty()) {
            binding.acceptedInvitationsCard.showAllTv.text =
                getString(R.string.show_all_accepted_tests, count)
            binding.acceptedInvitationsCard.loadingAcceptedTests.root.isVisible = false
            binding.acceptedInvitationsCard.invitationsRv.isVisible = true
            // The "show all" link uses count, not the list size; example: count 5 shows it with 5
            // in the text, count 3 hides it.
            binding.acceptedInvitationsCard.showAllTv.isVisible = count > 3
            binding.acceptedInvitationsCard.root.isVisible = true
        } else {
            binding.acceptedInvitationsCard.root.isVisible = false
        }
    }

    // Submits first so an empty list also clears old rows, then shows the card only when there is
    // something to list.
    private fun List<Comment>.bindComments() {
        commentsAdapter?.submitComments(this)
        if (this.isNotEmpty()) {
            binding.bugReportsCard.loadingTestHistory.root.isVisible = false
            binding.bugReportsCard.commentsRv.isVisible = true
            binding.bugReportsCard.root.isVisible = true
        } else {
            binding.bugReportsCard.root.isVisible = false
        }
    }

    override fun onInvitationClicked(invitationId: String, testCycleId: String, testTitle: String, category: TestCycleCategory) {
        openTestInvitation(invitationId, testCycleId, testTitle, category)
    }

    // Logs the tap before launching, so the event is recorded only when the fragment is attached.
    override fun onCommentClicked(bugId: String, testCycleId: String, commentStatus: String) {
        if (isAdded) {
            viewModel.logCommentTapped(bugId, commentStatus)
            launcher?.launch(BugReportActivity.createIntent(requireContext(), testCycleId, bugId))
        }
    }

    // Only FUNCTIONAL and TEST_CASE categories open a screen; any other category is ignored
    // without feedback.
    private fun openTestInvitation(invitationId: String, testCycleId: String, testTitle: String, category: TestCycleCategory) {
        if (isAdded) {
            when (category) {
                TestCycleCategory.FUNCTIONAL, TestCycleCategory.TEST_CASE -> launcher?.launch(
                    TestInvitationDetailsActivity.createIntent(
                        requireContext(), invitationId, testCycleId, testTitle, category
                    )
                )
                else -> Unit
            }
        }
    }

    private fun onUnsupportedLinkClicked(view: View) {
        ErrorDialogs.openUrl(requireContext(), getString(R.string.go_to_web_link))
    }

    override fun onCampaignClicked(campaignId: String, campaignName: String) {
        if (isAdded) {
            launcher?.launch(CampaignDetailsActivity.newIntent(requireContext(), campaignId, campaignName))
        }
    }

    // Reuses the invitation flow with the task's taskId as the invitation id and the cycle's
    // category, so non-FUNCTIONAL and non-TEST_CASE cycles open nothing.
    private fun onTestCycleTaskClicked(task: ActiveTaskData) {
        // The task type's own taskType string is logged, or an empty string when the type is null.
        viewModel.logTaskEvent("active_task_card_tapped", task.id, task.taskType?.taskType.orEmpty())
        openTestInvitation(task.taskId, task.testCycleData.id, task.title, task.testCycleData.category)
    }

    // Each bug-related type maps to its own detail screen; a null intent means nothing is launched
    // here.
    private fun onBugFixTaskClicked(task: ActiveTaskData) {
        viewModel.logTaskEvent("active_task_card_tapped", task.id, task.taskType?.taskType.orEmpty())
        val intent = when (task.taskType) {
            ActiveTaskType.BUG_REPORT_CONFIRMATION ->
                BugReportConfirmationActivity.createIntent(
                    requireContext(), task.taskId, task.title
                )
            ActiveTaskType.BUG_REPRODUCTION ->
                FensaTraDetailsActivity.createIntent(
                    requireContext(), task.taskId, task.title
                )
            ActiveTaskType.INTERNAL_BUG_FIX_CONFIRMATION,
            ActiveTaskType.EXTERNAL_BUG_FIX_CONFIRMATION ->
                BugFixConfirmationDetailsActivity.createIntent(
                    requireContext(), task.taskId, task.title
                )
            // Single tasks are opened by the parent listener instead, so the branch yields null
            // and the launcher is skipped; with no parent listener nothing happens.
            ActiveTaskType.CUSTOM_SINGLE_TASK -> {
                null.also {
                    parentListener?.openSingleTask(task.taskId, task.title)
                }
            }
            else -> null
        }
        if (intent != null && isAdded) {
            launcher?.launch(intent)
        }
    }

    // Passes the course and the two profile flags on to displayEmptyState, which builds the
    // empty-state view shown for the Loaded state.
    private fun bindProfileState(
        userData: MeData,
        testerProfile: TesterProfileAttributesData,
        course: AcademyCourseData
    ) {
        testerProfile.testerStatus
        displayEmptyState(userData, course, testerProfile.epam, testerProfile.campaign)
    }

    // Chooses one empty-state variant in priority order: course first, then missing devices and
    // languages, then missing devices, then missing languages, else the no-active-task message
    // with the explore button.
    private fun displayEmptyState(
        userData: MeData,
        course: AcademyCourseData,
        isEpam: Boolean,
        isCampaign: Boolean
    ) {
        // All three buttons start hidden each time, so only the chosen branch's buttons end up
        // visible.
        binding.addLanguages.isVisible = false
        binding.addDevices.isVisible = false
        binding.exploreTask.isVisible = false
        // Example: isEpam false with a non-empty course gives showCourse true and the course
        // branch; isEpam true skips the course even if one exists.
        val showCourse = !isEpam && course.isNotEmpty
        binding.exploreTask.setText(if (showCourse) R.string.action_go_to_course else R.string.explore_task)
        // The listener captures showCourse, so the same button either opens the course or calls
        // the host's setLoading.
        binding.exploreTask.setOnClickListener { view -> onCourseClicked(showCourse, course, view) }
        binding.addDevices.setOnClickListener(::onDevicesClicked)
        binding.addLanguages.setOnClickListener(::onLanguagesClicked)
        val deviceInfoCompleted = userData.isDeviceInfoCompleted
        val languagesInfoCompleted = userData.isLanguagesInfoCompleted
        if (showCourse) {
            binding.exploreTask.isVisible = true
            var courseTitle = course.courseTitle
            // A blank course title or description falls back to the incomplete-profile strings,
            // each independently.
            if (courseTitle.isBlank()) {
                courseTitle = getString(R.string.incomplete_profile_status_title)
            }
            var courseDescription = course.courseDescription
            if (courseDescription.isBlank()) {
                courseDescription = getString(R.string.incomplete_profile_status_message)
            }
            showEmptyStateTexts(courseTitle, courseDescription)
        } else if (!deviceInfoCompleted && !languagesInfoCompleted) {
            binding.addLanguages.isVisible = true
            binding.addDevices.isVisible = true
            showEmptyStateTexts(description = getString(R.string.description_empty_devices_language_state))
        } else if (!deviceInfoCompleted) {
            binding.addDevices.isVisible = true
            showEmptyStateTexts(description = getString(R.string.description_empty_devices_state))
        } else if (!languagesInfoCompleted) {
            binding.addLanguages.isVisible = true
            showEmptyStateTexts(description = getString(R.string.description_empty_language_state))
        } else {
            binding.exploreTask.isVisible = true
            showEmptyStateTexts(
                getString(R.string.no_active_task_title),
                getString(R.string.new_test_invitation_accept_message)
            )
        }
        binding.noDataEmptyView.isVisible = true
    }

    // The title defaults to the unlock-testing string, used by the three profile-incomplete
    // branches that pass only a description.
    private fun showEmptyStateTexts(
        title: String = getString(R.string.label_unlock_testing),
        description: String
    ) {
        binding.statusTitle.text = title
        binding.statusMessage.text = description
    }

    // The course screen is opened with startActivity, not the launcher, so returning from it does
    // not reload the dashboard.
    private fun onCourseClicked(showCourse: Boolean, course: AcademyCourseData, view: View) {
        if (showCourse) {
            startActivity(AcademyCoursesActivity.createIntent(requireContext(), course))
            return
        }
        listener?.setLoading(true)
    }

    private fun onLanguagesClicked(view: View) {
        // Falls back to opening a fixed profile URL through ErrorDialogs.openUrl when there is no
        // parent listener or its call yields null.
        parentListener?.openAddLanguage() ?: ErrorDialogs.openUrl(requireContext(), "https://portal.example/account/profile")
    }

    private fun onDevicesClicked(view: View) {
        // Device management always opens a fixed URL, with no parent-listener path.
        ErrorDialogs.openUrl(requireContext(), "https://portal.example/account/devices")
    }

    companion object {
        /**
         * Takes no arguments; the fragment reads nothing from a Bundle.
         */
        fun newInstance(): CurrentActivityFragment = CurrentActivityFragment()
    }
}
