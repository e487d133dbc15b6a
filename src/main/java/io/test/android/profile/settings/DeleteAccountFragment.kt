/*
 * Lets the user pick reasons for deleting the account and add an optional comment, confirm in a
 * dialog, and then asks the view model to delete the account. setupViews wires up the reason list
 * and the button, then starts loadReasons. The reasons LiveData fills the adapter, and loading
 * shows or hides the spinner. On confirmation, the selected reason keys plus the comment are sent
 * to deleteAccount. The Boolean from openUrlEvent then decides between opening the view model's
 * redirectUrl and restarting at the login screen with the task cleared.
 */
package io.test.android.profile.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.PermissionFragment
import app.dialog.ViewModelOwner
import base.viewBinding
import io.test.android.R
import io.test.android.data.model.ContentDialogType
import io.test.android.data.model.DeleteAccountReasonData
import io.test.android.login.LoginActivity
import app.support.ErrorDialogs
import app.ui.dpToPx
import app.ui.binding.DeleteAccountBinding
import viewmodel.DeleteAccountViewModel
import viewmodel.ReasonAdapter

/**
 * Delete account screen - where user can give the reasons why
 * they want to delete the account.
 *
 * Once the deletion is done, the user is sent to the login screen.
 */
class DeleteAccountFragment :
    PermissionFragment<DeleteAccountViewModel>(
        R.layout.fragment_delete_account,
        DeleteAccountViewModel::class,
        ViewModelOwner.SELF
    ) {
    private val binding by viewBinding(DeleteAccountBinding::bind)
    /**
     * Created once per fragment instance; collectReasons reads its selectedReasons, so this same
     * instance must be the one set on the list.
     */
    private val reasonAdapter = ReasonAdapter()
    /**
     * A getter, so getViewModel() runs on every access instead of being stored.
     */
    private val viewModel: DeleteAccountViewModel get() = getViewModel()
    private val DeleteAccountBinding.reasonsList get() = deleteReasons
    private val DeleteAccountBinding.deleteButton get() = deleteAccount

    override fun bindViewModel(viewModel: DeleteAccountViewModel) {
        viewModel.loading.observe(viewLifecycleOwner) { showLoading(it) }
        viewModel.reasons.observe(viewLifecycleOwner) { updateReasons(it) }
        // The view model is passed along so handleDeleteResult can read redirectUrl and
        // acknowledge the redirect.
        viewModel.openUrlEvent.observe(viewLifecycleOwner) { handleDeleteResult(viewModel, it) }
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        binding.commentInput.setHint(R.string.delete_account_comment_hint)
        binding.commentInput.setMinHeight(requireContext().dpToPx(110))
        binding.reasonsList.layoutManager = LinearLayoutManager(requireContext())
        binding.reasonsList.adapter = reasonAdapter
        binding.deleteButton.setOnClickListener(::onDeleteClicked)
        // Runs on every setupViews call, so the reasons are requested again whenever the views are
        // set up.
        viewModel.loadReasons()
    }

    /**
     * Selected keys come first, in the adapter's order, and the comment comes last. For example,
     * keys a and b with comment "too slow" give [a, b, "too slow"]. A whitespace-only comment is
     * dropped, so with nothing selected the result is an empty list.
     */
    private fun collectReasons(): List<String> {
        val reasons = mutableListOf<String>()
        val selectedKeys = reasonAdapter.selectedReasons
            .map { it.reasonKey }
        reasons += selectedKeys

        // Add the custom comment (if present).
        val customReason = binding.commentInput.getText()
        if (!customReason.isBlank()) {
            reasons += customReason
        }
        return reasons
    }

    /**
     * Only shows the confirmation dialog. Deletion starts from the dialog's primary action alone,
     * and cancelling leaves everything unchanged.
     */
    private fun onDeleteClicked(view: View) {
        showContentDialog(
            R.string.alert_delete_account_title,
            R.string.alert_delete_account_message,
            R.string.action_delete_account,
            R.string.action_cancel,
            contentType = ContentDialogType.CONFIRMATION,
            primaryAction = { confirmDelete() }
        )
    }

    private fun confirmDelete() {
        // Reasons are collected at confirm time, so they reflect the selection and comment as they
        // are when the dialog is accepted.
        viewModel.deleteAccount(collectReasons())
    }

    private fun navigateToLogin() {
        // If the fragment is detached when the result arrives, nothing happens and the user stays
        // on this screen.
        val activity = activity
        if (activity != null) {
            val intent = LoginActivity.createIntent(activity, true)
            // Clearing the task means Back cannot return to screens of the deleted account.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            activity.finish()
        }
    }

    private fun showLoading(show: Boolean) {
        binding.loadingIndicator.isVisible = show
    }

    private fun updateReasons(data: List<DeleteAccountReasonData>) {
        reasonAdapter.setItems(data)
    }

    // true: open the view model's link; false: go to the login screen
    private fun handleDeleteResult(viewModel: DeleteAccountViewModel, showError: Boolean) {
        if (showError) {
            ErrorDialogs.openUrl(requireContext(), viewModel.redirectUrl)
            // Acknowledged only on this branch; the login branch finishes the activity without
            // calling it.
            viewModel.onRedirectHandled();
        } else {
            navigateToLogin()
        }
    }
}
