/*
 * Shows a bottom sheet that lets the user extend a running test session, in one of two modes
 * chosen by a fragment argument. In the standard mode the sheet starts collapsed with a grid of
 * session lengths and a countdown fed by the view model's remaining time. Once layout settles, the
 * peek height is taken from that grid, and expanding the sheet brings up a reason input and an
 * extend button. In the paid-activity mode the sheet opens expanded and asks the view model to
 * load the session, then shows device and length lists with confirm and cancel buttons. Extension
 * requests go to the view model with the task id from the arguments, and time-up, session end or
 * hiding dismisses the sheet after telling the parent listener.
 */
package io.test.android.submission

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.bug.detail.ExtendSessionViewModel
import app.dialog.BaseViewModel
import app.dialog.PermissionBottomSheet
import app.dialog.ViewModelOwner
import app.ui.binding.DialogTestSessionBinding
import app.ui.hideKeyboard
import app.ui.setupRecyclerView
import app.ui.showKeyboard
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import io.test.android.R
import io.test.android.data.model.ActiveTaskData
import io.test.android.data.model.DeviceData
import io.test.android.data.model.OptionData
import io.test.android.data.model.RemainingTime
import io.test.android.data.model.TestSessionData
import ui.devices.DeviceListAdapter
import app.ui.binding.PaidActivitySessionBinding

// The paid-activity layout's lists under the names the sheet uses
private val PaidActivitySessionBinding.timeLengthsRv get() = timeLengthsRecyclerView
private val PaidActivitySessionBinding.devicesRv get() = devicesRecyclerView

