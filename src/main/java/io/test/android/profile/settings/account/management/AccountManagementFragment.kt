/*
 * Shows the account management settings inside a pull-to-refresh box, in the app theme. The
 * content redraws from the ViewModel's loading and settings flows. A pull reloads the settings,
 * the paid-tests toggle sends the new subscription choice, and the delete-account entry navigates
 * to the delete account page.
 */
package io.test.android.profile.settings.account.management

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import account.management.view.AccountManagementSettingsView
import app.theme.AppTheme
import io.test.android.R
import org.koin.androidx.viewmodel.ext.android.viewModel

// The settings' account management page (nav destination accountManagement): AccountManagementSettingsView,
// whose delete-account entry opens DeleteAccountFragment.
class AccountManagementFragment : Fragment() {

    /**
     * Koin creates the ViewModel for this fragment, so it keeps its settings across view
     * re-creation and loads them once at creation.
     */
    private val viewModel: AccountManagementViewModel by viewModel()

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // when the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    // collectAsState turns both flows into state, so each new value recomposes the
                    // page.
                    val loading by viewModel.loading.collectAsState()
                    val settings by viewModel.settings.collectAsState()
                    // The refresh indicator follows the shared loading flag, which subscription
                    // updates set too, so it also spins while one is sent.
                    PullToRefreshBox(
                        isRefreshing = loading,
                        onRefresh = { viewModel.loadSettings() },
                        modifier = Modifier.fillMaxSize().background(Color.White),
                        state = rememberPullToRefreshState()
                    ) {
                        // The view returns the new toggle value, and the ViewModel stores the
                        // settings the server sends back.
                        AccountManagementSettingsView(
                            accountSettings = settings,
                            onPaidTestsNotificationSubscription = { viewModel.updateSubscription(it) },
                            onDeleteAccountAction = {
                                findNavController().navigate(R.id.action_accountManagement_to_deleteAccountFragment)
                            }
                        )
                    }
                }
            }
        }
}
