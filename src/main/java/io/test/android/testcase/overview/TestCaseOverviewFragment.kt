/*
 * Shows one tester invitation for a test-case cycle and lets the tester accept, reject or quit it,
 * request environment access, open feature test cases and resume or switch to an active task.
 * setupViews reads the invitation and cycle ids from the arguments, wires the list, buttons and
 * pull-to-refresh, then asks the InvitationViewModel to load details. observeViewModel subscribes
 * to the model's LiveData, and each value either redraws part of the screen, opens a dialog or
 * screen, or finishes the host activity with a result. invitationData, testerInvitationId and
 * testCycleId are overwritten whenever details arrive, so click handlers act on the last loaded
 * invitation. The parent fragment must implement InvitationDetailsListener, which receives the
 * title, clipboard requests and updates.
 */
package io.test.android.testcase.overview

import invitation.InvitationActionType
import model.TestType as AccessScope
import access.UnlockAccessDialog
import adapter.AdditionalInfoAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.PermissionFragment as BaseCoursePageFragment
import app.dialog.BaseViewModel
import app.dialog.ChooserDialogFragment
import base.viewBinding
import app.ui.setupRecyclerView
import feedback.FeedbackCardAdapter
import feedback.SwipeToDismissCallback
import invitation.TesterInvitationFragment
import io.test.android.R
import io.test.android.api.response.InvitationAccess
import io.test.android.api.response.TestPermission
import io.test.android.confirmations.BugFixConfirmationDetailsActivity
import io.test.android.confirmations.report.BugReportConfirmationActivity
import io.test.android.data.model.ActiveTaskData
import io.test.android.data.model.ActiveTaskType
import io.test.android.data.model.AdditionalInfoData
import io.test.android.data.model.ChooserOptionType
import io.test.android.data.model.FeedbackCardData
import io.test.android.data.model.TestCaseData
import io.test.android.data.model.TestCaseStatus
import io.test.android.data.model.TestCycleCategory
import io.test.android.data.model.TestCycleStatus
import io.test.android.data.model.TesterInvitationData
import app.ui.binding.TestCaseOverviewBinding as FragmentTestCaseOverviewBinding
import app.ui.binding.TaskItemBinding
import io.test.android.feedback.test.ProvideTestFeedbackActivity
import io.test.android.invitations.singleTask.CustomSingleTaskActivity
import io.test.android.invitations.test.TestInvitationDetailsActivity
import io.test.android.reproductions.FensaTraDetailsActivity
import io.test.android.testcase.execution.TestCaseExecutionActivity
import io.test.android.testcase.overview.execution.FeatureTestCasesActivity
import io.test.android.ui.InvitationAccessView
import app.support.ErrorDialogs
import app.support.TimeFormatter
import app.invitation.InvitationViewModel

/**
 * Acts as the listener for the access view, unlock dialog, chooser dialog, features view and
 * feedback card adapter, so those widgets call back into this fragment, which forwards the work to
 * the view model.
 */
