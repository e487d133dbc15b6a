/*
 * Hosts a Compose screen for pausing push notifications and wires it to a Koin-provided view
 * model. The composition collects the view model's schedule, refreshing and loading state and
 * renders them inside a pull-to-refresh container. Pulling calls fetchPauseStatus. Picking a
 * duration calls pauseNotifications. While loading is true, a spinner overlay covers the screen.
 * Network errors emitted on the view model's errorHandler, observed for the lifetime of the view,
 * open a warning dialog.
 */
package io.test.android.profile.settings.notification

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
import app.profile.notification.PauseNotificationsScreen
import app.profile.notification.PauseNotificationsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.theme.AppTheme
import theme.ProgressIndicatorColor
import androidx.compose.ui.Alignment

class PauseNotificationsFragment : Fragment() {

    /**
     * Resolved lazily by Koin on first access and scoped to this fragment, so the composition and
     * the error observer share one instance.
     */
    private val viewModel: PauseNotificationsViewModel by viewModel()

    /**
     * Both title and text depend on whether the error carries a non-blank message. For example,
     * "Quota exceeded" gives the backend-issue title with that text, while null or "  " gives the
     * generic network title and generic text.
     */
    private fun showNetworkError(error: ErrorType.NetworkError) {
        val title = when {
            error.message.isNullOrBlank().not() -> getString(R.string.title_backend_issue)
            else -> getString(R.string.title_generic_network_issue)
        }
        val description = when {
            // orEmpty only satisfies the nullable type, because this branch already guarantees a
            // non-blank message.
            error.message.isNullOrBlank().not() -> error.message.orEmpty()
            else -> getString(R.string.message_generic_network_issue)
        }
        // Shown through the child fragment manager under the tag "ContentInfoDialog", so the
        // dialog belongs to this fragment.
        ContentInfoDialog
            .newInstance(
                ContentInfoData(
                    title = title,
                    message = description,
                    primaryAction = getString(R.string.action_ok),
                    type = ContentDialogType.WARNING
                )
            )
            .show(childFragmentManager, "ContentInfoDialog")
    }

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the view tree's lifecycle, so it does not outlive
        // the view that onCreateView builds anew each time.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            AppTheme {
                // Each new value emitted by these streams triggers recomposition of the content
                // that reads it.
                val schedule by viewModel.schedule.collectAsState()
                val refreshing by viewModel.refreshing.collectAsState()
                val loading by viewModel.loading.collectAsState()
                Scaffold { padding ->
                    PullToRefreshBox(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(padding),
                        state = rememberPullToRefreshState(),
                        isRefreshing = refreshing,
                        onRefresh = { viewModel.fetchPauseStatus() }
                    ) {
                        // Negative values are dropped. Integer division truncates, so 90_000 ms is
                        // sent as 90 and 1_500 ms as 1.
                        PauseNotificationsScreen(schedule) { millis ->
                            if (millis >= 0L) {
                                // The selected duration arrives in milliseconds and is sent in seconds
                                viewModel.pauseNotifications("push", millis / 1000)
                            }
                        }
                        // Declared after the screen in the same container, so it is drawn on top
                        // of it.
                        if (loading) {
                            // Full-screen overlay that swallows touches while loading
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(Color.Transparent)
                                    .pointerInput(Unit) {},
                                contentAlignment = Alignment.Center
                            ) {
                                CircularProgressIndicator(
                                    modifier = Modifier.size(64.dp),
                                    color = ProgressIndicatorColor
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Delivery stops once the view is destroyed, so no dialog is shown for a dead view. Error
        // types other than NetworkError are ignored here.
        viewModel.errorHandler.observe(viewLifecycleOwner) { error ->
            if (error is ErrorType.NetworkError) {
                showNetworkError(error)
            }
        }
    }
}
