/*
 * Lets the user pick a feature and a report type for a custom report, submits the chosen option
 * ids through the view model and opens the link it sends back, while watching the active test
 * session's time. setupViews wires the buttons and calls handleIntent, which either finishes
 * (opening a bug report when a bug id is present) or asks for the fields. observeViewModel routes
 * each LiveData update to a handler such as onFieldsLoaded, onActiveTaskUpdate or onRemainingTime.
 * testCycleId is filled only by params(), and the flags sessionExpiredShown and
 * runningOutWarningShown keep the expired dialog and the running-out snackbar from repeating.
 */
package io.test.android.invitations.test.reports.custom

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.widget.EditText
import androidx.core.view.isVisible
import app.dialog.PusherActivity
import com.google.android.material.snackbar.Snackbar
import app.ui.binding.SubmitCustomReportBinding
import io.test.android.R
import io.test.android.showSnackbarResource
import io.test.android.data.model.ActiveTaskData
import io.test.android.data.model.ContentDialogType
import io.test.android.data.model.CustomReportData
import io.test.android.data.model.CustomReportFieldData
import io.test.android.data.model.CustomReportFieldType
import io.test.android.data.model.RemainingTime
import io.test.android.submission.ExtendSessionFragment
import io.test.android.testcycles.BugReportActivity
import io.test.android.views.DropdownSpinner
import base.showContentDialog
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import app.support.ErrorDialogs
import app.ui.hideKeyboard
import viewmodels.CustomReportViewModel

/**
 * Implements ExtendSessionListener so the extension dialog shown by showTestSessionDialog can
 * report back through onSessionExtended.
 */
