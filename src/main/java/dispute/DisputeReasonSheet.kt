package dispute

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.core.os.bundleOf
import app.dialog.BaseViewModel
import app.dialog.PermissionBottomSheet
import app.bug.detail.BugDetailViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.test.android.R
import app.ui.dpToPx
import app.ui.binding.DisputeDialogBinding

/**
 * DialogFragment For Capturing the Reason For Dispute
 */
class DisputeReasonSheet : PermissionBottomSheet<DisputeDialogBinding, BugDetailViewModel>(BugDetailViewModel::class) {

    interface DismissListener {
        fun onReasonSubmitted(reason: String)
    }

    companion object {
        private const val KEY_BUG_ID = "key_bug_id"
        private const val KEY_DISPUTE_MESSAGE = "key_dispute_message"

        fun newInstance(bugId: String, message: String): DisputeReasonSheet =
            DisputeReasonSheet().apply {
                arguments = bundleOf(
                    KEY_BUG_ID to bugId,
                    KEY_DISPUTE_MESSAGE to message
                )
            }
    }

    /*
    Properties
     */
    private var listener: DismissListener? = null

    @CallSuper
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host only receives the reason when its context implements DismissListener; otherwise
        // listener stays null and no callback is made.
        listener = context as? DismissListener
    }

    @CallSuper
    override fun onDetach() {
        // Cleared before the superclass detaches so a later dismiss never calls back into a
        // detached host.
        listener = null
        super.onDetach()
    }

    override fun createBinding(): DisputeDialogBinding = DisputeDialogBinding.inflate(layoutInflater)

    override fun setupContent(
        savedInstanceState: Bundle?,
        bottomSheetBehavior: BottomSheetBehavior<*>?
    ) {

        expandSheet(bottomSheetBehavior)

        // Get the Bug ID from the Bundle
        val bugID = arguments?.getString(KEY_BUG_ID).orEmpty()

        val disputeMessage = arguments?.getString(KEY_DISPUTE_MESSAGE).orEmpty()

        // Configure the reason input
        setupReasonInput(disputeMessage)

        // Bind the Submit button
        bindSubmitButton()

        // Bind the Close button
        bindCloseButton()

        viewModel.trackDisputeFormAccessed(bugID)
    }

    private fun expandSheet(sheet: BottomSheetBehavior<*>?) {
        // The sheet's parent is stretched to full height so the expanded state fills the screen;
        // with a null behavior only the height changes.
        val layoutParams = (view?.parent as? ViewGroup)?.layoutParams
        layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        sheet?.let {
            it.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Configures the reason input field
     * Sets the Hint and prefill if applicable
     * Sets the MinHeight of the edit text
     *
     * @param disputeMessage 'dispute_message' passed into the newInstance method for the DisputeReasonSheet
     */
    private fun setupReasonInput(disputeMessage: String) {
        binding.reasonInput.run {
            // 110 dp is converted to pixels for the current screen density.
            setMinHeight(requireContext().dpToPx(110))
            setHint(R.string.reason_dispute_hint)
            setText(disputeMessage)
        }
    }

    /**
     * Closes the Sheet on [R.id.cancel_text] Click
     */
    private fun bindCloseButton() {
        binding.cancelText.setOnClickListener(::dismissOnClick)
    }

    private fun dismissOnClick(view: View) {
        dismiss()
    }

    /**
     * Binds the [R.id.submit_dispute_button] click listener.
     * Reads the user input [R.id.reason_input], if valid, goes ahead with the submission. Else, displays [R.string.error_required_field]
     */
    private fun bindSubmitButton() {
        listOf(binding.submitDisputeButton).forEach {
            it.setOnClickListener {
                submitDispute(it)
            }
        }
    }

    private fun submitDispute(view: View) {
        val userInput = binding.reasonInput.getText()
        // Only an empty input is rejected; a reason made of spaces is accepted.
        if (userInput.isNotEmpty()) {
            // Hide the Error if already visible
            binding.reasonInput.showError(false)
            // Get the Bug ID from the Bundle
            val bugId = arguments?.getString(KEY_BUG_ID).orEmpty()
            // Submit the Dispute Reason
            viewModel.submitDispute(bugId, userInput)
            // Dismissing also runs onDismiss, which reports the same text to the listener.
            dismiss()
        } else {
            binding.reasonInput.showError(true, R.string.error_required_field)
        }
    }

    @CallSuper
    override fun onViewModelReady(viewModel: BaseViewModel) {
        // Ignored
    }

    @CallSuper
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including cancel, so the listener can receive empty or
        // unsubmitted text.
        listener?.onReasonSubmitted(binding.reasonInput.getText())
    }
}