class TestCaseOverviewFragment : BaseCoursePageFragment<InvitationViewModel>(
    R.layout.fragment_test_case_overview,
    InvitationViewModel::class,
), InvitationAccessView.InvitationAccessActionListener, UnlockAccessDialog.UnlockListener,
    ChooserDialogFragment.ChooserListener, TestCaseFeaturesView.FeatureClickListener,
    FeedbackCardAdapter.CardActionListener {

    private val binding by viewBinding { FragmentTestCaseOverviewBinding.bind(it) }
    // the binding's names of the feedback cards list, the locked note and the active task card's title
    private val FragmentTestCaseOverviewBinding.testCardsRv get() = testCardsRecycler
    private val FragmentTestCaseOverviewBinding.lockedTestNoteTv get() = lockedTestNoteText
    private val TaskItemBinding.title get() = titleText

    /**
     * Set in onAttach from the parent fragment and cleared in onDetach; every call goes through ?.
     * so callbacks arriving while detached are dropped.
     */
    private var listener: InvitationDetailsListener? = null
    /**
     * Built with this fragment as its CardActionListener; it is only assigned here, yet every use
     * is null-safe.
     */
    private var feedbackAdapter: FeedbackCardAdapter? = FeedbackCardAdapter(this)

    /**
     * Holds an empty TesterInvitationData until the first invitationDetails value arrives; a
     * button pressed before that passes this default to the view model.
     */
    private var invitationData: TesterInvitationData = TesterInvitationData()
    /**
     * Starts from the arguments and is then replaced by the loaded invitation's id; loadInvitation
     * and the active task checks read it, so an empty argument means a load request with an empty
     * id.
     */
    private var testerInvitationId: String = ""
    /**
     * Used for feature clicks, feedback cards and test case execution; onFeatureClick ignores
     * clicks while it is blank.
     */
    private var testCycleId: String = ""

    /**
     * Callbacks the parent fragment must provide; onAttach throws if the parent does not implement
     * them.
     */
    interface InvitationDetailsListener {
        fun onTitleChanged(title: String)
        fun copyToClipboard(string: String, label: Int)
        fun onInvitationActive()
        fun onInvitationUpdated(testCycleData: TesterInvitationData)
    }

    /**
     * The ids must be read from the arguments before the final loadInvitation call, because that
     * request uses testerInvitationId.
     */
    override fun setupViews(savedInstanceState: Bundle?) {
        testerInvitationId = arguments?.getString("key_tester_invitation_id").orEmpty()
        testCycleId = arguments?.getString("key_test_cycle_id").orEmpty()

        binding.testCardsRv.setupRecyclerView(context = requireContext(), adapter = feedbackAdapter)
        // Adds swipe gestures to the feedback list through a SwipeToDismissCallback that wraps the
        // adapter; skipped if the adapter is null.
        feedbackAdapter?.let {
            ItemTouchHelper(SwipeToDismissCallback(it))
                .attachToRecyclerView(binding.testCardsRv)
        }

        binding.invitationAccessView.setAccessActionListener(this)

        binding.refreshLayout.setOnRefreshListener {
            loadInvitation()
        }

        // None of the three buttons opens a dialog directly; each asks the view model to prepare a
        // chooser, and the dialog appears when the matching LiveData emits.
        binding.acceptInvitationButton.setOnClickListener {
            getViewModel().showDevicesChooserForInvitation(invitationData)
        }
        binding.rejectInvitationButton.setOnClickListener {
            getViewModel().showRejectReasonsChooser(invitationData)
        }
        binding.quitTestButton.setOnClickListener {
            getViewModel().showQuitReasonsChooser(invitationData)
        }

        loadInvitation()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 111: feature test cases, 112: test case execution
        if (requestCode == 111 ||
            requestCode == 112
        ) {
            loadInvitation()
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so it stops when the view is destroyed and
     * delivers again when a new view is created.
     */
    override fun observeViewModel(viewModel: InvitationViewModel) {
        super.observeViewModel(viewModel)
        viewModel.apply {
            loadingState.observe(viewLifecycleOwner, ::onRefreshingChanged)
            invitationDetails.observe(viewLifecycleOwner, ::onInvitationLoaded)
            feedbackCard.observe(viewLifecycleOwner, ::onFeedbackCardsLoaded)
            invitationAccess.observe(viewLifecycleOwner, ::onAccessChanged)
            activeTask.observe(viewLifecycleOwner, ::onActiveTaskChanged)
            // A new active task id starts the execution screen under request code 112, so
            // returning from it reloads the invitation.
            activeTaskId.observe(viewLifecycleOwner, ::startTestCaseExecution)
            testPermission.observe(viewLifecycleOwner, Observer(::updateQuitButtonVisibility))
            devicesChooser.observe(viewLifecycleOwner, Observer { chooserInfo ->
                if (chooserInfo.optionsEmpty) {
                    activity?.apply {
                        setResult(Activity.RESULT_OK, Intent().apply {
                            putExtra(
                                "key_test_invitation_id",
                                chooserInfo.id
                            )
                            putExtra(
                                "key_invitation_action_type",
                                InvitationActionType.NO_SEATS
                            )
                        })
                    }
                    activity?.finish()
                    return@Observer
                }
                // When the view model marks the invitation as accepting immediately, the preset
                // device is passed straight to onChooserOptionSelected, the same call the dialog's
                // onOptionSelected makes, so no dialog is shown.
                if (chooserInfo.canAcceptImmediately) {
                    onChooserOptionSelected(
                        chooserInfo.id,
                        chooserInfo.invitedDeviceId,
                        chooserInfo.optionType
                    )
                } else {
                    // Titles are set on the chooser info before newInstance so the dialog shows
                    // the accept wording; all three choosers share the tag "ChooserDialog".
                    chooserInfo.optionsTitle = R.string.header_invitation_select_device
                    chooserInfo.actionText = R.string.label_will_test

                    ChooserDialogFragment.newInstance(chooserInfo)
                        .show(childFragmentManager, "ChooserDialog")
                }
            })
            testerInvitation.observe(viewLifecycleOwner, Observer { event ->
                if (event != null && event.isActive) {
                    loadInvitation()
                    listener?.onInvitationActive()
                }
            })
            rejectReasonsChooser.observe(viewLifecycleOwner, Observer { chooserInfo ->
                chooserInfo.optionsTitle = R.string.header_invitation_rejection_reason
                chooserInfo.actionText = R.string.label_will_not_test

                ChooserDialogFragment.newInstance(chooserInfo)
                    .show(childFragmentManager, "ChooserDialog")
            })
            // Inside apply this name resolves to the view model's LiveData, not to the fragment's
            // String field of the same name; a blank or null id does nothing.
            testerInvitationId.observe(viewLifecycleOwner, Observer { id ->
                if (!id.isNullOrBlank()) {
                    activity?.apply {
                        var resultIntent = Intent().apply {
                            putExtra(
                                "key_test_invitation_id",
                                id
                            )
                            putExtra(
                                "key_invitation_action_type",
                                InvitationActionType.REJECT
                            )
                        }
                        setResult(Activity.RESULT_OK, resultIntent)
                    }
                    activity?.finish()
                }
            })
            // Same pattern as the rejection result, but reports QUIT for the id emitted after
            // quitting.
            invitationId.observe(viewLifecycleOwner, Observer { id ->
                if (!id.isNullOrBlank()) {
                    activity?.apply {
                        var resultIntent = Intent().apply {
                            putExtra(
                                "key_test_invitation_id",
                                id
                            )
                            putExtra(
                                "key_invitation_action_type",
                                InvitationActionType.QUIT
                            )
                        }
                        setResult(Activity.RESULT_OK, resultIntent)
                    }
                    activity?.finish()
                }
            })
            quitReasonsChooser.observe(viewLifecycleOwner, Observer { chooserInfo ->
                chooserInfo.optionsTitle = R.string.header_test_quit_reason
                chooserInfo.actionText = R.string.label_quit_test

                ChooserDialogFragment.newInstance(chooserInfo)
                    .show(childFragmentManager, "ChooserDialog")
            })
        }
    }

    private fun onRefreshingChanged(isLoading: Boolean) {
        binding.refreshLayout.isRefreshing = isLoading
    }

    /**
     * The access payload itself is unused; any change triggers a full reload so hasAccess and
     * isRunning are drawn from fresh invitation data.
     */
    private fun onAccessChanged(access: InvitationAccess) {
        loadInvitation()
    }

    private fun onActiveTaskChanged(taskData: ActiveTaskData) {
        bindActiveTask(taskData)
    }

    /**
     * Hides the card when there is no task type or the id is blank. Otherwise the first matching
     * rule picks the texts: an unsupported type gets the web wording even when its id matches. For
     * example, type TEST_CASE_EXECUTION with taskId equal to testerInvitationId gets the resume
     * texts, while the same type with another id gets "return to active task".
     */
    private fun bindActiveTask(taskData: ActiveTaskData) {
        if (taskData.taskType == null || taskData.taskId.isBlank()) {
            binding.activeTaskCard.visibility = View.GONE

        } else {
            val textId: Int
            val actionId: Int
            when {
                !taskData.isTaskTypeSupported -> {
                    textId = R.string.test_case_message_active_task_running_in_web_app
                    actionId = R.string.action_go_to_web
                }
                (taskData.taskType == ActiveTaskType.TEST_CASE_EXECUTION && taskData.taskId == testerInvitationId) -> {
                    textId = R.string.test_case_message_resume_current_active_task
                    actionId = R.string.action_resume_test_case_execution
                }
                else -> {
                    textId = R.string.test_case_message_other_active_task_running
                    actionId = R.string.action_return_to_active_task
                }
            }
            binding.activeTaskBinding.title.setText(textId)
            binding.activeTaskBinding.actionButton.setText(actionId)

            // The click listener is replaced on every bind, so it always holds the latest
            // taskData.
            setActiveTaskClickListener(taskData)
            binding.activeTaskCard.visibility = View.VISIBLE
        }
    }

    /**
     * Chooses the target screen by task type when the action button is pressed; testerInvitationId
     * is read at click time, not at bind time.
     */
    private fun setActiveTaskClickListener(data: ActiveTaskData) {
        binding.activeTaskBinding.actionButton.setOnClickListener {
            when (data.taskType) {
                ActiveTaskType.TEST_CASE_EXECUTION -> {
                    // For an execution of this same invitation, no screen is opened here; the view
                    // model loads the active task instead, and this screen stays open.
                    if (data.taskId == testerInvitationId) {
                        getViewModel().loadActiveTask(testerInvitationId)
                        return@setOnClickListener
                    }
                    startActivity(
                        TestInvitationDetailsActivity.createIntent(
                            context = requireContext(),
                            testInvitationId = data.taskId,
                            testCycleId = data.getTestCycleId(),
                            testTitle = data.title,
                            testCategory = TestCycleCategory.TEST_CASE
                        )
                    )
                }
                // Only this branch finishes the current activity after opening the functional test
                // details.
                ActiveTaskType.ACCEPTED_TEST_INVITATION -> {
                    startActivity(
                        TestInvitationDetailsActivity.createIntent(
                            context = requireContext(),
                            testInvitationId = data.taskId,
                            testCycleId = data.getTestCycleId(),
                            testTitle = data.title,
                            testCategory = TestCycleCategory.FUNCTIONAL
                        )
                    )
                    activity?.finish()
                }
                ActiveTaskType.BUG_REPORT_CONFIRMATION -> {
                    startActivity(BugReportConfirmationActivity.createIntent(requireContext(), data.taskId, data.title))
                }
                ActiveTaskType.EXTERNAL_BUG_FIX_CONFIRMATION,
                ActiveTaskType.INTERNAL_BUG_FIX_CONFIRMATION -> {
                    startActivity(BugFixConfirmationDetailsActivity.createIntent(requireContext(), data.taskId, data.title))
                }
                ActiveTaskType.BUG_REPRODUCTION -> {
                    startActivity(FensaTraDetailsActivity.createIntent(requireContext(), data.taskId, data.title))
                }
                ActiveTaskType.CUSTOM_SINGLE_TASK -> {
                    startActivity(CustomSingleTaskActivity.createIntent(requireContext(), data.taskId, data.title))
                }
                else -> {
                    ErrorDialogs.show(requireContext(), getString(R.string.go_to_web_link))
                }
            }
        }
    }

    /**
     * The Boolean chooses the path: true removes the card and hides the list once the adapter is
     * empty, for example 1 card becoming 0; false only notifies the adapter about the card.
     */
    private fun onFeedbackCardsLoaded(eventData: Pair<FeedbackCardData, Boolean>) {
        if (eventData.second) {
            feedbackAdapter?.removeCard(eventData.first)
            val size = feedbackAdapter?.itemCount ?: 0
            binding.testCardsRv.visibility = if (size > 0) View.VISIBLE else View.GONE
        } else {
            feedbackAdapter?.notifyCardRemoved(eventData.first)
        }
    }

    private fun onInvitationLoaded(eventData: TesterInvitationData) {
        // An expired invitation hides the content, but its data is still stored and bound below,
        // so the parent still receives the title and update.
        binding.contentLayout.visibility =
            if (!eventData.isExpired) View.VISIBLE else View.GONE

        invitationData = eventData
        testerInvitationId = invitationData.id
        testCycleId = invitationData.testCycleId

        bindTestCycle()
    }

    private fun bindTestCycle() {
        // Replaces the adapter's contents with the single feedback card; whether the list shows
        // depends on showFeedbackCard, not on the item count.
        feedbackAdapter?.setCards(listOf(invitationData.testCycle.feedbackCard))

        binding.testCardsRv.visibility =
            if (invitationData.showFeedbackCard()) View.VISIBLE else View.GONE

        // For a cycle id of 42 and the title Login, this yields "#42: Login", which is also sent
        // to the parent.
        val title = "#${invitationData.testCycleId}: ${invitationData.testTitle}"
        binding.invitationTitleText.text = title
        listener?.onTitleChanged(title)

        binding.detailsText.text = TimeFormatter.formatCycleStatus(
            invitationData.testCycle.categoryLabel,
            invitationData.testCycle.statusDate,
            invitationData.testCycle.status,
            false
        )

        binding.lockedTestNoteTv.visibility =
            if (invitationData.testCycleStatus == TestCycleStatus.LOCKED) View.VISIBLE else View.GONE

        // The listener and features are set again on every load; isPending is passed so the view
        // can render features differently before acceptance.
        binding.featuresView.apply {
            setOnFeatureClickListener(this@TestCaseOverviewFragment)
            setFeatures(invitationData.testCycle.testFeatures, invitationData.isPending)
        }

        // Adds only the non-empty sections, always in the order goal, out of scope, additional
        // requirements; if all three are empty, the list is empty.
        val items = mutableListOf<AdditionalInfoData>()
        with(invitationData.testCycle) {
            if (!goal.isEmpty()) {
                val info = AdditionalInfoData(
                    title = getString(R.string.goal),
                    richText = goal
                )
                items.add(info)
            }
            if (!outOfScope.isEmpty()) {
                val info = AdditionalInfoData(
                    title = getString(R.string.out_of_scope),
                    richText = outOfScope
                )
                items.add(info)
            }
            if (!additionalRequirements.isEmpty()) {
                val info = AdditionalInfoData(
                    title = getString(R.string.label_additional_requirements),
                    richText = additionalRequirements
                )
                items.add(info)
            }
        }
        // A new adapter and layout manager are attached on each bind instead of updating the
        // existing ones.
        binding.additionalReqsRecycler.adapter = AdditionalInfoAdapter(items)
        binding.additionalReqsRecycler.layoutManager = LinearLayoutManager(requireContext())

        // The access view is hidden for locked or archived tests, but show is still called so its
        // state matches the latest data.
        binding.invitationAccessView.visibility =
            if (!invitationData.isTestLockedOrArchived) View.VISIBLE else View.GONE
        binding.invitationAccessView.show(
            AccessScope.TEST_CASE,
            invitationData.testCycle.customerTestEnvironment,
            invitationData.hasAccess,
            invitationData.isRunning
        )

        // The accept and reject buttons are shown only while the invitation is pending.
        binding.bottomActionsContainer.visibility =
            if (invitationData.isPending) View.VISIBLE else View.GONE

        listener?.onInvitationUpdated(invitationData)
    }

    /**
     * Called from refresh, activity results, access changes and active invitation events; it
     * always uses the current testerInvitationId, which may already come from loaded data.
     */
    fun loadInvitation() {
        getViewModel().loadInvitationDetails(testerInvitationId)
    }

    /**
     * Passes the id as a RUNNING test case with the current testCycleId; request code 112 makes
     * onActivityResult reload on return.
     */
    private fun startTestCaseExecution(testCaseId: String) {
        startActivityForResult(
            TestCaseExecutionActivity.createIntent(
                requireContext(), TestCaseData(id = testCaseId, status = TestCaseStatus.RUNNING), testCycleId
            ),
            112
        )
    }

    /**
     * The quit button and its divider always share the same visibility, driven by canQuitTest.
     */
    private fun updateQuitButtonVisibility(permission: TestPermission) {
        binding.quitTestButton.visibility = if (permission.canQuitTest) View.VISIBLE else View.GONE
        binding.quitTestButtonDivider.visibility = if (permission.canQuitTest) View.VISIBLE else View.GONE
    }

    /**
     * Does nothing until loaded data reports info content as available.
     */
    fun showTestCaseInfo() {
        if (invitationData.infoContentAvailable) {
            TesterInvitationFragment.newInstance(invitationData)
                .show(childFragmentManager, "tag_test_case_info")
        }
    }

    /**
     * The cast throws ClassCastException if any other BaseViewModel is passed.
     */
    fun onViewModelReady(viewModel: BaseViewModel) {
        observeViewModel(viewModel as InvitationViewModel)
    }

    /**
     * Uses the ids of the loaded invitation, not the arguments; before the first load they are the
     * defaults of an empty TesterInvitationData.
     */
    override fun onRequestAccess() {
        getViewModel().fetchInvitationAccessFor(invitationData.id, invitationData.testCycleId)
    }

    override fun onUnlockRequested() {
        UnlockAccessDialog().also { dialog ->
            val tag = "tag_unlock_access_dialog"

            // Removing a dialog already added under the same tag in the same transaction keeps at
            // most one unlock dialog; show(transaction, tag) adds the new one and commits.
            childFragmentManager.beginTransaction().run {
                childFragmentManager.findFragmentByTag(tag)?.also {
                    remove(it)
                }
                dialog.show(this, tag)
            }
        }
    }

    /**
     * Clipboard work belongs to the parent; the request is dropped while detached.
     */
    override fun onCopyRequested(dataToCopy: String, label: Int) {
        listener?.copyToClipboard(dataToCopy, label)
    }

    /**
     * The clicked card is not used; the feedback screen opens for the whole current cycle.
     */
    override fun onCardClicked(card: FeedbackCardData) {
        startActivity(ProvideTestFeedbackActivity.createIntent(requireContext(), testCycleId))
    }

    /**
     * Sends the dismissed card with the current cycle id to the view model.
     */
    override fun onCardDismissed(card: FeedbackCardData) {
        getViewModel().submitFeedbackCard(testCycleId, card)
    }

    override fun onChooserDismissed(optionId: String) {
    }

    /**
     * A null option id is passed on as an empty string; the key and type are forwarded unchanged.
     */
    override fun onOptionSelected(optionId: String?, optionKey: String, optionType: ChooserOptionType) {
        getViewModel().onChooserOptionSelected(optionId.orEmpty(), optionKey, optionType)
    }

    override fun onFeatureClick(featureId: String, featureTitle: String) {
        // Without a cycle id, the feature screen cannot be opened, so the click is ignored.
        if (testCycleId.isBlank()) {
            return
        }
        startActivityForResult(
            FeatureTestCasesActivity.createIntent(
                requireContext(), testCycleId, featureId,
                featureTitle
            ), 111
        )
    }

    /**
     * The host must be a parent fragment implementing InvitationDetailsListener; when the fragment
     * is added directly to an activity, parentFragment is null and this throws
     * IllegalStateException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = parentFragment as? InvitationDetailsListener
            ?: throw IllegalStateException("Parent Fragment $parentFragment must implement InvitationDetailsListener")
    }

    /**
     * Clears the listener before super so later callbacks cannot reach a parent that is no longer
     * attached.
     */
    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    companion object {

        /**
         * The argument keys must match those read in setupViews, or the ids arrive empty.
         */
        fun newInstance(testerInvitationId: String, testCycleId: String): TestCaseOverviewFragment =
            TestCaseOverviewFragment().apply {
                arguments = Bundle().apply {
                    putString("key_tester_invitation_id", testerInvitationId)
                    putString("key_test_cycle_id", testCycleId)
                }
            }
    }
}
