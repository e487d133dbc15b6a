/*
 * Shows a locked screen to a banned user, with one of two button sets chosen by a boolean extra:
 * support chat, a Cirro link and a text logout, or only a second Cirro link and a main logout.
 * createIntent packs the URL and the flag, and setupViews reads them back. onCreate registers a
 * callback that swallows back presses. Logout goes through the view model, and its loginRedirect,
 * observed here, sends the user to LoginActivity in a fresh task after clearing the session.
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
import app.ui.binding.BannedUserBinding
import io.test.android.R
import io.test.android.login.LoginActivity
import viewmodel.BannedViewModel

class BannedActivity : BaseActivity<BannedViewModel>(BannedViewModel::class) {
    /**
     * Inflated on first access. NONE skips locking, so access must stay on a single thread, as the
     * activity's UI code does.
     */
    override val binding: BannedUserBinding by lazy(LazyThreadSafetyMode.NONE) { BannedUserBinding.inflate(layoutInflater) }
    private val BannedUserBinding.contactSupport get() = contactSupportButton  // the binding's names of the buttons
    private val BannedUserBinding.goToCirroFirst get() = goToCirroFirstButton
    private val BannedUserBinding.goToCirroSecond get() = goToCirroSecondButton
    private val BannedUserBinding.mainLogout get() = mainLogoutButton
    private val BannedUserBinding.logout get() = logoutText

    /**
     * The cast makes any BaseViewModel other than a BannedViewModel throw ClassCastException
     * before observation starts.
     */
    fun bindViewModel(viewModel: BaseViewModel) {
        observeViewModel(viewModel as BannedViewModel)
    }

    companion object {
        private const val EXTRA_KEY_CIRRO_URL = "cirro_url"
        private const val EXTRA_IS_INTERCOM_LOGGED_IN = "is_intercom_logged_in"

        /**
         * These extras are the only input setupViews reads. A missing boolean later defaults to
         * false, which selects the reduced button set.
         */
        fun createIntent(
            context: Context,
            cirroUrl: String,
            isIntercomLoggedIn: Boolean
        ): Intent {
            val intent = Intent(context, BannedActivity::class.java)
            intent.putExtra(EXTRA_KEY_CIRRO_URL, cirroUrl)
            intent.putExtra(EXTRA_IS_INTERCOM_LOGGED_IN, isIntercomLoggedIn)
            return intent
        }
    }

    /**
     * The callback is enabled from construction. While it is registered, its empty handler
     * consumes every back press, so the dispatcher never falls back to finishing the activity.
     */
    @Suppress("EmptyFunctionBlock")
    private class BannedActivityBackCallback : OnBackPressedCallback(true) {

        /**
         * No actions should be made when banned user tries to go back.
         */
        override fun handleOnBackPressed() {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // It is added without a lifecycle owner, so it stays registered for as long as this
        // activity's dispatcher exists.
        onBackPressedDispatcher.addCallback(BannedActivityBackCallback())
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // This is nullable because the extra may be absent. openUrl then skips opening anything.
        val cirroUrl: String? = intent.getStringExtra(EXTRA_KEY_CIRRO_URL)
        // The true branch does not touch goToCirroSecond or mainLogout, so their visibility is
        // whatever the layout declares.
        if (intent.getBooleanExtra(EXTRA_IS_INTERCOM_LOGGED_IN, false)) {
            binding.description.text = getString(R.string.description_contact_support_banned_user)

            binding.contactSupport.visibility = View.VISIBLE
            binding.goToCirroFirst.visibility = View.VISIBLE
            binding.logout.visibility = View.VISIBLE

            binding.goToCirroFirst.setOnClickListener {
                onGoToCirroClick(cirroUrl, it)
            }

            binding.contactSupport.setOnClickListener {
                onSupportClick(it)
            }

            binding.logout.setOnClickListener {
                onFirstLogoutClick(it)
            }
        } else {
            binding.description.text = getString(R.string.description_contact_ciro_banned_user)

            binding.contactSupport.visibility = View.GONE
            binding.goToCirroFirst.visibility = View.GONE
            binding.logout.visibility = View.GONE

            binding.goToCirroSecond.visibility = View.VISIBLE
            binding.mainLogout.visibility = View.VISIBLE

            binding.goToCirroSecond.setOnClickListener {
                onGoToCirroSecondClick(cirroUrl, it)
            }

            binding.mainLogout.setOnClickListener {
                onMainLogoutClick(it)
            }
        }
    }

    /**
     * Both Cirro handlers open the same URL and both logout handlers call the same view model
     * method. They differ only in which button is wired to them.
     */
    private fun onGoToCirroClick(
        cirroUrl: String?,
        @Suppress("UnusedPrivateMember") view: View
    ) {
        openUrl(cirroUrl)
    }

    private fun onFirstLogoutClick(@Suppress("UnusedPrivateMember") view: View) {
        viewModel.logout()
    }

    private fun onSupportClick(@Suppress("UnusedPrivateMember") view: View) {
        openSupportChat()
    }

    private fun onGoToCirroSecondClick(
        cirroUrl: String?,
        @Suppress("UnusedPrivateMember") view: View
    ) {
        openUrl(cirroUrl)
    }

    private fun onMainLogoutClick(@Suppress("UnusedPrivateMember") view: View) {
        viewModel.logout()
    }

    /**
     * isBlank treats empty or whitespace-only URLs as missing. Either way, the view model is told
     * whether the chat was actually opened.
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

    /**
     * Values arrive only while this activity's lifecycle allows observation, and only true values
     * lead to a redirect.
     */
    override fun observeViewModel(viewModel: BannedViewModel) {
        viewModel.loginRedirect.observe(this) {
            redirectToLogin(viewModel, this, it)
        }
    }

    private fun redirectToLogin(
        viewModel: BannedViewModel,
        bannedUserActivity: BannedActivity,
        redirect: Boolean
    ) {
        // The session is cleared before LoginActivity starts. NEW_TASK with CLEAR_TASK empties the
        // existing task, so back cannot return to the banned screen, and finish() ends this
        // instance at once.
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
