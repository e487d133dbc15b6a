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
import androidx.compose.ui.platform.V1_2
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import c1.t0_2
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
import V0.e_2

class PauseNotificationsFragment : Fragment() {

    private val viewModel: PauseNotificationsViewModel by viewModel()

    private fun showNetworkError(error: ErrorType.NetworkError) {
        val title = when {
            error.message.isNullOrBlank().not() -> getString(R.string.title_backend_issue)
            else -> getString(R.string.title_generic_network_issue)
        }
        val description = when {
            error.message.isNullOrBlank().not() -> error.message
            else -> getString(R.string.message_generic_network_issue)
        }
        ContentInfoDialog
            .create(
                ContentInfoData(
                    title = title,
                    description = description,
                    okActionText = getString(R.string.action_ok),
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
        setViewCompositionStrategy(V1_2.c_2.b)
        setContent {
            AppTheme {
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
                        onRefresh = { viewModel.refresh() }
                    ) {
                        PauseNotificationsScreen(schedule) { millis ->
                            if (millis >= 0L) {
                                // The selected duration arrives in milliseconds and is sent in seconds
                                viewModel.pauseNotificationsFor("push", millis / 1000)
                            }
                        }
                        if (loading) {
                            // Full-screen overlay that swallows touches while loading
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(t0_2.b.g())
                                    .pointerInput(Unit) {},
                                contentAlignment = e_2.a.e()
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
        viewModel.errorHandler.observe(viewLifecycleOwner) { error ->
            if (error is ErrorType.NetworkError) {
                showNetworkError(error)
            }
        }
    }
}
