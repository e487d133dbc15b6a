/*
 * Shows the payment testing details screen in Compose inside a fragment, with pull-to-refresh. The
 * view model supplies a state flow for the content and a loading flag for the refresh indicator.
 * Pulling down calls loadPaymentDetails, which updates both, and the content recomposes from the
 * new state.
 */
package io.test.android.profile.settings.account.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.emptystate.EmptyStateNoActionView
import app.profile.paymenttesting.PaymentTestingSettingsView
import app.theme.AppTheme
import org.koin.androidx.viewmodel.ext.android.viewModel

class PaymentTestingFragment : Fragment() {

    /**
     * Resolved lazily, so the view model is created on its first read inside setContent, and its
     * init block then starts the first load.
     */
    private val viewModel: PaymentTestingViewModel by viewModel()

    /**
     * Opt-in is needed because PullToRefreshBox and rememberPullToRefreshState are experimental
     * Material 3 APIs.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, so it does
            // not outlive the view while the fragment sits on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    // isRefreshing reads a getter backed by Compose state, so the indicator shows
                    // and hides as the view model toggles loading.
                    PullToRefreshBox(
                        isRefreshing = viewModel.isLoading,
                        onRefresh = { viewModel.loadPaymentDetails() },
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.White),
                        state = rememberPullToRefreshState()
                    ) {
                        // Collects only while the lifecycle is at least STARTED, and the Error
                        // branch drops the message it carries.
                        when (val state = viewModel.uiState.collectAsStateWithLifecycle().value) {
                            // Nothing is drawn while loading, so the refresh indicator is the only
                            // feedback during the first load.
                            PaymentTestingUiState.Loading -> Unit
                            is PaymentTestingUiState.Success -> PaymentTestingSettingsView(
                                paymentTesting = state.details
                            )
                            is PaymentTestingUiState.Error -> EmptyStateNoActionView(
                                modifier = Modifier.align(Alignment.Center)
                            )
                        }
                    }
                }
            }
        }

}
