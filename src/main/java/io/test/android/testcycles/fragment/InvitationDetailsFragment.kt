/*
 * Shows one test invitation on screen and drives what the tester can do with it: accept, reject or
 * quit it, run timed sessions, and submit reports through TestOverviewViewModel. setupViews reads
 * the invitation and cycle ids from the arguments and calls loadInvitation. The view model's
 * LiveData streams, subscribed in observeViewModel, then feed onInvitationLoaded and
 * renderInvitation, which pick a pending, locked, not-started or running layout. In the running
 * layout with access, refreshActiveTask feeds updateActiveTask, which starts the countdown. User
 * choices go back to the view model, and several outcomes set an activity result and finish the
 * host. The host must implement InvitationDetailsListener, or onAttach throws.
 */
package io.test.android.testcycles.fragment

import model.TestType as AccessSourceType
import access.UnlockAccessDialog
import adapter.AdditionalInfoAdapter
import app.chat.TermsOfTestAdapter
import adapter.TestFeaturesAdapter
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputType
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.PermissionFragment as BaseCoursePageFragment
import app.dialog.ChooserDialogFragment
import base.viewBinding
import actions.DefaultActions
import app.ui.setupRecyclerView
import feedback.FeedbackCardAdapter
import feedback.SwipeToDismissCallback
import invitation.InvitationActionType
import io.test.android.R
import io.test.android.api.response.InvitationAccess
import io.test.android.api.response.TestPermission
import io.test.android.confirmations.BugFixConfirmationDetailsActivity
import io.test.android.confirmations.report.BugReportConfirmationActivity
import io.test.android.data.model.ActiveTaskData
import io.test.android.data.model.ActiveTaskType
import io.test.android.data.model.AdditionalInfoData
import io.test.android.data.model.ChooserInfo
import io.test.android.data.model.ChooserOptionType
import io.test.android.data.model.ContentDialogType
import io.test.android.data.model.FeedbackCardData
import io.test.android.data.model.SubmitReportType
import io.test.android.data.model.TermsOfTestData
import io.test.android.data.model.TestCycleCategory
import io.test.android.data.model.TestCycleStatus
import io.test.android.data.model.TesterInvitationData
import app.ui.binding.InvitationActionsBinding as InvitationDetailsFragmentBinding
import app.ui.binding.TermsBinding
import app.ui.binding.ActiveSessionCardBinding
import app.ui.binding.LanguageDisclaimerBinding
import app.ui.binding.StartSessionCardBinding
import app.ui.binding.TaskCardBinding
import app.ui.binding.TestInvitationBinding2
import io.test.android.feedback.test.ProvideTestFeedbackActivity
import io.test.android.invitations.singleTask.CustomSingleTaskActivity
import io.test.android.invitations.test.TestInvitationDetailsActivity
import io.test.android.invitations.test.reports.custom.SubmitCustomReportActivity
import io.test.android.reproductions.FensaTraDetailsActivity
import io.test.android.submission.BriveVikActivity
import io.test.android.submission.ExtendSessionFragment
import io.test.android.testcycles.feature.FeatureDetailsActivity
import io.test.android.ui.InvitationAccessView
import io.test.android.ui.helper.CheckableButton
import session.SessionAction
import app.support.ErrorDialogs
import app.support.TimeFormatter
import app.bug.detail.TestOverviewViewModel

/**
 * Shows a test invitation's details and handles its actions. It listens to the feature list, the
 * access view, the unlock dialog, the chooser dialog, the session dialogs and the feedback cards.
 * invitationData holds the last loaded invitation. Every loadInvitation call refreshes it and
 * rebuilds the whole page from it.
 */
