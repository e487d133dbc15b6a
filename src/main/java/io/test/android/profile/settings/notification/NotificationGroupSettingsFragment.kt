/*
 * Hosts the Compose screen for grouped notification settings inside a fragment and connects it to
 * the view model, the system permission state and navigation. The view model's loading, parameters
 * and enabled flows drive the pull-to-refresh box and the screen. The fragment pushes the current
 * permission back through setEnabled on start and on each refresh. Network errors arrive through
 * the error live data and become a warning dialog.
 */
package io.test.android.profile.settings.notification

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import dialog.ContentInfoDialog
import app.ui.hasPermission
import io.test.android.R
import io.test.android.data.model.ContentDialogType
import io.test.android.data.model.ContentInfoData
import io.test.android.data.model.ErrorType
import app.profile.notification.NotificationGroupSettingsScreen
import app.profile.notification.NotificationSettingsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.support.PermissionHelper as IntentFactory
import app.support.PermissionType
import app.theme.AppTheme

class NotificationGroupSettingsFragment : Fragment() {
    interface Listener {
        fun openUrl(url: String)
    }

    /**
     * Set only when the attaching context implements Listener, otherwise null so URL opening is
     * skipped; cleared in onDetach so the host is not held after detachment.
     */
    private var listener: Listener? = null
    private val viewModel: NotificationSettingsViewModel by viewModel()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? Listener
    }

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed rather than
            // when the view leaves the window, matching the fragment's view lifetime.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    val loading by viewModel.loading.collectAsState()
                    val parameters by viewModel.parameters.collectAsState()
                    val enabled by viewModel.enabled.collectAsState()
                    // Hands a non-blank academy link over to the host
                    if (!parameters.notificationsAcademyUrl.isBlank()) {
                        listener?.openUrl(parameters.notificationsAcademyUrl)
                    }
                    // A pull both reloads settings and re-reads the notification permission, so
                    // the enabled flag is refreshed together with the data.
                    Scaffold { padding ->
                        PullToRefreshBox(
                            modifier = Modifier.fillMaxSize().padding(padding),
                            state = rememberPullToRefreshState(),
                            isRefreshing = loading,
                            onRefresh = {
                                viewModel.loadSettings()
                                updatePermissionState()
                            },
                        ) {
                            // Item taps pass the item's label as the next page's title and the
                            // item itself under key_notification_item_data; bundleOf throws if the
                            // item's type is one a Bundle cannot hold.
                            NotificationGroupSettingsScreen(
                                settings = parameters,
                                pushEnabled = enabled,
                                onNavigateToAppSettings = { openNotificationSettings() },
                                onItemClick = { item ->
                                    this@apply.findNavController().navigate(
                                        R.id.action_notificationGroupSettingsFragment_to_notificationItemSettingsFragment,
                                        bundleOf(
                                            "key_page_title" to item.label,
                                            "key_notification_item_data" to item,
                                        ),
                                    )
                                },
                            )
                        }
                    }
                }
            }
        }

    private fun handleError(error: ErrorType) {
        // Only network errors get a dialog; every other error type is ignored here.
        when (error) {
            is ErrorType.NetworkError -> showNetworkErrorDialog(error)
            else -> Unit
        }
    }

    private fun showNetworkErrorDialog(networkError: ErrorType.NetworkError) {
        val title: String
        val message: String?
        if (networkError.message.isNullOrBlank().not()) {
            title = getString(R.string.title_backend_issue)
            message = networkError.message.orEmpty()
        } else {
            title = getString(R.string.title_generic_network_issue)
            message = getString(R.string.message_generic_network_issue)
        }
        val data =
            ContentInfoData(
                title = title,
                message = message,
                primaryAction = getString(R.string.action_ok),
                type = ContentDialogType.WARNING,
            )
        ContentInfoDialog.newInstance(data).show(childFragmentManager, "ContentInfoDialog")
    }

    private fun openNotificationSettings() {
        // runCatching turns any failure into a log entry, for example startActivity finding no
        // activity for the intent, and uses a fixed text when the exception has no message. An
        // unattached fragment yields an empty package name.
        runCatching {
                val packageName = activity?.packageName.orEmpty()
                val intent =
                    IntentFactory.getSettingsIntent(packageName, PermissionType.NOTIFICATION_PERMISSION.code)
                startActivity(intent)
            }
            .onFailure { t -> Log.e("NOTIFICATION SETTINGS", t.message ?: "Settings page for notifications not found") }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back from the system settings page picks up any
        // permission change made there.
        updatePermissionState()
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Using the view lifecycle owner stops error delivery once the view is destroyed, so no
        // dialog is raised for a view that is gone.
        viewModel.errorHandler.observe(viewLifecycleOwner) { handleError(it) }
    }

    private fun updatePermissionState() {
        viewModel.setEnabled(hasNotificationPermission())
    }

    private fun hasNotificationPermission(): Boolean {
        // POST_NOTIFICATIONS is a runtime permission only from API 33; on older versions no grant
        // is needed, so true is returned.
        if (Build.VERSION.SDK_INT >= 33) {
            return requireContext().hasPermission("android.permission.POST_NOTIFICATIONS")
        }

        return true
    }
}
