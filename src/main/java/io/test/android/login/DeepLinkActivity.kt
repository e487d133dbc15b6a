/*
 * Routes an incoming VIEW link to a screen chosen by the URI scheme and host, and reacts to the
 * view model's login and logout results. setupViews passes the launching intent to handleDeepLink.
 * That method either starts another activity and finishes, shows a snackbar, or calls
 * loginWithCode or logout on the view model. The view model answers through the four events
 * observed in observeViewModel, which lead to landing, the banned screen, a fresh login task or a
 * backend error popup.
 */
package io.test.android.login

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.dialog.BaseActivity
import app.ui.binding.ActivityDeeplinkBinding
import auth.DeepLinkViewModel
import auth.PreferencesStore
import io.test.android.R
import io.test.android.campaign.CampaignDetailsActivity
import io.test.android.data.model.ContentDialogType
import io.test.android.data.model.DeeplinkDestinationContentData
import com.google.android.material.snackbar.Snackbar
import io.test.android.invitations.test.reports.custom.SubmitCustomReportActivity
import io.test.android.profile.BannedActivity
import io.test.android.testcycles.BugReportActivity
import org.json.JSONObject
import org.koin.android.ext.android.inject
import app.support.DeeplinkRouter
import app.support.ErrorDialogs
import dialog.ContentInfoDialog
import io.test.android.data.model.ContentInfoData

class DeepLinkActivity : BaseActivity<DeepLinkViewModel>(DeepLinkViewModel::class) {
    /**
     * Injected through Koin and used only to read the stored campaign id that is sent along with a
     * login code.
     */
    private val preferences by inject<PreferencesStore>()