class ExtendSessionFragment : PermissionBottomSheet<DialogTestSessionBinding, ExtendSessionViewModel>(
    ExtendSessionViewModel::class, ViewModelOwner.SELF
) {
    /**
     * Assigned in setupTimeIntervalList for the standard mode and replaced in showSessionLengths
     * for the paid mode; any method that touches it before one of those runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var timeIntervalAdapter: TimeIntervalAdapter
    /**
     * Created once and reused by updateDevices each time a test session arrives.
     */
    private val deviceAdapter = DeviceListAdapter()
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Built in setupContent for the standard mode, registered in onActiveTaskChanged and removed
     * by updatePeekHeight on its first call, so the peek height is set once per registration.
     */
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Set in onAttach and cleared in onDetach; every call goes through ?., so with no listener the
     * time-up and extended events are simply dropped.
     */
    private var parentListener: ExtendSessionListener? = null
    /**
     * Empty when the argument is missing, and compared against the active task's test cycle id to
     * decide whether this sheet still applies.
     */
    private var activeTaskId = ""
    /**
     * Read in setupContent and used to pick the branch in onActiveTaskChanged and
     * onLoadingVisibility.
     */
    private var isPaidActivitySession = false

    /**
     * Implemented by the parent fragment or the host activity, as looked up in onAttach.
     */
    interface ExtendSessionListener {
        /**
         * Has an empty default body, so implementers only have to provide onSessionExtended.
         */
        fun onTimeUp() {}

        fun onSessionExtended()
    }

    /**
     * Picks Red for the text and progress tint when warning, and otherwise Black text with primary
     * blue progress. Both labels and the progress bar are repainted together inside the guard so
     * they keep the same state.
     */
    private fun applyWarningColor(
        showWarning: Boolean
    ) {
        val textColorRes = if (showWarning) R.color.Red else R.color.Black
        val progressColorRes = if (showWarning) R.color.Red else R.color.colorPrimaryBlue

        if (binding.remainingTimeLbl.currentHintTextColor != textColorRes) {
            val textColor = ContextCompat.getColor(requireContext(), textColorRes)
            val progressColor = ContextCompat.getColor(requireContext(), progressColorRes)

            binding.remainingTimeLbl.setTextColor(textColor)
            binding.remainingTimeTv.setTextColor(textColor)
            binding.remainingTimeProgress.progressTintList = ColorStateList.valueOf(progressColor)
        }
    }

    /**
     * When the time is finished, the parent is notified and the sheet dismissed, and the early
     * return keeps any text or progress from being written after that.
     */
    private fun updateRemainingTime(remainingTime: RemainingTime) {
        if (remainingTime.isFinished) {
            parentListener?.onTimeUp()
            dismiss()
            return
        }

        binding.remainingTimeTv.text = remainingTime.formattedTime
        binding.remainingTimeProgress.progress = remainingTime.progress
        applyWarningColor(remainingTime.shouldWarn)
    }

    /**
     * Mutates the given option objects in place; paired with selectFirstOption, it leaves only
     * options[0] checked, or none for an empty list.
     */
    private fun clearOptionsSelection(
        options: List<OptionData>
    ) {
        options.forEach { option ->
            option.isChecked = false
        }
    }

    /**
     * Confirm path of the paid mode: the reason comes from the paid layout, nothing is sent when
     * no option is selected, and the devices come from getRequiredBrowsers. The option key must
     * parse as an Int, or toInt throws NumberFormatException.
     */
    private fun submitExtension() {
        val reason = binding.paidActivityLayout.reasonText.text.toString()
        val selectedOption = timeIntervalAdapter.selectedOption()
        if (selectedOption.isEmpty()) return
        val devices = getRequiredBrowsers()
        viewModel.extendSession(
            taskId = activeTaskId,
            newLength = selectedOption.key.toInt(),
            reason = reason,
            devices = devices
        )
    }

    /**
     * Standard-mode path with no device list, reached from the extend button with the typed reason
     * and from OptionSelectionListener with an empty reason; the selection is cleared only after a
     * request is actually sent.
     */
    private fun requestExtension(
        selectedOption: OptionData,
        reason: String
    ) {
        if (!selectedOption.isEmpty()) {
            viewModel.extendSession(
                taskId = activeTaskId,
                newLength = selectedOption.key.toInt(),
                reason = reason
            )
            timeIntervalAdapter.clearSelection()
        }
    }

    /**
     * A missing session value counts as not requiring a browser because of the == true comparison,
     * so plain selected devices are returned in that case.
     */
    private fun getRequiredBrowsers(): List<DeviceData> {
        val browserRequired = viewModel.testSession.value?.browserRequired == true
        return if (browserRequired) {
            deviceAdapter.devicesWithSelectedBrowser
        } else {
            deviceAdapter.selectedDevices
        }
    }

    /**
     * Fills headers, devices and lengths first, then swaps the visible container to the paid
     * layout and hides the standard one.
     */
    private fun showTestSession(data: TestSessionData) {
        setupHeaderButtons()
        updateDevices(data.devicesData, data.selectedDevices)
        showSessionLengths(data.availableMinutes)
        binding.paidActivityLayout.root.visibility = VISIBLE
        binding.testSessionContainer.visibility = GONE
    }

    private fun setupBottomSheetCallbacks(
        behavior: BottomSheetBehavior<*>?
    ) {
        // The sheet's parent container is stretched to full height before the state is set to
        // collapsed, so the peek height alone decides how much shows.
        val bottomSheetContainer: ViewGroup? = view?.parent as? ViewGroup

        // Ensure bottom sheet always fills screen height
        bottomSheetContainer?.layoutParams?.height = MATCH_PARENT
        behavior?.state = STATE_COLLAPSED

        behavior?.addBottomSheetCallback(
            object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // Show collapsed items while the slide offset is below 0.75
                    val showCollapsed = slideOffset < 0.75f
                    binding.collapsedItems.visibility = if (showCollapsed) {
                        VISIBLE
                    } else {
                        GONE
                    }
                    binding.expandedItems.visibility = if (showCollapsed) {
                        GONE
                    } else {
                        VISIBLE
                    }
                }

                // Only the expanded state returns early and keeps the keyboard open on the
                // extension input; collapsed, hidden and every other state, such as dragging or
                // settling, fall through to hideKeyboard.
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        STATE_EXPANDED -> {
                            timeIntervalAdapter.setSelectedPosition()
                            val input = binding.extensionInput
                            input.showKeyboard()
                            return
                        }

                        STATE_COLLAPSED -> {
                            timeIntervalAdapter.clearSelection()
                        }

                        // Clears the selection before dismissing; the hideKeyboard call below
                        // still runs afterwards.
                        STATE_HIDDEN -> {
                            timeIntervalAdapter.clearSelection()
                            dismiss()
                        }
                    }
                    bottomSheet.hideKeyboard()
                }
            }
        )
    }

    /**
     * The selection listener holds the behavior, so tapping a length while collapsed sends an
     * extension at once; lengths are laid out in a 4-column grid.
     */
    private fun setupTimeIntervalList(
        behavior: BottomSheetBehavior<*>?
    ) {
        // Set up the RecyclerView with the time length options
        timeIntervalAdapter = TimeIntervalAdapter(OptionSelectionListener(behavior, this))
        binding.timeLengthsRv.setupRecyclerView(
            context = context,
            adapter = timeIntervalAdapter,
            layoutManager = GridLayoutManager(requireContext(), 4)
        )

        binding.extendSessionBtn.setOnClickListener { view ->
            val selectedOption = timeIntervalAdapter.selectedOption()
            val reason = binding.extensionInput.text.toString()
            requestExtension(selectedOption, reason)
        }
    }

    /**
     * Reuses the paid layout's generic texts for extension wording and hides its feature title;
     * confirm leads to submitExtension and cancel to dismiss.
     */
    private fun setupHeaderButtons() {
        with(binding.paidActivityLayout) {
            title.setText(R.string.extend_session_time)
            estimatedTimeTitle.setText(R.string.extend_test_session_time_for)
            reasonTitle.setText(R.string.extension_reason_optional)
            actionStartButton.setText(R.string.extend_session)
            featureTitle.visibility = GONE
            actionStartButton.setOnClickListener { view -> onConfirmClick(view) }
            cancelButton.setOnClickListener { view -> onCancelClick(view) }
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        submitExtension()
    }

    /**
     * Options are pre-checked before the adapter is built, so they arrive with only the first one
     * checked. The new adapter is constructed with no selection listener argument and is bound to
     * the paid layout's grid.
     */
    private fun showSessionLengths(options: List<OptionData>) {
        clearOptionsSelection(options)
        selectFirstOption(options)
        timeIntervalAdapter = TimeIntervalAdapter()
        binding.paidActivityLayout.timeLengthsRv.setupRecyclerView(
            context = context,
            adapter = timeIntervalAdapter,
            layoutManager = GridLayoutManager(requireContext(), 4)
        )
        timeIntervalAdapter.setOptions(options)
    }

    /**
     * Applies the same full-height container rule as the collapsed path, then asks for the
     * expanded state; with a null behavior the state stays unchanged.
     */
    private fun expandBottomSheet(
        behavior: BottomSheetBehavior<*>?
    ) {
        val bottomSheetContainer: ViewGroup? = getView()?.parent as? ViewGroup

        // Ensure bottom sheet always fills screen height
        bottomSheetContainer?.layoutParams?.height = MATCH_PARENT

        behavior?.state = STATE_EXPANDED
    }

    /**
     * Matches devices by id and browsers by browserId against the selected list. For example,
     * device A with browsers 1 and 2, where the selection holds A with browser 2, gives A
     * isSelected with only browser 2 selected, and an unlisted device B gets every browser
     * unselected. Browser objects are updated in place and reused inside the device copies.
     */
    private fun updateDevices(
        list: List<DeviceData>,
        selectedDevices: List<DeviceData>
    ) {
        val browserRequired = viewModel.testSession.value?.browserRequired ?: false
        deviceAdapter.showAll = browserRequired
        binding.paidActivityLayout.devicesRv.setupRecyclerView(getContext(), deviceAdapter)
        val devices = list.map { device ->
            val selectedDevice = selectedDevices.find { selected ->
                selected.id == device.id
            }
            val selected = selectedDevice != null
            device.copy(
                browsers = device.browsers.map { browser ->
                    val selectedBrowser = selectedDevice?.browsers?.find { selected ->
                        selected.browserId == browser.id
                    }
                    browser.selected = selectedBrowser != null
                    browser
                },
                isSelected = selected
            )
        }
        deviceAdapter.submitList(devices)
    }

    /**
     * Removing the listener first makes this run once per registration; the peek height becomes
     * the bottom edge of the lengths grid within its parent.
     */
    private fun updatePeekHeight(behavior: BottomSheetBehavior<*>?) {
        binding.testSessionContainer.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        behavior?.peekHeight = binding.timeLengthsRv.bottom
    }

    private fun selectFirstOption(options: List<OptionData>) {
        if (options.isNotEmpty()) {
            options[0].isChecked = true
        }
    }

    private fun updateLoading(
        isLoading: Boolean
    ) {
        binding.loadingIndicator.visibility = if (isLoading) VISIBLE else GONE
    }

    /**
     * Beyond toggling the indicator, the standard mode keeps the paid layout hidden and hides the
     * session container while loading.
     */
    private fun onLoadingVisibility(
        isVisibility: Boolean
    ) {
        binding.loadingIndicator.visibility = if (isVisibility) VISIBLE else GONE
        if (!isPaidActivitySession) {
            binding.paidActivityLayout.root.visibility = GONE
            binding.testSessionContainer.visibility = if (isVisibility) GONE else VISIBLE
        }
    }

    private fun onRemainingTimeChanged(remainingTime: RemainingTime) {
        updateRemainingTime(remainingTime)
    }

    /**
     * Any emitted value takes the same path: clear the selection, tell the parent the session was
     * extended, then dismiss.
     */
    private fun onSessionEnded(isEnded: Boolean) {
        timeIntervalAdapter.clearSelection()
        parentListener?.onSessionExtended()
        dismiss()
    }

    private fun onTestSessionLoaded(testSessionData: TestSessionData) {
        showTestSession(testSessionData)
    }

    /**
     * The standard mode needs a matching task id and 0 < timeLeft < totalLength. For example,
     * timeLeft 300 with totalLength 1800 starts the timer, while 0 or 1800 of 1800 dismisses. The
     * layout listener is added last so the peek height is measured after the new options are laid
     * out.
     */
    private fun onActiveTaskChanged(
        viewModel: ExtendSessionViewModel,
        activeTask: ActiveTaskData
    ) {
        if (!isPaidActivitySession) {
            val timeLeft = activeTask.timeLeft
            val totalLength = activeTask.totalLength

            if (activeTask.getTestCycleId() == activeTaskId && timeLeft > 0 && timeLeft < totalLength) {
                // Only start timer if there's meaningful time remaining
                viewModel.startTimer(
                    timeLeft,
                    totalLength
                )
                selectFirstOption(
                    options = activeTask.sessionLengths
                )
                timeIntervalAdapter.setOptions(
                    options = activeTask.sessionLengths
                )
                binding.testSessionContainer.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
            } else {
                // Dismiss dialog if the task doesn't match or has no time left to extend
                parentListener?.onTimeUp()
                dismiss()
            }
        } else {
            viewModel.loadPaidActivitySession(activeTaskId)
            expandBottomSheet(bottomSheetBehavior)
        }
    }

    /**
     * Casts to ExtendSessionViewModel; any other view model type throws ClassCastException.
     */
    override fun onViewModelReady(viewModel: BaseViewModel) {
        observeViewModel(viewModel as ExtendSessionViewModel)
    }

    override fun createBinding(): DialogTestSessionBinding {
        return DialogTestSessionBinding.inflate(layoutInflater)
    }

    /**
     * A listener on the parent fragment takes precedence over one on the activity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        parentListener = parentFragment as? ExtendSessionListener
            ?: context as? ExtendSessionListener // Support both Fragment and Activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL, R.style.BottomSheetDialogStyle
        )
        // The task id comes from the arguments written by newInstance.
        activeTaskId = arguments?.getString(KEY_ACTIVE_TASK_ID) ?: ""
    }

    override fun onDetach() {
        super.onDetach()
        parentListener = null
    }

    /**
     * Most streams are tied to the fragment's lifecycle, while testSession uses
     * viewLifecycleOwner, so its observer is removed when the view is destroyed.
     */
    fun observeViewModel(viewModel: ExtendSessionViewModel) {
        viewModel.loading.observe(
            this, ::updateLoading
        )
        viewModel.loadingVisibility.observe(
            this, ::onLoadingVisibility
        )
        viewModel.remainingTime.observe(
            this, ::onRemainingTimeChanged
        )
        viewModel.sessionEnded.observe(
            this, ::onSessionEnded
        )
        viewModel.testSession.observe(
            viewLifecycleOwner, ::onTestSessionLoaded
        )
        viewModel.activeTask.observe(
            this, { activeTask ->
                onActiveTaskChanged(viewModel, activeTask)
            }
        )
    }

    /**
     * The mode flag is read here rather than in onCreate, so isPaidActivitySession stays false
     * until this runs. Only the standard mode builds the grid, the callbacks and the layout
     * listener.
     */
    override fun setupContent(
        savedInstanceState: Bundle?,
        behavior: BottomSheetBehavior<*>?
    ) {
        isPaidActivitySession = arguments?.getBoolean(KEY_IS_PAID_ACTIVITY_SESSION) ?: false
        if (isPaidActivitySession) {
            expandBottomSheet(behavior)
        } else {
            setupTimeIntervalList(behavior)
            setupBottomSheetCallbacks(behavior)
            layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                updatePeekHeight(behavior)
            }
        }
    }

    companion object {
        private const val KEY_ACTIVE_TASK_ID = "key_active_task_id"
        private const val KEY_IS_PAID_ACTIVITY_SESSION = "key_is_paid_activity_session"

        /**
         * Stores both values in the arguments bundle, which Android keeps across fragment
         * recreation.
         */
        fun newInstance(activeTaskId: String, isPaidActivitySession: Boolean): ExtendSessionFragment {
            val fragment = ExtendSessionFragment()
            val args = Bundle().apply {
                putString(KEY_ACTIVE_TASK_ID, activeTaskId)
                putBoolean(KEY_IS_PAID_ACTIVITY_SESSION, isPaidActivitySession)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Sends an extension only while the sheet is collapsed; when expanded, a tap just selects, and
     * the extend button sends the typed reason.
     */
    private class OptionSelectionListener(
        private val behavior: BottomSheetBehavior<*>?,
        private val fragment: ExtendSessionFragment
    ) : TimeIntervalAdapter.OnIntervalSelectedListener {
        override fun onIntervalSelected(option: OptionData) {
            // Only handle extension when in collapsed state
            if (behavior?.state == STATE_COLLAPSED) {
                fragment.requestExtension(option, "")
            }
        }
    }
}
