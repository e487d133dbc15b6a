/*
 * Shows the notification delivery settings for one item in a Compose screen hosted inside a
 * Fragment, with pull-to-refresh and a blocking progress overlay. The item passed in the fragment
 * arguments is read in onCreateView and stored. The view model then loads it once the view exists
 * in onViewCreated, and again on each refresh. The UI collects refresh, loading and item state
 * from the view model, and sends delivery changes back to it by item name. Network errors from the
 * view model's error observer open a warning dialog, and other error types are ignored.
 */
package io.test.android.profile.settings.notification

import androidx.compose.ui.Alignment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.compose.ui.graphics.Color
import dialog.ContentInfoDialog
import io.test.android.R
import io.test.android.data.model.ContentDialogType
import io.test.android.data.model.ContentInfoData
import io.test.android.data.model.ErrorType
import io.test.android.data.model.NotificationItemData
import app.profile.notification.NotificationItemSettingsScreen
import notificationsettings.NotificationItemSettingsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.theme.AppTheme
import theme.ProgressIndicatorColor

class NotificationItemSettingsFragment : Fragment() {

    private val viewModel: NotificationItemSettingsViewModel by viewModel()

    /**
     * Starts as a default-constructed item so it is never null, and onCreateView replaces it
     * before any load uses it.
     */
    private var notificationItem: NotificationItemData = NotificationItemData()

    companion object

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // If the arguments or the key are missing, this falls back to a default-constructed item,
        // so loading still runs with those values.
        notificationItem =
            arguments?.getParcelable("key_notification_item_data") ?: NotificationItemData()

        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view's lifecycle owner is destroyed, so collection
            // stops with the fragment's view rather than with the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    // Each collected value triggers recomposition when its flow emits a new value.
                    val isRefreshing by viewModel.isRefreshing.collectAsState()
                    val isLoading by viewModel.isLoading.collectAsState()
                    val notificationItemData by viewModel.notificationItem.collectAsState()

                    Scaffold { padding ->
                        PullToRefreshBox(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(padding),
                            state = rememberPullToRefreshState(),
                            isRefreshing = isRefreshing,
                            onRefresh = { viewModel.loadNotificationItem(notificationItem) },
                        ) {
                            NotificationItemSettingsScreen(notificationItemData) {
                                // Uses the name of the item currently shown, that is, whatever the
                                // view model last emitted, paired with the option the screen
                                // reports.
                                viewModel.updateDeliveryOption(notificationItemData.name, it)
                            }

                            // Because the overlay is declared after the screen in the same box, it
                            // draws on top and blocks taps on the settings for as long as
                            // isLoading is true.
                            if (isLoading) {
                                // Full-size overlay with a progress indicator that takes the pointer input
                                Box(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .background(Color.Transparent)
                                        .pointerInput(Unit) {},
                                    contentAlignment = Alignment.Center,
                                ) {
                                    CircularProgressIndicator(
                                        modifier = Modifier.size(64.dp),
                                        color = ProgressIndicatorColor,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // and is not added twice when the view is recreated from the back stack.
        viewModel.errorHandler.observe(viewLifecycleOwner, ::handleError)

        // Runs on every view creation, including a return from the back stack, so the item is
        // reloaded each time.
        viewModel.loadNotificationItem(notificationItem)
    }

    private fun handleError(error: ErrorType) {
        when (error) {
            is ErrorType.NetworkError -> {
                showNetworkError(error)
            }
            else -> Unit
        }
    }

    /**
     * A non-blank message gives the backend-issue title with that message as the body. For
     * example, "Timeout" is shown under the backend title, while a null or "  " message falls back
     * to the generic network title and text.
     */
    private fun showNetworkError(error: ErrorType.NetworkError) {
        ContentInfoDialog.newInstance(
            ContentInfoData(
                title = when (!error.message.isNullOrBlank()) {
                    true -> getString(R.string.title_backend_issue)
                    false -> getString(R.string.title_generic_network_issue)
                },
                message = when (!error.message.isNullOrBlank()) {
                    // orEmpty only satisfies nullability here, because this branch is reached only
                    // when the message is non-blank.
                    true -> error.message.orEmpty()
                    false -> getString(R.string.message_generic_network_issue)
                },
                primaryAction = getString(R.string.action_ok),
                type = ContentDialogType.WARNING,
            )
        ).show(childFragmentManager, "ContentInfoDialog")
    }
}