    /**
     * NONE skips locking, so the first access must happen on a single thread, as it does in the
     * activity callbacks.
     */
    override val binding: ActivityDeeplinkBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityDeeplinkBinding.inflate(layoutInflater)
    }

    /**
     * Returns the lazy binding, so the first call is the one that inflates the layout.
     */
    fun createBinding() = binding

    /**
     * Each observer is tied to this activity's lifecycle. The restart and error handlers get the
     * view model so they can clear the session or read the error details.
     */
    override fun observeViewModel(viewModel: DeepLinkViewModel) {
        viewModel.landingEvent().observe(this) { goToLanding() }
        viewModel.bannedEvent().observe(this) { showBanned(it) }
        viewModel.restartEvent().observe(this) { logoutAndRestartFlow(viewModel, it) }
        viewModel.backendErrorEvent().observe(this) { showBackendError(viewModel, it) }
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // With no intent, or with any action other than VIEW, nothing happens and this activity
        // stays open on its own layout.
        handleDeepLink(intent?.action, intent?.data)
    }

    private fun handleDeepLink(action: String?, data: Uri?) {
        if (Intent.ACTION_VIEW == action && data != null) {
            when (data.scheme) {
                "io.testio.android" -> {
                    val code = data.getQueryParameter("code")
                    if (code.isNullOrBlank()) {
                        val message = getString(R.string.general_request_issue)
                        Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show()
                    } else {
                        // The outcome arrives later through the observed events, not as a return
                        // value.
                        viewModel.loginWithCode(
                            code,
                            preferences.getCampaignId()
                        )
                    }
                }
                "testnowandroid" -> {
                    when (data.host) {
                        "custom_report_extension" -> {
                            // Missing ids become empty strings and are still passed to the target
                            // screen.
                            val bugId = data.getQueryParameter("bug_id").orEmpty()
                            val testCycleId = data.getQueryParameter("test_cycle_id").orEmpty()
                            // An absent parameter, "false" or "0" means false, and any other value
                            // means true. For example, update=1 builds the BugReportActivity
                            // update intent.
                            val isEdit = data.getBooleanQueryParameter("update", false)
                            val intent = if (isEdit) {
                                BugReportActivity.LAUNCHER.createUpdateIntent(
                                    this,
                                    testCycleId,
                                    bugId,
                                    true
                                )
                            } else {
                                SubmitCustomReportActivity.createIntent(
                                    this,
                                    testCycleId,
                                    bugId,
                                    true
                                )
                            }

                            // CLEAR_TOP drops any activities above an existing copy of the target,
                            // and finish removes this routing screen from the back stack.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            startActivity(intent)
                            finish()
                        }

                        "tester_campaign" -> {
                            val campaignId = data.getQueryParameter("campaign_id").orEmpty()
                            val campaignName = data.getQueryParameter("campaign_name").orEmpty()
                            val intent = CampaignDetailsActivity.newIntent(
                                this,
                                campaignId,
                                campaignName
                            )
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            startActivity(intent)
                            finish()
                        }
                        "auth" -> {
                            if (data.path.orEmpty().contains("logout")) {
                                val uid = data.getQueryParameter("uid").orEmpty()
                                viewModel.logout(uid)
                            }
                        }
                    }
                }
                "http", "https" -> {
                    val paths = data.pathSegments
                    if (paths.lastOrNull() == "testnow") {
                        val intent = if (viewModel.isLoggedIn()) {
                            // Gathers all query parameters into a map. For a repeated name,
                            // getQueryParameter returns the first value, so the later values are
                            // lost.
                            val params = data.queryParameterNames.associateWith {
                                data.getQueryParameter(it)
                            }
                            DeeplinkRouter.buildIntent(
                                this,
                                DeeplinkDestinationContentData(JSONObject(params)),
                                viewModel.getCurrentUser()
                            )
                        } else {
                            // A logged-out user is sent to login, and the link's parameters are
                            // not carried over.
                            LoginActivity.createIntent(this)
                        }
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        startActivity(intent)
                        finish()
                    }
                }
                else -> {/* DO NOTHING */}
            }
        }
    }

    private fun goToLanding() {
        val intent = LandingActivity.createStartIntent(this)

        startActivity(intent)
        finish()
    }

    /**
     * The pair's fields are passed to BannedActivity in reverse order. This activity is not
     * finished.
     */
    private fun showBanned(it: Pair<Boolean, String>) {
        val intent = BannedActivity.createIntent(
            this,
            it.second,
            it.first
        )
        startActivity(intent)
    }

    private fun logoutAndRestartFlow(viewModel: DeepLinkViewModel, shouldRestart: Boolean) {
        // A false value is ignored.
        if (shouldRestart) {
            viewModel.clearSession()
            val intent = LoginActivity.createIntent(this)
            // Clearing the session first means login starts with no session, and NEW_TASK with
            // CLEAR_TASK leaves login as the only activity in the task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            finish()
        }
    }

    private fun showBackendError(viewModel: DeepLinkViewModel, errorData : String) {
        // The OK button reads the error details only when it is clicked, not when the popup opens.
        showFeedbackPopUp(
            dialogType = ContentDialogType.WARNING,
            message = errorData,
            title = getString(R.string.title_backend_issue),
            primaryButtonId = R.string.action_ok,
            primaryButtonOnClick = {
                ErrorDialogs.showToast(this, viewModel.getErrorDetails())
            }
        )
    }

    // The backend-error popup: a ContentInfoDialog whose primary button runs primaryButtonOnClick.
    private fun showFeedbackPopUp(dialogType: ContentDialogType, message: String, title: String, primaryButtonId: Int, primaryButtonOnClick: () -> Unit) =
        ContentInfoDialog.newInstance(ContentInfoData(title, message, getString(primaryButtonId), type = dialogType)).apply {
            // The listener is attached before show. The secondary and ternary actions do nothing.
            setActionListener(object : ContentInfoDialog.ActionListener {
                override fun onPrimaryAction() = primaryButtonOnClick()
                override fun onSecondaryAction() {}
                override fun onTernaryAction() {}
            })
        }.show(supportFragmentManager, "tag_backend_issue_dialog")

    companion object
}
