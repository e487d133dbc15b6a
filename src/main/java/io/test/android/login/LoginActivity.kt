/*
 * Shows the login screen with three entry points (web login, QR scan and web sign-up) and decides
 * where to send the user once the view model reports a session. The view model's isLoading and
 * isLoggedIn streams drive the screen. Loading swaps the buttons for a spinner. A logged-in result
 * starts a Branch session, whose callback either routes to the deep-link destination or falls back
 * to the landing screen. The account-deleted extra set by createIntent replaces intent handling
 * with a snackbar, and onNewIntent re-initializes Branch when an intent asks for a fresh session.
 */
package io.test.android.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.dialog.BaseActivity
import app.support.DeeplinkRouter
import app.support.ErrorDialogs
import app.support.PermissionType
import app.ui.binding.LoginAuthBinding
import auth.DeepLinkViewModel
import auth.PreferencesStore
import io.test.android.R
import io.test.android.data.model.DeeplinkDestinationContentData
import io.test.android.showSnackbarResource
import org.koin.android.ext.android.inject
import io.branch.referral.Branch
import io.branch.referral.Defines

class LoginActivity : BaseActivity<DeepLinkViewModel>(
    DeepLinkViewModel::class
) {

    /**
     * Supplies the web login and sign-up URLs; Koin injects it lazily on first use.
     */
    private val session: PreferencesStore by inject()

    // Opens the deeplink destination when the session is active, otherwise falls back to the landing check
    private var branchListener: Branch.BranchReferralInitListener =
        Branch.BranchReferralInitListener { referringParams, error ->
            val handnotificationIntent = if (error == null && referringParams != null)
                // An intent is built only when Branch returned parameters without an error, and
                // viewModel.referrer() is passed along with them.
                DeeplinkRouter.buildIntent(
                    this,
                    DeeplinkDestinationContentData(referringParams),
                    viewModel.referrer()
                ) else null

            if (handnotificationIntent != null && viewModel.isSessionActive()) {
                // The ForceNewBranchSession flag is the same key onNewIntent checks, so an intent
                // carrying it that comes back to this activity re-initializes Branch.
                handnotificationIntent.putExtra(
                    Defines.IntentKeys.ForceNewBranchSession.key,
                    true
                )
                startActivity(handnotificationIntent)
                // Finishing keeps Back from returning to the login screen after routing.
                finish()
            } else {
                // Without a routable link, the landing screen still opens if the session is
                // active; with no session, the login screen stays.
                finishIfLoggedIn()
            }
        }

    private fun openCirroLogin() {
        ErrorDialogs.showWebPage(this, session.cirroLoginUrl())
    }

    private fun onCirroClick(view: View?) {
        viewModel.trackLoginTap()
        openCirroLogin()
    }

    private fun onQRCodeClick(view: View?) {
        viewModel.trackLoginTap()
        startQrLogin()
    }

    private fun onSignUpClick(view: View?) {
        viewModel.trackLoginTap()
        openSignUp()
    }

    private fun openLanding() {
        startActivity(LandingActivity.createStartIntent(this))
        finish()
    }

    private fun resolveDeeplink() {
        // Hands the launching intent's data URI to Branch, and the result arrives in
        // branchListener.
        Branch.sessionBuilder(this).withCallback(branchListener).withData(
            intent?.data
        ).init()
    }

    private fun finishIfLoggedIn() {
        // With no active session nothing happens, so the login controls remain on screen.
        if (viewModel.isSessionActive()) {
            openLanding()
        }
    }

    private fun startQrLogin() {
        // The scanner itself opens from onPermissionResult once the camera permission code comes
        // back.
        checkCameraPermission()
    }

    private fun showAccountDeletedMessage() {
        binding.notificationContainer.showSnackbarResource(
            R.string.note_account_deleted,
            tint = R.color.Green,
            length = 5000
        )
    }

    /**
     * Despite the parameter name, true shows the three entry controls and hides the indicator;
     * handleLoadingState passes the inverse of the loading flag.
     */
    private fun setLoadingState(loading: Boolean) {
        binding.cirroLoginBtn.isVisible = loading
        binding.qrLoginBtn.isVisible = loading
        binding.signUpContainer.isVisible = loading
        binding.loadingIndicator.isVisible = !loading
    }

    private fun openSignUp() {
        ErrorDialogs.showWebPage(this, session.signUpUrl())
    }

    private fun handleLoadingState(loading: Boolean) {
        // For example, loading=true calls setLoadingState(false), which hides the buttons and
        // shows loadingIndicator; loading=false restores the buttons.
        setLoadingState(!loading)
    }

    private fun handleLoginResult(isLoggedIn: Boolean) {
        // A logged-in result resolves any deep link first, and the Branch callback then chooses
        // between the link's target and the landing screen.
        if (isLoggedIn) {
            resolveDeeplink()
        } else {
            finishIfLoggedIn()
        }
    }

    override val binding: LoginAuthBinding by lazy(LazyThreadSafetyMode.NONE) {
        LoginAuthBinding.inflate(layoutInflater)
    }

    override fun observeViewModel(viewModel: DeepLinkViewModel) {
        viewModel.isLoading.observe(this, this::handleLoadingState)
        viewModel.isLoggedIn.observe(this, this::handleLoginResult)
    }

    override fun setupViews(bundle: Bundle?) {
        val action = intent?.action

        // A non-root instance closes unless an ACTION_VIEW intent started it, so deep links can
        // still open it over an existing task.
        if (!isTaskRoot && Intent.ACTION_VIEW != action) {
            finish()
            return
        }

        binding.cirroLoginBtn.setOnClickListener { view ->
            onCirroClick(view)
        }

        binding.qrLoginBtn.setOnClickListener { view ->
            onQRCodeClick(view)
        }

        binding.signupLink.setOnClickListener { view ->
            onSignUpClick(view)
        }

        // The account-deleted path skips viewModel.handleIntent, so no login check runs and the
        // screen only shows the notice.
        if (intent.getBooleanExtra("key_account_deleted", false)) {
            showAccountDeletedMessage()
        } else {
            viewModel.handleIntent(intent)
        }
    }

    override fun onPermissionResult(permission: Int) {
        // Only the camera permission code opens the scanner; other codes are ignored.
        if (permission == PermissionType.CAMERA_PERMISSION.code) {
            startActivity(Intent(this, ScanQRCodeActivity::class.java));
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes later reads, such as intent?.data in resolveDeeplink,
        // see the new intent.
        setIntent(intent)
        if (intent.hasExtra(Defines.IntentKeys.ForceNewBranchSession.key)) {
            val isForceNewSession =
                intent.getBooleanExtra(Defines.IntentKeys.ForceNewBranchSession.key, false)
            if (isForceNewSession) {
                // reInit reuses branchListener, so routing follows the same rules as the first
                // session.
                Branch.sessionBuilder(this).withCallback(branchListener).reInit()
            }
        }
    }

    companion object {
        fun createIntent(context: Context, accountDeleted: Boolean = false): Intent {
            val intent = Intent(context, LoginActivity::class.java)
            // The extra is only added when true, and setupViews reads it with a default of false.
            if (accountDeleted) {
                intent.putExtra("key_account_deleted", true)
            }
            return intent
        }
    }
}