@Suppress("MemberVisibilityCanBePrivate", "unused")
class InvitationDetailsFragment : BaseCoursePageFragment<TestOverviewViewModel>(
    R.layout.invitation_details_fragment,
    TestOverviewViewModel::class
),
    TestFeaturesAdapter.FeatureClickListener,
    InvitationAccessView.InvitationAccessActionListener,
    UnlockAccessDialog.UnlockListener,
    ChooserDialogFragment.ChooserListener,
    SessionSubmitFragment.SessionActionListener,
    ExtendSessionFragment.ExtendSessionListener,
    FeedbackCardAdapter.CardActionListener {

    // Private properties
    private val binding by viewBinding(BindInvitationDetailsFunction)
    /**
     * Asks the base for the view model on every access instead of caching it.
     */
    private val viewModel: TestOverviewViewModel get() = getViewModel()
    // the binding's names of the report buttons
    private val InvitationDetailsFragmentBinding.submitBugReportBtn get() = submitBugReportButton
    private val InvitationDetailsFragmentBinding.submitCustomReportBtn get() = submitCustomReportButton
    // the invitation view's names of its parts
    private val TestInvitationBinding2.invitationDetails get() = rootContainer
    private val TestInvitationBinding2.testIdText get() = invitationTitle
    private val TestInvitationBinding2.categoryText get() = details
    private val TestInvitationBinding2.featuresHeader get() = featuresContainerTitle
    private val TestInvitationBinding2.featuresToggle get() = featuresToggleIcon
    private val TestInvitationBinding2.additionalInfoRv get() = additionalReqsRv
    private val TestInvitationBinding2.activitySessions get() = startTaskCard
    private val TestInvitationBinding2.sessionTimer get() = taskWithProgressCard
    private val TestInvitationBinding2.termsBinding get() = termsOfTestContainer
    private val TestInvitationBinding2.translatedBanner get() = translationPopup
    private val TestInvitationBinding2.activeTaskBanner get() = taskWithoutProgressCard
    private val TestInvitationBinding2.permissionsText get() = permissionDetailsTv
    private val TestInvitationBinding2.createReportButton get() = closePermissions
    /**
     * Shorter names for the session, banner and terms sub-bindings, used by the session and banner
     * code below.
     */
    private val StartSessionCardBinding.startButton get() = btnStartSession
    private val ActiveSessionCardBinding.timerText get() = timeLeftText
    private val ActiveSessionCardBinding.totalLengthText get() = timeTitleText
    private val ActiveSessionCardBinding.stopButton get() = endSessionButton
    private val ActiveSessionCardBinding.extendButton get() = extendSessionButton
    private val TaskCardBinding.title get() = titleText
    private val TaskCardBinding.message get() = statusText
    private val TaskCardBinding.action get() = actionButton
    private val LanguageDisclaimerBinding.text get() = languageDisclaimer
    private val TermsBinding.termsRV get() = termsRv

    /**
     * Set in onAttach from the parent fragment or the host context, and cleared in onDetach, so it
     * is null only outside attachment.
     */
    internal var listener: InvitationDetailsListener? = null

    /**
     * Stays an empty default until the first invitationDetails emission, so code that runs before
     * loading reads blank ids and default flags.
     */
    private var invitationData: TesterInvitationData = TesterInvitationData()
    /**
     * Taken from the arguments in setupViews, then overwritten with the id of each loaded
     * invitation. loadInvitation falls back to it when called without an id.
     */
    private var invitationId: String = ""
    /**
     * Starts from the arguments and may be blank until the first load, after which
     * onInvitationLoaded copies it from invitationData.
     */
    private var testCycleId: String = ""
    /**
     * Duration key sent by onExtendDialogConfirm. showExtendSessionDialog resets it to 1200, and
     * onDurationSelected replaces it with a tapped button's tag.
     */
    private var selectedExtendOption = 0
    /**
     * Duration key sent by onStartSessionConfirm. It is reset and updated the same way as
     * selectedExtendOption, but from the start dialog.
     */
    private var selectedStartOption = 0
    /**
     * Only one timer runs at a time: startCountdown cancels the previous one, and onDestroyView
     * cancels the current one.
     */
    private var countDownTimer: CountDownTimer? = null
    private var testFeaturesAdapter: TestFeaturesAdapter? = null
    /**
     * Maximum of the timer progress bar, copied from the active task. While it is null,
     * updateCountdownText leaves the bar alone.
     */
    private var totalLength: Int? = null
    /**
     * True when the countdown starts with less than 300000 ms (five minutes) left. It then routes
     * report clicks through the extend-or-submit dialog.
     */
    internal var sessionEndingSoon = false
    /**
     * Guards against double taps on the report buttons. It is set when a permission check starts
     * and cleared when onSubmitReportType receives the result.
     */
    private var reportSubmitting = false

    /**
     * Callbacks to the host. onAttach requires one, found on either the parent fragment or the
     * context.
     */
    interface InvitationDetailsListener {
        fun onInvitationUpdated()
        fun onInvitationLoaded(acceptedInvitation: TesterInvitationData)
        fun onInvitationRendered(invitation: TesterInvitationData)
        fun onCopyData(dataToCopy: String, labelId: Int)
        fun onStopRequested()
    }

    /**
     * Created with the fragment instance rather than the view, so the same adapter is reattached
     * to testCardsRv in each setupViews.
     */
    private var feedbackCardAdapter: FeedbackCardAdapter? = FeedbackCardAdapter(this)

    /**
     * Inside run, this is the view model. Fragment handlers therefore need the
     * this@InvitationDetailsFragment qualifier. Every observer is bound to viewLifecycleOwner, so
     * it stops when the view is destroyed.
     */
    override fun observeViewModel(viewModel: TestOverviewViewModel) = viewModel.run {
        super.observeViewModel(viewModel)
        loadingState.observe(viewLifecycleOwner, FunctionObserver(this@InvitationDetailsFragment::setRefreshing))
        invitationDetails.observe(viewLifecycleOwner, FunctionObserver(this@InvitationDetailsFragment::onInvitationLoaded))
        feedbackCardUpdate.observe(viewLifecycleOwner, FunctionObserver(this@InvitationDetailsFragment::onFeedbackCardChanged))
        invitationAccess.observe(viewLifecycleOwner, FunctionObserver(this@InvitationDetailsFragment::reloadOnAccess))
        activeTask.observe(viewLifecycleOwner, FunctionObserver(this@InvitationDetailsFragment::onActiveTaskChanged))
        testPermission.observe(viewLifecycleOwner, FunctionObserver(this@InvitationDetailsFragment::onTestPermissionChanged))
        submitReportType.observe(viewLifecycleOwner, FunctionObserver<SubmitReportType>{ onSubmitReportType(it) })
        featureReadingRequired.observe(viewLifecycleOwner, FunctionObserver(this@InvitationDetailsFragment::onReportTypeSelected))
        // Handles the result of loading devices to accept on. It takes one of three paths: no
        // options, one option that can be taken at once, or a list the user must choose from.
        acceptChooserInfo.observe(viewLifecycleOwner, FunctionObserver{ chooserInfo ->
            if (chooserInfo.optionsEmpty) {
                // No seats available; report NO_SEATS to the host activity
                activity?.run {
                    // Reports NO_SEATS with the invitation id to whoever started the host
                    // activity, before the host is finished.
                    setResult(
                        Activity.RESULT_OK,
                        Intent().apply {
                            putExtra("key_test_invitation_id", chooserInfo.id)
                            putExtra("key_invitation_action_type", InvitationActionType.NO_SEATS)
                        }
                    )
                }
                activity?.finish()
            } else {
                // Accept right away when no choice is needed
                if (chooserInfo.canAcceptImmediately) {
                    // This resolves to the view model's selectChooserOption, because this fragment
                    // has no member of that name. No dialog is shown in this case.
                    selectChooserOption(chooserInfo.id, chooserInfo.invitedDeviceId, chooserInfo.optionType)
                    return@FunctionObserver
                }
                // Otherwise the device chooser is shown. The user's pick returns through
                // onOptionSelected.
                chooserInfo.optionsTitle = R.string.header_invitation_select_device
                chooserInfo.actionText = R.string.label_will_test
                ChooserDialogFragment.newInstance(chooserInfo).show(childFragmentManager, "ChooserDialog")
            }
        })
        // The accept, reject and quit flows each produce a result stream. The handlers below set
        // the activity result for them.
        acceptedInvitation.observe(viewLifecycleOwner, FunctionObserver(this@InvitationDetailsFragment::onInvitationAccepted))
        rejectChooserInfo.observe(viewLifecycleOwner, FunctionObserver(this@InvitationDetailsFragment::onRejectChooserResult))
        rejectedInvitationId.observe(viewLifecycleOwner, FunctionObserver(this@InvitationDetailsFragment::onRejectReason))
        quitInvitationId.observe(viewLifecycleOwner, FunctionObserver(this@InvitationDetailsFragment::onQuitReason))
        quitChooserInfo.observe(viewLifecycleOwner, FunctionObserver(this@InvitationDetailsFragment::onQuitReasonChooserResult))
    }

    /**
     * Public entry point for code that holds the view model and wants this fragment subscribed to
     * it.
     */
    fun onViewModelReady(vm: TestOverviewViewModel) {
        observeViewModel(vm)
    }

    /**
     * Loads the invitation identified by id. If id is blank, it uses the stored invitationId, and
     * if that is blank too, nothing is requested. The language is languageCode when it is
     * non-blank, otherwise the cycle's current language. Example: loadInvitation() after a report
     * result reloads the same invitation in the language already shown.
     */
    fun loadInvitation(id: String = "", languageCode: String? = null) {
        // Falls back to the invitation id taken from the arguments
        var invitationId = id
        if (id.isBlank()) {
            invitationId = this.invitationId
        }
        if (invitationId.isBlank()) return

        viewModel.loadInvitation(
            invitationId,
            languageCode?.takeIf { it.isNotBlank() } ?: invitationData.testCycle.currentLanguage
        )
    }

    /**
     * Receives each invitationDetails emission and stores it. The order matters: renderInvitation
     * reads these fields, and the session buttons depend on the new activitySessionsEnabled.
     */
    private fun onInvitationLoaded(invitation: TesterInvitationData) {
        // Expired invitations keep the page but hide the details container.
        binding.testDetailsView.invitationDetails.isVisible = !invitation.isExpired
        invitationData = invitation
        invitationId = invitation.id
        testCycleId = invitationData.testCycleId

        // Runs before the listener call, so onInvitationRendered fires before onInvitationLoaded.
        renderInvitation()

        listener?.onInvitationLoaded(invitation)

        // Rewires the session buttons on every load, because the mode can differ between loads.
        activateActivitySessionButtons()
    }

    /**
     * Rebuilds the page from invitationData. It recreates the feature and additional-info adapters
     * on every call, then chooses a state layout and tells the listener the invitation was
     * rendered.
     */
    private fun renderInvitation() {
        // The feedback adapter always gets a list of exactly one card. Whether it shows is decided
        // separately by showFeedbackCard.
        feedbackCardAdapter?.setCards(listOf(invitationData.testCycle.feedbackCard))
        binding.testDetailsView.testCardsRv.isVisible = invitationData.showFeedbackCard()
        binding.testDetailsView.testIdText.text = invitationData.testIdWithTitle

        // The banner shows only when a language is marked selected, its code is non-blank, and the
        // code differs from testLanguage. Example: selected "de" with testLanguage "en" shows it.
        // If no language is selected, the result is false.
        setTranslatedBanner(
            (
                invitationData.availableLanguages.firstOrNull { it.selected }?.code
                    ?.let { code -> !code.isBlank() && code != invitationData.testLanguage }
                    ?: false
                )
        )

        // Category text
        binding.testDetailsView.categoryText.text = TimeFormatter.formatCycleStatus(
            invitationData.testCycle.categoryLabel,
            invitationData.testCycle.statusDate,
            invitationData.testCycle.status,
            false
        )

        // Locked test note
        binding.testDetailsView.lockedTestNoteTv.isVisible = invitationData.testCycleStatus == TestCycleStatus.LOCKED

        // Terms
        setupTerms()

        // Features
        testFeaturesAdapter = TestFeaturesAdapter(
            data = invitationData.testCycle.testFeatures.toMutableList(),
            isTaxiMode = invitationData.isPending,
            useTocItems = false,
            listener = this
        )
        // In pending invitations the features adapter runs with isTaxiMode set, and this fragment
        // receives the feature clicks.
        binding.testDetailsView.featuresRv.adapter = testFeaturesAdapter
        binding.testDetailsView.featuresRv.layoutManager = LinearLayoutManager(requireContext())
        binding.testDetailsView.featuresHeader.setOnClickListener(::toggleFeatures)

        // Additional information
        val additionalInfoList = mutableListOf<AdditionalInfoData>()

        // Add goal
        with(invitationData.testCycle) {
            // Sections are added in a fixed order (goal, out of scope, additional requirements),
            // and only when their text is non-empty. An empty list leaves the recycler empty.
            if (!goal.isEmpty()) {
                additionalInfoList.add(
                    AdditionalInfoData(title = getString(R.string.goal), richText = goal)
                )
            }

            if (!outOfScope.isEmpty()) {
                additionalInfoList.add(
                    AdditionalInfoData(title = getString(R.string.out_of_scope), richText = outOfScope)
                )
            }

            if (!additionalRequirements.isEmpty()) {
                additionalInfoList.add(
                    AdditionalInfoData(
                        title = getString(R.string.label_additional_requirements),
                        richText = additionalRequirements
                    )
                )
            }
        }

        val adapter = AdditionalInfoAdapter(additionalInfoList)
        binding.testDetailsView.additionalInfoRv.adapter = adapter
        binding.testDetailsView.additionalInfoRv.layoutManager = LinearLayoutManager(requireContext())

        // The first matching case wins. A pending invitation is always shown as pending, even if
        // its other flags are also set.
        when {
            invitationData.isPending -> {
                showPendingState()
            }

            invitationData.isLocked -> {
                val isUnlocked = invitationData.hasAccess
                showLockedState(isUnlocked)
            }

            invitationData.notStarted -> {
                val isUnlocked = invitationData.hasAccess
                showNotStartedState(isUnlocked)
            }

            invitationData.isRunning -> {
                val isUnlocked = invitationData.hasAccess
                showRunningState(isUnlocked)
            }

            else -> {
                // Any other state, such as finished or expired, hides the bottom actions, the
                // sessions and the access view.
                hideBottomActions()
            }
        }

        // Called on every render, including reloads after sessions or reports.
        listener?.onInvitationRendered(invitationData)
    }

    /**
     * Shows only the accept and reject container and hides the report buttons, the sessions and
     * the access view.
     */
    private fun showPendingState() {
        binding.submitReportContainer.isVisible = false
        binding.testDetailsView.sessionsContainer.isVisible = false
        binding.testDetailsView.invitationAccessView.isVisible = false
        binding.pendingInvitationContainer.isVisible = true
    }

    /**
     * Two wirings for the same three buttons. With activity sessions enabled, start and end open
     * SessionSubmitFragment and extend opens ExtendSessionFragment. Otherwise, the in-fragment
     * dialogs built by createSessionDialog are used.
     */
    private fun activateActivitySessionButtons() {
        if (invitationData.testCycle.activitySessionsEnabled) {
            binding.testDetailsView.activitySessions.startButton.setOnClickListener { onStartActivitySession(it) }
            binding.testDetailsView.sessionTimer.extendButton.setOnClickListener { onActivitySessionsToggle(it) }
            binding.testDetailsView.sessionTimer.stopButton.setOnClickListener { onEndActivitySession(it) }
        } else {
            binding.testDetailsView.activitySessions.startButton.setOnClickListener { onStartSessionClick(it) }
            binding.testDetailsView.sessionTimer.extendButton.setOnClickListener { onExtendSessionClick(it) }
            binding.testDetailsView.sessionTimer.stopButton.setOnClickListener { onStopSessionClick(it) }
        }
    }

    private fun onStartActivitySession(@Suppress("UNUSED_PARAMETER") view: View) {
        startCountdownSession(SessionAction.START)
    }

    /**
     * Only wired when activitySessionsEnabled is true, so shouldStop is true whenever this runs.
     */
    private fun onActivitySessionsToggle(@Suppress("UNUSED_PARAMETER") view: View) {
        showActivitySessionsDialog(shouldStop = invitationData.testCycle.activitySessionsEnabled)
    }

    private fun onEndActivitySession(@Suppress("UNUSED_PARAMETER") view: View) {
        startCountdownSession(SessionAction.END)
    }

    private fun onStartSessionClick(@Suppress("UNUSED_PARAMETER") view: View) {
        showStartSessionDialog()
    }

    private fun onExtendSessionClick(@Suppress("UNUSED_PARAMETER") view: View) {
        showExtendSessionDialog()
    }

    private fun onStopSessionClick(@Suppress("UNUSED_PARAMETER") view: View) {
        showStopSessionDialog()
    }

    /**
     * Removes any dialog still registered under the tag in the same transaction as the new show,
     * so at most one unlock dialog is attached.
     */
    override fun onUnlockRequested() {
        val dialog = UnlockAccessDialog()
        val transaction = childFragmentManager.beginTransaction()
        val prev = childFragmentManager.findFragmentByTag("UnlockAccessDialog")
        if (prev != null) {
            transaction.remove(prev)
        }
        dialog.show(transaction, "UnlockAccessDialog")
    }

    override fun onChooserDismissed(optionId: String) {
    }

    /**
     * A null option id is sent as an empty string. The option key and type go through as given.
     */
    override fun onOptionSelected(optionId: String?, optionKey: String, optionType: ChooserOptionType) {
        viewModel.selectChooserOption(optionId ?: "", optionKey, optionType)
    }

    /**
     * The result returns through invitationAccess, which reloadOnAccess turns into a fresh
     * loadInvitation.
     */
    override fun onRequestAccess() {
        viewModel.loadInvitationAccess(invitationId = invitationData.id, testId = invitationData.testCycleId)
    }

    override fun onCopyRequested(dataToCopy: String, @StringRes logLabel: Int) {
        listener?.onCopyData(dataToCopy, logLabel)
    }

    fun onAttachmentsInfoRequested() {
        showInfoDialog(
            titleRes = R.string.title_attachments_info,
            messageRes = R.string.message_attachments_info
        )
    }

    /**
     * The access value itself is not used; any emission triggers a reload with the stored id.
     */
    private fun reloadOnAccess(access: InvitationAccess) {
        loadInvitation()
    }

    override fun onSessionRestart() {
        listener?.onStopRequested()
    }

    /**
     * The local binding shadows the fragment property and refers only to the terms block.
     */
    private fun setupTerms() {
        val binding = binding.testDetailsView.termsBinding
        // The toggle listener is set before the empty check, so it exists even when the block is
        // hidden.
        binding.title.setOnClickListener { onTermsToggle(binding, it) }
        // Only terms with shouldShow set are listed. If none remain, the whole terms block is
        // hidden and no adapter is set.
        val terms = TermsOfTestData.getStaticData(invitationData.testCycle)
            .filter { it.shouldShow }

        if (terms.isEmpty()) {
            binding.root.isVisible = false
            return
        }

        // Setup recycler view
        binding.termsRV.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // Each term passes its title, content and action string ids to showDialog. An action
            // id of 0 means no extra action.
            adapter = TermsOfTestAdapter(terms) { title, content, action ->
                showDialog(title, content, action)
            }
        }

        binding.root.isVisible = true
    }

    override fun onSessionFinished() {
        loadInvitation()
    }

    /**
     * Flips the terms list, then sets the title's end arrow to match: up when open, down when
     * closed.
     */
    private fun onTermsToggle(binding: TermsBinding, view: View) {
        binding.termsRV.isVisible = !binding.termsRV.isVisible
        // When detached there is no context, so the list still toggles but the arrow keeps its old
        // drawable.
        val context = context ?: return
        if (binding.termsRV.isVisible) {
            binding.title.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(context, R.drawable.ic_arrow_up),
                null
            )
        } else {
            binding.title.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(context, R.drawable.ic_arrow_down),
                null
            )
        }
    }

    /**
     * The second value selects the path. True removes the card from the adapter and hides the
     * recycler once no cards remain. False only calls notifyCardRemoved and leaves the recycler's
     * visibility unchanged.
     */
    private fun onFeedbackCardChanged(pair: Pair<FeedbackCardData, Boolean>) {
        if (pair.second) {
            feedbackCardAdapter?.removeCard(pair.first)
            val remainingItems = feedbackCardAdapter?.itemCount ?: 0
            binding.testDetailsView.testCardsRv.isVisible = remainingItems > 0
        } else {
            feedbackCardAdapter?.notifyCardRemoved(pair.first)
        }
    }

    /**
     * Runs only for a non-null, active invitation. It sets an ACCEPT result but keeps the host
     * open, reloads under the returned id, and tells the listener.
     */
    private fun onInvitationAccepted(invitation: TesterInvitationData?) {
        if (invitation != null && invitation.isActive) {
            activity?.run {
                setResult(
                    Activity.RESULT_OK,
                    Intent().apply {
                        putExtra("key_test_invitation_id", invitation.id)
                        putExtra("key_invitation_action_type", InvitationActionType.ACCEPT)
                    }
                )
            }

            // Reloads invitation details
            loadInvitation(invitation.id)
            listener?.onInvitationUpdated()
        }
    }

    /**
     * Reuses the shared chooser dialog tag. Only the title and action labels set here mark it as
     * the rejection-reason chooser.
     */
    private fun onRejectChooserResult(chooserInfo: ChooserInfo) {
        chooserInfo.optionsTitle = R.string.header_invitation_rejection_reason
        chooserInfo.actionText = R.string.label_will_not_test
        ChooserDialogFragment.newInstance(chooserInfo).show(childFragmentManager, "ChooserDialog")
    }

    /**
     * A null or blank id is ignored. Otherwise the host returns REJECT with the id and finishes.
     */
    private fun onRejectReason(id: String?) {
        if (id == null || id.isBlank()) return

        activity?.run {
            setResult(
                Activity.RESULT_OK,
                Intent().apply {
                    putExtra("key_test_invitation_id", id)
                    putExtra("key_invitation_action_type", InvitationActionType.REJECT)
                }
            )
        }

        activity?.finish()
    }

    /**
     * Same as onRejectReason but with QUIT. A null or blank id does nothing.
     */
    private fun onQuitReason(id: String?) {
        if (id == null || id.isBlank()) return

        activity?.run {
            setResult(
                Activity.RESULT_OK,
                Intent().apply {
                    putExtra("key_test_invitation_id", id)
                    putExtra("key_invitation_action_type", InvitationActionType.QUIT)
                }
            )
        }

        activity?.finish()
    }

    /**
     * Ignored until a cycle id is known. canSubmitBug is false while testPermission has no value
     * yet. Request code 113 makes onActivityResult reload the invitation on return.
     */
    override fun onFeatureClicked(featureId: String, featureTitle: String) {
        if (testCycleId.isBlank()) return
        startActivityForResult(
            FeatureDetailsActivity.createIntent(
                requireContext(),
                testCycleId,
                featureId,
                featureTitle,
                invitationStatus = invitationData.status,
                testCycleStatus = invitationData.testCycleStatus,
                termsAccepted = invitationData.hasAccess,
                canSubmitBug = (viewModel.testPermission.value?.canCreateBug) ?: false
            ),
            113
        )
    }

    /**
     * The recycler's current visibility is the toggle state. The arrow and the confirmation
     * disclaimer follow it.
     */
    private fun toggleFeatures(@Suppress("UNUSED_PARAMETER") view: View) {
        if (binding.testDetailsView.featuresRv.isVisible) {
            binding.testDetailsView.featuresToggle.setImageResource(R.drawable.ic_arrow_down)
            binding.testDetailsView.featuresRv.isVisible = false
            binding.testDetailsView.featureConfirmationDisclaimer.isVisible = false
        } else {
            binding.testDetailsView.featuresToggle.setImageResource(R.drawable.ic_arrow_up)
            binding.testDetailsView.featuresRv.isVisible = true
            binding.testDetailsView.featureConfirmationDisclaimer.isVisible = true
        }
    }

    private fun setRefreshing(isRefreshing: Boolean) {
        binding.refreshLayout.isRefreshing = isRefreshing
    }

    /**
     * Shown when an active task belongs to something other than this invitation. The text depends
     * on whether the app can open that task type; otherwise it points to the web. It also hides
     * the report buttons.
     */
    private fun showActiveTaskBanner(activeTaskData: ActiveTaskData) {
        // Show a banner
        binding.testDetailsView.activeTaskBanner.run {
            title.setText(R.string.label_active_session_title)

            if (activeTaskData.isTaskTypeSupported) {
                message.setText(R.string.test_cycle_message_other_active_task_running)
                action.setText(R.string.return_to_active_session)
            } else {
                message.setText(R.string.test_cycle_message_active_task_running_in_web_app)
                action.setText(R.string.action_go_to_web)
            }

            action.setOnClickListener { onActiveTaskClicked(activeTaskData, view = it) }
            root.isVisible = true
        }

        binding.submitReportContainer.isVisible = false
    }

    private fun onActiveTaskClicked(task: ActiveTaskData, @Suppress("UNUSED_PARAMETER") view: View) {
        // The tracking event is sent before navigation for every task type.
        viewModel.trackTestEvent("returned_to_active_test_session", testCycleId, task.id)

        // Each supported task type opens its own screen with the task id and title. Types not
        // listed open the go-to-web link from resources.
        when (task.taskType) {
            ActiveTaskType.ACCEPTED_TEST_INVITATION -> {
                // Continue functional testing
                startActivity(
                    TestInvitationDetailsActivity.createIntent(
                        requireContext(),
                        task.taskId,
                        task.getTestCycleId(),
                        task.title,
                        TestCycleCategory.FUNCTIONAL
                    )
                )
                // Only this branch finishes the host, so returning from the other screens lands
                // back here.
                activity?.finish()
            }
            ActiveTaskType.TEST_CASE_EXECUTION -> {
                // Continue test case execution
                startActivity(
                    TestInvitationDetailsActivity.createIntent(
                        requireContext(),
                        task.taskId,
                        task.getTestCycleId(),
                        task.title,
                        TestCycleCategory.TEST_CASE
                    )
                )
            }
            ActiveTaskType.INTERNAL_BUG_FIX_CONFIRMATION,
            ActiveTaskType.EXTERNAL_BUG_FIX_CONFIRMATION -> {
                // Continue bug fix confirmation
                startActivity(
                    BugFixConfirmationDetailsActivity.createIntent(
                        requireContext(),
                        task.taskId,
                        task.title
                    )
                )
            }
            ActiveTaskType.BUG_REPRODUCTION -> {
                // Continue bug reproduction
                startActivity(
                    FensaTraDetailsActivity.createIntent(
                        requireContext(),
                        task.taskId,
                        task.title
                    )
                )
            }
            ActiveTaskType.CUSTOM_SINGLE_TASK -> {
                // Continue custom single task
                startActivity(
                    CustomSingleTaskActivity.createIntent(
                        requireContext(),
                        task.taskId,
                        task.title
                    )
                )
            }
            ActiveTaskType.BUG_REPORT_CONFIRMATION -> {
                // Continue bug report confirmation
                startActivity(
                    BugReportConfirmationActivity.createIntent(
                        requireContext(),
                        task.taskId,
                        task.title
                    )
                )
            }
            else -> {
                ErrorDialogs.openLink(
                    requireContext(),
                    getString(R.string.go_to_web_link)
                )
            }
        }
    }

    /**
     * The positive button leads to onExtendConfirm. The neutral button submits anyway, labelled by
     * report type. The negative button only cancels, using the default no-op action.
     */
    private fun showExtendOrSubmitDialog(reportType: SubmitReportType) {
        showInfoDialog(
            titleRes = R.string.extend_session_dialog_title,
            messageRes = R.string.extend_session_dialog_message,
            positiveActionRes = R.string.extend_session,
            neutralActionRes = if (reportType == SubmitReportType.CUSTOM_REPORT) R.string.action_submit_report else R.string.submit_bug,
            negativeActionRes = R.string.action_cancel,
            dialogType = ContentDialogType.CONFIRMATION,
            positiveAction = { onExtendConfirm() },
            neutralAction = { onSubmitConfirm(reportType) }
        )
    }

    private fun showNotStartedState(canAccessNow: Boolean) {
        binding.bottomActionsContainer.isVisible = false
        binding.testDetailsView.sessionsContainer.isVisible = false
        binding.testDetailsView.invitationAccessView.isVisible = false
    }

    private fun hideBottomActions() {
        binding.bottomActionsContainer.isVisible = false
        binding.testDetailsView.sessionsContainer.isVisible = false
        binding.testDetailsView.invitationAccessView.isVisible = false
    }

    /**
     * Shows the sessions area and the access view for the test cycle environment. The active task
     * is requested only with access. Its result arrives through activeTask and updateActiveTask.
     */
    private fun showRunningState(canAccessNow: Boolean) {
        binding.pendingInvitationContainer.isVisible = false
        binding.submitReportContainer.isVisible = false
        binding.testDetailsView.sessionsContainer.isVisible = true
        binding.testDetailsView.invitationAccessView.isVisible = true

        binding.testDetailsView.invitationAccessView.show(
            AccessSourceType.TEST_CYCLE,
            invitationData.testCycle.customerTestEnvironment,
            canAccessNow,
        )

        if (canAccessNow) {
            // Load the active task
            viewModel.refreshActiveTask()
        }
    }

    private fun showLockedState(canAccessNow: Boolean) {
        binding.bottomActionsContainer.isVisible = false
        binding.testDetailsView.sessionsContainer.isVisible = false
        binding.testDetailsView.invitationAccessView.isVisible = false
    }

    private fun onActiveTaskChanged(activeTaskData: ActiveTaskData?) {
        updateActiveTask(activeTaskData)
    }

    /**
     * The quit button and its divider follow canQuitTest on every permission update.
     */
    private fun onTestPermissionChanged(testPermission: TestPermission) {
        checkPermission(testPermission)

        binding.testDetailsView.quitTestButton.isVisible = testPermission.canQuitTest
        binding.testDetailsView.quitTestButtonDivider.isVisible = testPermission.canQuitTest
    }

    /**
     * Acts only when the view model reports the cycle as saved. The local testCycleId is read from
     * invitationData, not from the field.
     */
    private fun checkPermission(testPermission: TestPermission) {
        // Show a banner that tells if there is a problem with test cycle permission
        val testCycleId = invitationData.testCycleId

        if (viewModel.hasTestCycleSaved(testCycleId)) {
            // A message id of 0 means no problem. In that case the text is emptied and the
            // container hidden. Only a missing session-report permission produces a message here.
            @StringRes val messageId = with(testPermission) {
                if (!canCreateSessionReport) R.string.no_session_report
                else 0
            }

            binding.testDetailsView.permissionsText.text = when {
                messageId != 0 -> getString(messageId)
                else -> ""
            }

            binding.testDetailsView.permissionsContainer.isVisible = messageId != 0
            // The click handler captures this testCycleId, so it saves the cycle that was checked.
            binding.testDetailsView.createReportButton.setOnClickListener { view -> onCreateReportClick(testCycleId, view) }
        }
    }

    /**
     * Saves the cycle through the view model and hides the permission banner straight away,
     * without waiting for a reload.
     */
    private fun onCreateReportClick(testCycleId: String, view: View) {
        viewModel.saveTestCycle(testCycleId)
        binding.testDetailsView.permissionsContainer.isVisible = false
    }

    /**
     * Final step of a report click, after the permission load. Bug and custom reports go straight
     * to the report screen, unless the session is ending soon. The guard flag is cleared for every
     * type, so the buttons work again.
     */
    private fun onSubmitReportType(type: SubmitReportType) {
        if (type == SubmitReportType.BUG_REPORT || type == SubmitReportType.CUSTOM_REPORT) {
            if (sessionEndingSoon) {
                showExtendOrSubmitDialog(reportType = type)
            } else {
                startReportActivity(type)
            }
        }
        reportSubmitting = false
    }

    /**
     * Runs when the view model reports that features must be read first. The report is blocked and
     * the dialog explains why.
     */
    private fun onReportTypeSelected(reportType: SubmitReportType) {
        showReportComingSoon(reportType)
    }

    private fun showReportComingSoon(reportType: SubmitReportType) {
        showInfoDialog(
            titleRes = R.string.label_not_quite_yet,
            messageRes =
            if (reportType == SubmitReportType.CUSTOM_REPORT) {
                R.string.message_custom_report_submission_feature_reading_requirement
            } else {
                R.string.message_bug_report_submission_feature_reading_requirement
            }
        )
    }

    /**
     * Does nothing without access. Otherwise it hides all three session cards, then shows at most
     * one of them for this task.
     */
    private fun updateActiveTask(activeTaskData: ActiveTaskData?) {
        if (!invitationData.hasAccess) return

        binding.testDetailsView.activitySessions.root.isVisible = false
        binding.testDetailsView.sessionTimer.root.isVisible = false
        binding.testDetailsView.activeTaskBanner.root.isVisible = false

        if (activeTaskData != null) {
            val taskId = activeTaskData.taskId
            // A non-null but blank task id shows the start card instead. A null task id goes on to
            // the checks below.
            if (taskId != null && taskId.isBlank()) {
                showInvalidTaskBanner()
                return
            }
        }

        // If the active task is this invitation, the timer card is shown. Any other task gets the
        // banner. A null task leaves all three cards hidden.
        if (activeTaskData != null && activeTaskData.taskId == invitationData.id) {
            // Running session found, show in-page
            showRunningSession(activeTaskData)
            return
        }

        if (activeTaskData != null) {
            // Show a banner
            showActiveTaskBanner(activeTaskData)
        }
    }

    /**
     * Shows the timer and report buttons. The custom report button appears only if the cycle
     * enables it. timeLeft is multiplied by 1000 because startCountdown takes milliseconds.
     * Example: timeLeft 600 gives 600000 ms, which is not under 300000, so sessionEndingSoon stays
     * false.
     */
    private fun showRunningSession(activeTaskData: ActiveTaskData) {
        binding.testDetailsView.sessionTimer.root.isVisible = true
        binding.submitReportContainer.isVisible = true
        binding.submitCustomReportBtn.isVisible = invitationData.testCycle.customReportsEnabled

        totalLength = activeTaskData.totalLength
        startCountdown(activeTaskData.timeLeft * 1000L)
    }

    private fun showInvalidTaskBanner() {
        binding.testDetailsView.activitySessions.root.isVisible = true
        binding.submitReportContainer.isVisible = false
    }

    /**
     * Every session dialog dismissal forces the soft keyboard hidden for the host window.
     */
    private fun onDialogDismissed(dialogInterface: DialogInterface) {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    /**
     * createSessionDialog has already shown the dialog. The reason is read from reasonText only
     * when End is pressed.
     */
    private fun showStopSessionDialog() {
        val dialog = createSessionDialog(R.layout.dialog_stop_session)
        val reasonText = dialog.findViewById<TextView>(R.id.reasonText)
        dialog.findViewById<TextView>(R.id.btn_end).setOnClickListener {
            onStopSessionConfirm(reasonText, dialog, it)
        }
    }

    private fun onStopSessionConfirm(reasonText: TextView, dialog: Dialog, @Suppress("UNUSED_PARAMETER") view: View) {
        val reason = reasonText.text.toString()
        viewModel.stopTestSession(testCycleId, reason)
        dialog.dismiss()
    }

    /**
     * Built from the view model's cached session data. The first duration button is only checked
     * visually, and selectedExtendOption is set to 1200 whatever that button's tag is. 1200 is
     * sent if the user confirms without tapping a duration.
     */
    private fun showExtendSessionDialog() {
        val dialog = createSessionDialog(R.layout.dialog_extend_session)
        val reasonText = dialog.findViewById<TextView>(R.id.reasonText)
        val grid = dialog.findViewById<GridLayout>(R.id.grid_layout)
        populateDurationOptions(grid, false)
        dialog.findViewById<TextView>(R.id.btn_extend).setOnClickListener {
            onExtendDialogConfirm(dialog, reasonText)
        }
        val view = grid.children.toList().getOrNull(0) as? CheckableButton
        if (view != null) {
            view.isChecked = true
        }
        selectedExtendOption = 1200
    }

    /**
     * Lets ExtendSessionFragment handle the cycle. The empty tag means it cannot be looked up by
     * tag later.
     */
    private fun showActivitySessionsDialog(shouldStop: Boolean) {
        ExtendSessionFragment.newInstance(testCycleId, shouldStop).show(childFragmentManager, "")
    }

    /**
     * Sends the currently selected extend key and typed reason with an empty list, then closes the
     * dialog.
     */
    private fun onExtendDialogConfirm(dialog: Dialog, reasonText: TextView) {
        val reason = reasonText.text.toString()
        viewModel.extendTestSession(
            testCycleId,
            selectedExtendOption,
            reason,
            emptyList()
        )
        dialog.dismiss()
    }

    /**
     * Mirrors showExtendSessionDialog for starting a session. It uses selectedStartOption, with
     * the same default of 1200 and the same first-button check.
     */
    private fun showStartSessionDialog() {
        val dialog = createSessionDialog(R.layout.dialog_start_session)
        val reasonText = dialog.findViewById<TextView>(R.id.reasonText)
        val grid = dialog.findViewById<GridLayout>(R.id.grid_layout)
        populateDurationOptions(grid, true)
        dialog.findViewById<TextView>(R.id.btn_start).setOnClickListener {
            onStartSessionConfirm(dialog, reasonText)
        }
        val view = grid.children.toList().getOrNull(0) as? CheckableButton
        if (view != null) {
            view.isChecked = true
        }
        selectedStartOption = 1200
    }

    /**
     * Adds one checkable button per available duration. Null session data or no options adds none.
     * The isStartSession flag only decides which selected field a tap updates.
     */
    private fun populateDurationOptions(grid: GridLayout, isStartSession: Boolean) {
        val p = requireActivity().resources.getDimensionPixelSize(R.dimen.space_small)
        val sessionData = viewModel.testSessionData.value

        sessionData?.availableMinutes?.forEach { option ->
            val button = CheckableButton(requireContext())
            button.run {
                text = option.name
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                // The option key is stored as the tag. onDurationSelected parses it with toInt, so
                // keys must be integer strings or that call throws.
                tag = option.key
                gravity = Gravity.CENTER
                isChecked = false
                setPadding(p, p, p, p)
                setBackgroundResource(R.drawable.checkable_button_bg)
                setOnClickListener { v -> onDurationSelected(grid, this, isStartSession, v) }
            }

            // Each button gets the fixed tag_width and tag_height size, with a small start and top
            // margin.
            val tagWidth: Int = requireActivity().resources.getDimensionPixelSize(R.dimen.tag_width)
            val tagHeight: Int = requireActivity().resources.getDimensionPixelSize(R.dimen.tag_height)
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams(tagWidth, tagHeight))
            params.marginStart = requireActivity().resources.getDimensionPixelSize(R.dimen.space_small)
            params.topMargin = requireActivity().resources.getDimensionPixelSize(R.dimen.space_small)
            button.layoutParams = params

            grid.addView(button)
        }
    }

    /**
     * Works like a radio group. Every child of the grid is cast to CheckableButton and unchecked,
     * then the tapped one is checked, and its parsed tag becomes the start or extend selection.
     */
    private fun onDurationSelected(
        grid: GridLayout,
        button: CheckableButton,
        isStartSession: Boolean,
        @Suppress("UNUSED_PARAMETER") view: View
    ) {
        for (child in grid.children) {
            (child as CheckableButton).isChecked = false
        }

        button.isChecked = true
        val selected = button.tag.toString().toInt()
        if (isStartSession) {
            selectedStartOption = selected
        } else {
            selectedExtendOption = selected
        }
    }

    /**
     * Opens the session confirmation for START or END. The cycle id is passed as the session id,
     * along with the current access flag.
     */
    private fun startCountdownSession(action: SessionAction) {
        val dialog = SessionSubmitFragment.newInstance(
            sessionState = action,
            sessionId = invitationData.testCycleId,
            hasAccess = invitationData.hasAccess
        )
        // Registers this fragment to receive the dialog's session-state callbacks.
        dialog.setSessionStateChangedListener(this)
        dialog.show(childFragmentManager, "")
    }

    private fun onStartSessionConfirm(dialog: Dialog, reasonText: TextView) {
        val reason = reasonText.text.toString()
        viewModel.startTestSession(
            testCycleId,
            selectedStartOption,
            reason,
            emptyList()
        )
        dialog.dismiss()
    }

    private fun dismissDialog(dialog: Dialog, @Suppress("UNUSED_PARAMETER") view: View) {
        dialog.dismiss()
    }

    /**
     * Wired to the quit-test button in setupViews. It asks for quit reasons, and the chooser opens
     * when quitChooserInfo emits.
     */
    private fun onDetailsClick(@Suppress("UNUSED_PARAMETER") view: View) {
        viewModel.loadQuitReasons(invitationData)
    }

    /**
     * Wired to the reject button in setupViews. It asks for reject reasons, which open the chooser
     * through rejectChooserInfo.
     */
    private fun onQuitClick(@Suppress("UNUSED_PARAMETER") view: View) {
        viewModel.loadRejectReasons(invitationData)
    }

    /**
     * Wired to the accept button. It loads the devices handled by the acceptChooserInfo observer.
     */
    private fun onAcceptClick(@Suppress("UNUSED_PARAMETER") view: View) {
        viewModel.loadDevices(invitationData)
    }

    /**
     * Same shared chooser tag as the other flows, with the quit-reason title and action label.
     */
    private fun onQuitReasonChooserResult(chooserInfo: ChooserInfo) {
        chooserInfo.optionsTitle = R.string.header_test_quit_reason
        chooserInfo.actionText = R.string.label_quit_test
        ChooserDialogFragment.newInstance(chooserInfo).show(childFragmentManager, "ChooserDialog")
    }

    private fun setTranslatedBanner(isTranslated: Boolean) {
        binding.testDetailsView.translatedBanner.text.text = getString(R.string.label_translated)
        binding.testDetailsView.translatedBanner.root.isVisible = isTranslated
    }

    /**
     * Pull-to-refresh reloads the current invitation. The refresh indicator is driven by
     * loadingState, not ended here.
     */
    private fun onRefresh() {
        loadInvitation(invitationId)
    }

    /**
     * Ignores taps while an earlier report check is still pending. The permission result comes
     * back through submitReportType.
     */
    private fun onBugReportClick(@Suppress("UNUSED_PARAMETER") view: View) {
        if (reportSubmitting) return
        reportSubmitting = true
        viewModel.loadTestPermission(invitationData.testCycleId, SubmitReportType.BUG_REPORT)
    }

    private fun onCustomReportClick(@Suppress("UNUSED_PARAMETER") view: View) {
        if (reportSubmitting) return
        reportSubmitting = true
        viewModel.loadTestPermission(invitationData.testCycleId, SubmitReportType.CUSTOM_REPORT)
    }

    /**
     * Custom reports use request code 112 and bug reports use 111. onActivityResult reloads the
     * invitation for both.
     */
    private fun startReportActivity(reportType: SubmitReportType) {
        if (reportType == SubmitReportType.CUSTOM_REPORT) {
            startActivityForResult(
                SubmitCustomReportActivity.createIntent(
                    requireContext(),
                    invitationData.testCycleId
                ),
                112
            )
        } else {
            startActivityForResult(
                BriveVikActivity.createIntent(
                    requireContext(),
                    invitationData.testCycleId
                ),
                111
            )
        }
    }

    /**
     * Extends a session that is ending soon. Otherwise, it offers to start a new one.
     */
    private fun onExtendConfirm() {
        if (sessionEndingSoon) {
            showExtendSessionDialog()
        } else {
            showStartSessionDialog()
        }
    }

    private fun onSubmitConfirm(reportType: SubmitReportType) {
        startReportActivity(reportType)
    }

    /**
     * Used by the terms list. A non-zero action id becomes the negative button and opens the paid
     * sessions article. With 0, the button gets no action.
     */
    private fun showDialog(@StringRes titleId: Int, @StringRes messageId: Int, @StringRes actionId: Int) {
        showInfoDialog(
            titleRes = titleId,
            messageRes = messageId,
            negativeActionRes = actionId,
            negativeAction = if (actionId != 0) { { openPaidSessionsArticle() } } else DefaultActions.noAction
        )
    }

    // The base's content dialog under the names this fragment calls it by
    private fun showInfoDialog(
        @StringRes titleRes: Int,
        @StringRes messageRes: Int,
        @StringRes positiveActionRes: Int = 0,
        @StringRes neutralActionRes: Int = 0,
        @StringRes negativeActionRes: Int = 0,
        dialogType: ContentDialogType = ContentDialogType.INFO,
        positiveAction: () -> Unit = {},
        neutralAction: () -> Unit = {},
        negativeAction: () -> Unit = {}
    ) = showContentDialog(
        titleRes, messageRes, positiveActionRes, negativeActionRes, neutralActionRes, dialogType,
        positiveAction, negativeAction, neutralAction
    )

    /**
     * Opened only from the terms dialog's action button, through ErrorDialogs.openLink.
     */
    private fun openPaidSessionsArticle() {
        ErrorDialogs.openLink(
            requireContext(),
            "https://academy.qa-platform.example/en/articles/5402391-paid-activity-sessions."
        )
    }

    /**
     * Builds and shows a full-screen dialog from the given layout. That layout must contain
     * cancel_btn and reasonText, because both are used without a null check. The window is sized
     * after show, and if it has no window the dialog is returned without resizing.
     */
    private fun createSessionDialog(@LayoutRes contentLayoutId: Int): Dialog {
        val dialog = Dialog(requireContext(), R.style.SessionDialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(contentLayoutId)
        dialog.setOnDismissListener(::onDialogDismissed)
        // Cancel dismisses the dialog, which also triggers onDialogDismissed to hide the keyboard.
        dialog.findViewById<TextView>(R.id.cancel_btn).setOnClickListener { dismissDialog(dialog, it) }
        val reason = dialog.findViewById<TextView>(R.id.reasonText)
        // The reason field is a plain text input, and the keyboard's action key is set to Done.
        reason.imeOptions = EditorInfo.IME_ACTION_DONE
        reason.setRawInputType(InputType.TYPE_CLASS_TEXT)
        dialog.show()

        val window = (dialog.window ?: return dialog)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return dialog
    }

    /**
     * Replaces any running timer with a new one for millis and starts it. sessionEndingSoon is set
     * from this starting value only. Example: 240000 ms left sets it to true.
     */
    private fun startCountdown(millis: Long) {
        countDownTimer?.cancel()
        countDownTimer = ExpiryCountDownTimer(millis, this).also { it.start() }
        sessionEndingSoon = millis < 300000
    }

    /**
     * Formats the remaining time and updates the progress and colours. Example: 3725000 ms gives 1
     * hour, 2 minutes and 5 seconds, so the text starts with "1:". With no hours, the hour prefix
     * is omitted. Internal visibility lets other classes in the module call it.
     */
    internal fun updateCountdownText(millis: Long) {
        val oneHour = 60 * 60 * 1000L
        val oneMinute = 1000L * 60L
        val hours = millis / oneHour
        val minutes = (millis % oneHour) / oneMinute
        val seconds = (millis % oneMinute) / 1000
        val hourText = when {
            hours > 0 -> "$hours:"
            else -> ""
        }
        binding.testDetailsView.sessionTimer.timerText.text =
            "$hourText${TimeFormatter.padTwoDigits(minutes.toInt())}:${TimeFormatter.padTwoDigits(seconds.toInt())}"
        // Progress is set in whole seconds remaining, against totalLength as the maximum.
        if (totalLength != null) {
            binding.testDetailsView.sessionTimer.progressBar.max = totalLength as Int
            binding.testDetailsView.sessionTimer.progressBar.progress = (millis / 1000).toInt()
        }
        // At or below 300000 ms both colours are red. Above that, the text is dark gray and the
        // progress bar blue.
        val colors = when {
            millis <= 300000 -> R.color.Red to R.color.Red
            else -> R.color.Gray_dark to R.color.colorPrimaryBlue
        }
        val currentColor = binding.testDetailsView.sessionTimer.timerText.currentTextColor
        // The colours are reapplied only when the text colour differs from the target, so most
        // ticks skip the update.
        if (currentColor != ContextCompat.getColor(requireContext(), colors.first)) {
            setTimerColors(colors.first, colors.second)
        }
    }

    /**
     * The total-length and timer texts share the first colour, and the progress tint uses the
     * second.
     */
    private fun setTimerColors(totalColor: Int, progressColor: Int) {
        val totalColorTarget = ContextCompat.getColor(requireContext(), totalColor)
        val progressColorTarget = ContextCompat.getColor(requireContext(), progressColor)
        binding.testDetailsView.sessionTimer.totalLengthText.setTextColor(totalColorTarget)
        binding.testDetailsView.sessionTimer.timerText.setTextColor(totalColorTarget)
        binding.testDetailsView.sessionTimer.progressBar.progressTintList = ColorStateList.valueOf(progressColorTarget)
    }

    /**
     * An extended session changes the time left, so the invitation is reloaded to restart the
     * countdown from fresh data.
     */
    override fun onSessionExtended() {
        loadInvitation()
    }

    override fun onCardClicked(card: FeedbackCardData) {
        startActivity(ProvideTestFeedbackActivity.createIntent(requireContext(), testCycleId))
    }

    /**
     * Dismissing a card sends it to the view model. The adapter change then arrives through
     * feedbackCardUpdate.
     */
    override fun onCardDismissed(card: FeedbackCardData) {
        viewModel.submitFeedbackCard(testCycleId, card)
    }

    /**
     * Request codes 111, 112 and 113 (bug report, custom report, feature details) all reload the
     * invitation, whatever the result code. Other codes go to the base.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            111 -> loadInvitation()
            112 -> loadInvitation()
            113 -> loadInvitation()
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * A blank invitation id closes the screen through the back action before any view is wired.
     * Otherwise the listeners are set, the screen view is tracked, and the first load starts.
     */
    override fun setupViews(bundle: Bundle?) {
        // Assign test invitation Id
        invitationId = arguments?.getString("key_test_invitation_id") ?: ""
        testCycleId = arguments?.getString("key_test_cycle_id") ?: ""

        if (invitationId.isBlank()) {
            activity?.onBackPressed()
            return
        }

        binding.refreshLayout.setOnRefreshListener { onRefresh() }
        binding.testDetailsView.invitationAccessView.setAccessActionListener(this)

        // The feedback cards scroll horizontally. Swiping a card goes through
        // SwipeToDismissCallback on the same adapter.
        binding.testDetailsView.testCardsRv.setupRecyclerView(
            requireContext(),
            feedbackCardAdapter,
            vertical = false
        )
        // Setup swipeable recycler items view
        feedbackCardAdapter?.let { cardAdapter ->
            ItemTouchHelper(SwipeToDismissCallback(cardAdapter)).apply {
                attachToRecyclerView(binding.testDetailsView.testCardsRv)
            }
        }
        binding.submitBugReportBtn.setOnClickListener(::onBugReportClick)
        binding.submitCustomReportBtn.setOnClickListener(::onCustomReportClick)
        // The quit and reject buttons call the reason loaders named in onDetailsClick and
        // onQuitClick.
        binding.testDetailsView.quitTestButton.setOnClickListener(::onDetailsClick)
        binding.acceptInvitationButton.setOnClickListener(::onAcceptClick)
        binding.rejectInvitationButton.setOnClickListener(::onQuitClick)

        viewModel.trackScreen("screen_test_overview")
        viewModel.trackFeedbackCardImpression(testCycleId)

        // Called with no id, so it uses the id just read from the arguments.
        loadInvitation()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If parent fragment is set and implements the callback
        if (parentFragment is InvitationDetailsListener) {
            // The parent fragment takes priority over the host context as the listener.
            listener = parentFragment as InvitationDetailsListener
        }

        // If there is none, but the context implements the callback
        if (listener == null) {
            // If neither the parent fragment nor the context implements the interface, the check
            // below throws IllegalStateException and the attach fails.
            listener = context as? InvitationDetailsListener
        }

        // By now, there should be the callback set somehow
        checkNotNull(listener) { "Activity $activity must implement InvitationDetailsListener" }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The timer is cancelled so it stops updating views that no longer exist. The flag resets
        // so a recreated view starts without an ending-soon state.
        countDownTimer?.cancel()
        sessionEndingSoon = false
    }

    /**
     * Cleared before the base detach, so no callback reaches a host this fragment has left.
     */
    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    companion object Factory {
        /**
         * Stores both ids under the same keys that setupViews reads back.
         */
        fun newInstance(testInvitationId: String, testCycleId: String) = InvitationDetailsFragment().apply {
            arguments = Bundle().apply {
                putString("key_test_invitation_id", testInvitationId)
                putString("key_test_cycle_id", testCycleId)
            }
        }
    }
}
