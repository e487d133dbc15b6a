/*
 * Shows either a banned-user dialog or a terms layout, chosen from a ProfileStatusData parcel in
 * the intent. createIntent attaches the parcel and a NEW_TASK flag. setupViews hides both content
 * roots, reveals at most one based on isBanned, cirroBillingUrl and termsAccepted, and then wires
 * every button. Back presses are swallowed, and both logout buttons ask the view model to log out.
 * Its loginRedirect, observed here, clears the session and restarts at LoginActivity in a fresh
 * task.
 */
package io.test.android.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import app.dialog.BaseActivity
import app.dialog.BaseViewModel
import app.support.ErrorDialogs
import app.ui.binding.DialogBannedUserBinding
import io.test.android.data.model.ProfileStatusData
import io.test.android.login.LoginActivity
import viewmodel.BannedViewModel

class BannedUserDialogActivity : BaseActivity<BannedViewModel>(BannedViewModel::class) {
    companion object {
        private const val KEY_PROFILE_STATUS_DATA = "key_profile_status"
        /**
         * This fixed article link is opened by readMoreBtn.
         */
        private const val ACADEMY_LINK =
            "https://academy.company.example/en/articles/8529601-changes-of-new-payment-solution-explained"

        fun createIntent(
            context: Context,
            profileStatus: ProfileStatusData
        ): Intent {
            val intent = Intent(context, BannedUserDialogActivity::class.java)
            intent.putExtra(KEY_PROFILE_STATUS_DATA, profileStatus)
            // The assignment replaces any flags already set. NEW_TASK lets callers start this
            // activity from a Context that is not an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            return intent
        }
    }

    /**
     * Inflated on first access without locking, so only the UI thread may touch it.
     */
    override val binding: DialogBannedUserBinding by lazy(LazyThreadSafetyMode.NONE) { DialogBannedUserBinding.inflate(layoutInflater) }

    /**
     * The cast throws ClassCastException for any view model that is not a BannedViewModel.
     */
    fun bindViewModel(viewModel: BaseViewModel) {
        observeViewModel(viewModel as BannedViewModel)
    }

    /**
     * It is enabled at construction, so its empty handler consumes every back press instead of
     * letting the activity finish.
     */
    @Suppress("EmptyFunctionBlock")
    private class BannedUserDialogBackCallback : OnBackPressedCallback(true) {

        /**
         * No actions should be made when banned user tries to go back.
         */
        override fun handleOnBackPressed() {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        onBackPressedDispatcher.addCallback(BannedUserDialogBackCallback())
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // This is null when the key is missing, for example when the intent was not built by
        // createIntent.
        val profileStatusData: ProfileStatusData? =
            intent.getParcelableExtra(KEY_PROFILE_STATUS_DATA)

        if (profileStatusData == null) {
            // finish() does not return from this method, so the listener wiring below still runs
            // with a null profileStatusData.
            finish()
        } else {
            // Both roots start hidden so that at most one shows. Banned users get the dialog root,
            // non-banned users who have not accepted terms get the layout root, and non-banned
            // users who have accepted terms see neither.
            binding.contentLayoutRoot.visibility = View.GONE
            binding.contentDialogRoot.visibility = View.GONE

            if (profileStatusData.isBanned()) {
                // A blank or whitespace-only billing URL leaves only secondLogout visible.
                // Otherwise goToCirro and firstLogout appear and secondLogout is hidden.
                if (profileStatusData.cirroBillingUrl.isBlank()) {
                    binding.goToCirro.visibility = View.GONE
                    binding.firstLogout.visibility = View.GONE

                    binding.secondLogout.visibility = View.VISIBLE
                } else {
                    binding.goToCirro.visibility = View.VISIBLE
                    binding.firstLogout.visibility = View.VISIBLE

                    binding.secondLogout.visibility = View.GONE
                }

                binding.contentDialogRoot.visibility = View.VISIBLE
            } else {
                if (!profileStatusData.termsAccepted) {
                    binding.contentLayoutRoot.visibility = View.VISIBLE
                }
            }
        }

        binding.logOutBtn.setOnClickListener { onContinueClick(it) }
        binding.readMoreBtn.setOnClickListener { onAcademyLinkClick(it) }
        binding.firstLogout.setOnClickListener { onLogoutClick(it) }
        binding.secondLogout.setOnClickListener { onDismissLogoutClick(it) }
        // The lambda captures possibly null data. The safe call in onBillingClick and the null
        // check in openUrl mean a tap then opens nothing.
        binding.goToCirro.setOnClickListener { onBillingClick(profileStatusData, it) }
    }

    private fun onContinueClick(
        @Suppress("UnusedPrivateMember")
        v: View
    ) {
        openSupportChat()
    }

    private fun onAcademyLinkClick(
        @Suppress("UnusedPrivateMember")
        v: View
    ) {
        ErrorDialogs.openLink(this, ACADEMY_LINK)
    }

    private fun onLogoutClick(
        @Suppress("UnusedPrivateMember")
        v: View
    ) {
        viewModel.logout()
    }

    private fun onDismissLogoutClick(
        @Suppress("UnusedPrivateMember")
        v: View
    ) {
        viewModel.logout()
    }

    private fun onBillingClick(
        profileStatusData: ProfileStatusData?,
        @Suppress("UnusedPrivateMember")
        v: View
    ) {
        openUrl(profileStatusData?.cirroBillingUrl)
    }

    /**
     * A blank chat URL opens nothing. The view model is told in both cases whether the chat was
     * opened.
     */
    private fun openSupportChat() {
        val chatUrl = viewModel.supportChatUrl
        if (!chatUrl.isBlank()) {
            ErrorDialogs.openLink(this, chatUrl)
            viewModel.setSupportOpened(true)
        } else {
            viewModel.setSupportOpened(false)
        }
    }

    private fun openUrl(url: String?) {
        url?.let { ErrorDialogs.openLink(this, it) }
    }

    override fun observeViewModel(viewModel: BannedViewModel) {
        viewModel.loginRedirect.observe(this) {
            redirectToLogin(viewModel, this, it)
        }
    }

    private fun redirectToLogin(
        viewModel: BannedViewModel,
        bannedUserActivity: BannedUserDialogActivity,
        redirect: Boolean
    ) {
        // Only true redirects act. The session is cleared first, then NEW_TASK with CLEAR_TASK
        // empties the task so back cannot reach this dialog, and finish() ends it.
        if (redirect) {
            viewModel.clearSession()
            val intent = Intent(bannedUserActivity, LoginActivity::class.java)
            intent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
            bannedUserActivity.startActivity(intent)
            bannedUserActivity.finish()
        }
    }
}