class SubmitCustomReportActivity : PusherActivity<CustomReportViewModel>(
    CustomReportViewModel::class,
), ExtendSessionFragment.ExtendSessionListener {
    /**
     * Stays empty until params() runs, and an empty id never matches an active task's id, so the
     * session checks would then treat the session as expired.
     */
    private var testCycleId: String = ""
    /**
     * Calling params() here also stores testCycleId as a side effect.
     */
    override fun getDependencyFactory() = params()
    override val binding by lazy(LazyThreadSafetyMode.NONE) { SubmitCustomReportBinding.inflate(layoutInflater) }
    /**
     * Set and cleared inside onSubmitClicked, so it only blocks a call that re-enters while
     * showTestSessionDialog is running.
     */
    private var isClickInProgress = false

    /**
     * Replaced on each field delivery, and bindFieldSpinners searches it by field type.
     */
    private var customReportFields: List<CustomReportFieldData> = emptyList()
    /**
     * True while the indefinite running-out snackbar is on screen, and reset when it is removed or
     * the session is extended.
     */
    private var runningOutWarningShown: Boolean = false
    /**
     * Once set it is never cleared, so the expired dialog appears at most once per activity
     * instance.
     */
    private var sessionExpiredShown: Boolean = false

    override fun observeViewModel(viewModel: CustomReportViewModel) = with(viewModel) {
        loadingState.observe(this@SubmitCustomReportActivity) { updateLoadingIndicator(it) }
        customReportFields.observe(this@SubmitCustomReportActivity) { onFieldsLoaded(it) }
        createReportLink.observe(this@SubmitCustomReportActivity) { onCreateReportLink(it) }
        // The view model is passed on so the handler can start the countdown on it.
        activeTask.observe(this@SubmitCustomReportActivity) { data -> onActiveTaskUpdate(viewModel, data) }
        remainingTime.observe(this@SubmitCustomReportActivity) { onRemainingTime(it) }
    }

    /**
     * Shares the once-only guard in showSessionExpiredDialog with the other expiry paths.
     */
    override fun onTimeUp() {
        showSessionExpiredDialog()
    }

    // Tapping outside the focused text field clears its focus and hides the keyboard.
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Only the start of a gesture is checked, so moves and lifts within the same touch do
        // nothing.
        if (event.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (view is EditText) {
                val outRect = Rect()
                view.getGlobalVisibleRect(outRect)
                // A touch inside the field's visible area keeps focus, so the user can tap within
                // the field while typing.
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    view.clearFocus()
                    view.hideKeyboard()
                }
            }
        }
        // The event is always passed on, so the tap still reaches whatever view lies under it.
        return super.dispatchTouchEvent(event)
    }

    /**
     * A missing extra becomes an empty string or false. For example, report created with no bug id
     * just finishes, and with a bug id it first opens that bug's screen.
     */
    private fun handleIntent(data: Intent) {
        val bugId = data.getStringExtra("key_bug_id") ?: ""
        val cycleId = data.getStringExtra("key_test_cycle_id") ?: ""
        val reportCreated = data.getBooleanExtra("key_report_created", false)
        if (reportCreated) {
            if (bugId.isNotBlank()) {
                startActivity(BugReportActivity.createBugIdIntent(this, cycleId, bugId))
            }
            finish()
        } else {
            // Loading uses the stored testCycleId rather than the cycle id read from this intent.
            viewModel.loadCustomReportFields(testCycleId)
        }
    }

    private fun bindFieldSpinners() {
        // find takes the first field of each type, and a missing field leaves null, which gives an
        // empty spinner and a hidden container.
        val featureField = customReportFields.find { it.fieldType == CustomReportFieldType.FEATURE }
        val reportTypeField = customReportFields.find { it.fieldType == CustomReportFieldType.REPORT_TYPE }

        binding.featureTitleTv.text = featureField?.label
        binding.featureSelector.setItems(featureField?.options?.map { it.title } ?: emptyList())
        binding.featureSelector.setItemSelectedListener(object : DropdownSpinner.ItemSelectedListener {
            override fun onItemSelected(selectedItem: String?) {
                // Only the first option with the chosen title becomes selected.
                featureField?.options?.forEach { it.selected = false }
                featureField?.options?.find { it.title == selectedItem }?.selected = true
                updateActionVisibility(featureField, reportTypeField)
            }
        })
        binding.featureContainer.isVisible = featureField?.isNotEmpty() == true

        binding.reportTypeTitleTv.text = reportTypeField?.label
        binding.reportTypeSelector.setItems(reportTypeField?.options?.map { it.title } ?: emptyList())
        binding.reportTypeSelector.setItemSelectedListener(object : DropdownSpinner.ItemSelectedListener {
            override fun onItemSelected(selectedItem: String?) {
                reportTypeField?.options?.forEach { it.selected = false }
                reportTypeField?.options?.find { it.title == selectedItem }?.selected = true
                updateActionVisibility(featureField, reportTypeField)
            }
        })
        binding.reportTypeContainer.isVisible = reportTypeField?.isNotEmpty() == true

        // The listener captures these field instances, so submission reads the selections made
        // through the spinners above.
        binding.navigateExternalReportButton.setOnClickListener {
            onSubmitReport(featureField, reportTypeField)
        }
        updateActionVisibility(featureField, reportTypeField)
    }

    /**
     * Both fields must exist, and a required field must have a non-empty selected option. For
     * example, a required feature with nothing chosen hides the action even when the report type
     * is optional.
     */
    private fun updateActionVisibility(
        featureField: CustomReportFieldData?,
        reportTypeField: CustomReportFieldData?,
    ) {
        val featureReady = when {
            featureField == null -> false
            !featureField.required -> true
            else -> featureField.selectedOption?.isNotEmpty() == true
        }
        val typeReady = when {
            reportTypeField == null -> false
            !reportTypeField.required -> true
            else -> reportTypeField.selectedOption?.isNotEmpty() == true
        }
        binding.reportActionContainer.isVisible = featureReady && typeReady
    }

    private fun onFieldsLoaded(fields: List<CustomReportFieldData>) {
        customReportFields = fields
        bindFieldSpinners()
    }

    private fun onSubmitReport(
        featureField: CustomReportFieldData?,
        reportTypeField: CustomReportFieldData?,
    ) {
        // A field or selection that is absent is sent as an empty id.
        val featureResourceId = featureField?.selectedOption?.id ?: ""
        val reportTypeResourceId = reportTypeField?.selectedOption?.id ?: ""
        viewModel.submit(featureResourceId, reportTypeResourceId)
    }

    private fun onCreateReportLink(data: CustomReportData) {
        openCreateReportLink(data.clientCreateReportLink)
    }

    private fun onActiveTaskUpdate(
        viewModel: CustomReportViewModel,
        data: ActiveTaskData,
    ) {
        // For example, 30000 ms left of 60000 in the same cycle starts the countdown, while 0
        // left, or 60000 of 60000, or another cycle's task shows the expired dialog.
        val remainingMs = data.timeLeft
        val totalMs = data.totalLength
        val isSameSession = data.getTestCycleId() == testCycleId
        if (!isSameSession || remainingMs <= 0 || remainingMs >= totalMs) {
            showSessionExpiredDialog()
        } else {
            viewModel.startCountdown(remainingMs, totalMs)
        }
    }

    private fun onRemainingTime(remaining: RemainingTime) {
        // Returns before the badge and warning are updated, so they keep their last state behind
        // the dialog.
        if (remaining.isFinished) {
            showSessionExpiredDialog()
            return
        }
        // The badge and the snackbar follow the same flag, so they appear and disappear together.
        val should = remaining.shouldWarn
        binding.testSessionBadge.isVisible = should
        updateRunningOutWarning(should)
    }

    private fun onSubmitClicked() {
        if (isClickInProgress) return
        isClickInProgress = true
        showTestSessionDialog()
        isClickInProgress = false
    }

    private fun showTestSessionDialog() {
        val testCycleData = viewModel.activeTask.value?.testCycleData
        // The task must be non-empty and belong to this screen's cycle, and otherwise the user is
        // told the session expired instead of being offered an extension.
        val hasMatchingActiveTask = viewModel.activeTask.value?.isEmpty == false && testCycleId == testCycleData?.id
        if (hasMatchingActiveTask) {
            ExtendSessionFragment
                .newInstance(testCycleId, testCycleData?.activitySessionsEnabled ?: false)
                .show(supportFragmentManager, "test_session_fragment")
        } else {
            showSessionExpiredDialog()
        }
    }

    private fun showSessionExpiredDialog() {
        if (sessionExpiredShown) return
        // The flag is set before the dialog is built, so a second trigger arriving meanwhile
        // returns early.
        markSessionExpired(true)
        showContentDialog(
            titleRes = R.string.session_expired,
            messageRes = R.string.custom_report_session_expiration_message,
            primaryActionRes = R.string.action_ok,
            type = ContentDialogType.WARNING,
            onPrimaryAction = { onSessionExpiredConfirmed() },
        )
    }

    private fun onSessionExpiredConfirmed() {
        binding.toolBar.hideKeyboard()
        finish()
    }

    private fun markSessionExpired(expired: Boolean) {
        // Once true it stays true, so passing false later cannot re-enable the dialog.
        if (!sessionExpiredShown) {
            sessionExpiredShown = expired
        }
    }

    /**
     * Listeners are wired before handleIntent because handleIntent may finish the activity right
     * away.
     */
    override fun setupViews(savedInstanceState: Bundle?) {
        binding.toolbarBack.setOnClickListener { onBackClicked() }
        binding.extendTestSessionButton.setOnClickListener { onSubmitClicked() }
        handleIntent(intent)
        viewModel.loadInitialData()
    }

    override fun onSessionExtended() {
        viewModel.extendSession()
        // Clearing the flag lets a later warning period show the snackbar again.
        runningOutWarningShown = false
        showExtensionSuccess()
    }

    private fun showExtensionSuccess() {
        binding.notificationContainer.showSnackbarResource(
            R.string.test_session_successful_extension_message,
            tint = R.color.Green,
        )
    }

    private fun updateRunningOutWarning(shouldWarn: Boolean) {
        if (shouldWarn) {
            // The indefinite snackbar is shown once per warning period rather than on every
            // remaining-time update.
            if (!runningOutWarningShown) {
                binding.notificationContainer.showSnackbarResource(
                    R.string.test_session_running_out_warning_custom_report,
                    length = Snackbar.LENGTH_INDEFINITE,
                )
                runningOutWarningShown = true
            }
        } else if (runningOutWarningShown) {
            // Clears every view in the container, which includes the warning snackbar and anything
            // else shown there.
            binding.notificationContainer.removeAllViews()
            runningOutWarningShown = false
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A reused instance handles the new extras the same way as at creation.
        handleIntent(intent)
    }

    /**
     * Leaving always goes through a confirmation dialog, and the toolbar back button also ends up
     * here through onBackClicked.
     */
    override fun onBackPressed() {
        showContentDialog(
            titleRes = R.string.title_leave_bug_submission_dialog,
            messageRes = R.string.message_leave_bug_submission_dialog,
            primaryActionRes = R.string.action_leave_page,
            secondaryActionRes = R.string.action_stay,
            type = ContentDialogType.CONFIRMATION,
            onPrimaryAction = {
                onBackAfterConfirmation()
            },
        )
    }

    private fun onBackClicked() {
        onBackPressed()
    }

    private fun onBackAfterConfirmation() {
        // The submission for this cycle is cancelled before the screen closes.
        viewModel.cancelSubmission(testCycleId)
        binding.toolBar.hideKeyboard()
        finish()
    }

    private fun updateLoadingIndicator(isLoading: Boolean) {
        binding.loadingIndicator.isVisible = isLoading
    }

    private fun openCreateReportLink(link: String) {
        // A blank link is ignored, so an empty response opens nothing.
        if (link.isNotBlank()) {
            ErrorDialogs.openLink(this@SubmitCustomReportActivity, link, true)
        }
    }

    private fun params(): ParametersHolder {
        // Reads the same extra that createIntent writes, and it is the only place testCycleId is
        // assigned.
        testCycleId = intent.getStringExtra("key_test_cycle_id") ?: ""
        return parametersOf(testCycleId)
    }

    companion object {
        /**
         * Default values are left out of the intent, and handleIntent's fallbacks of an empty
         * string and false turn them back into the same values.
         */
        fun createIntent(
            context: Context,
            testCycleId: String,
            bugId: String = "",
            reportCreated: Boolean = false,
        ): Intent =
            Intent(context, SubmitCustomReportActivity::class.java).apply {
                putExtra("key_test_cycle_id", testCycleId)
                if (bugId.isNotBlank()) {
                    putExtra("key_bug_id", bugId)
                }
                if (reportCreated) {
                    putExtra("key_report_created", true)
                }
            }
    }
}
