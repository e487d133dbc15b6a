/*
 * Shows the tester's current level on a Compose screen inside a fragment, with pull-to-refresh
 * driven by the view model's loading state. The composition collects the loading flag and the
 * current level from the view model, then hands any non-empty level to the host if the host
 * implements the listener interface. Error events are observed separately on the view lifecycle,
 * and network errors open a warning dialog. The listener is set in onAttach and cleared in
 * onDetach, so callbacks reach the host only while the fragment is attached.
 */
package io.test.android.profile.level

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import dialog.ContentInfoDialog
import io.test.android.R
import io.test.android.data.model.ContentDialogType
import io.test.android.data.model.ContentInfoData
import io.test.android.data.model.ErrorType
import io.test.android.data.model.TesterCurrentLevelData
import levels.TesterLevelsViewModel
import levels.levelDetails
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.theme.AppTheme

class TesterLevelsFragment : Fragment() {

    interface TesterLevelListener {
        fun onCurrentLevelLoaded(level: TesterCurrentLevelData)
    }

    private val viewModel: TesterLevelsViewModel by viewModel()

    private var listener: TesterLevelListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves the listener null when the host doesn't implement the interface, so
        // the screen still works with no one to notify.
        listener = context as? TesterLevelListener
    }

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            setContent {
                AppTheme {
                    val isLoading = viewModel.isLoading().collectAsState()
                    val currentLevel = viewModel.currentLevel().collectAsState()
                    // Let the host know about the loaded level
                    if (currentLevel.value.isNotEmpty) {
                        listener?.onCurrentLevelLoaded(currentLevel.value)
                    }
                    Scaffold { paddingValues ->
                        val modifier = Modifier
                            .fillMaxSize()
                            .padding(paddingValues)
                        val state = androidx.compose.material3.pulltorefresh.rememberPullToRefreshState()
                        // The spinner follows the view model's loading state instead of local
                        // state, so it stays visible until isLoading emits false after refresh.
                        PullToRefreshBox(isRefreshing = isLoading.value, onRefresh = {
                            viewModel.refresh()
                        }, modifier = modifier, state = state) {
                            levelDetails(currentLevel = currentLevel.value)
                        }
                    }
                }
            }
        }
    }

    override fun onDetach() {
        // The listener is cleared before super so no later recomposition calls a host that is
        // detaching.
        listener = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Using viewLifecycleOwner removes the observer when the view is destroyed and adds it
        // again when the view is recreated; error types other than network errors are ignored.
        viewModel.errorEvents().observe(viewLifecycleOwner) { errorType ->
            when (errorType) {
                is ErrorType.NetworkError -> showNetworkError(errorType)
                else -> {}
            }
        }
    }

    /**
     * A null or blank message falls back to the generic network title and text; otherwise the
     * server's message is shown under the backend-issue title.
     */
    private fun showNetworkError(e: ErrorType.NetworkError) {
        val title: String
        val message: String?
        if (e.message.isNullOrBlank()) {
            title = getString(R.string.title_generic_network_issue)
            message = getString(R.string.message_generic_network_issue)
        } else {
            title = getString(R.string.title_backend_issue)
            message = e.message
        }
        ContentInfoDialog.newInstance(ContentInfoData(title, message,
            getString(R.string.action_ok),
            type = ContentDialogType.WARNING)
        ).show(childFragmentManager, "ContentInfoDialog")
    }
}
