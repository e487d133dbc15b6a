/*
 * Shows a pull-to-refresh Compose list of bug reproductions for one test cycle, backed by
 * MyReproductionsViewModel. newInstance puts the cycle id into the arguments, and the Koin
 * viewModel delegate passes it to the view model the first time the view model is accessed. The
 * composition collects the view state and reports its count to a Listener found at attach time.
 * Once a fetch has finished, it shows either the list or an empty-state view. Opening an item
 * starts the details screen for a result, and a result with that request code reloads the list.
 */
package app.ui.reproductions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import app.emptystate.EmptyStateNoActionView
import app.theme.AppTheme
import app.theme.Colors
import io.test.android.data.model.SingleJobInvitationType
import io.test.android.login.ui.dashboard.history.taskactivity.TaskActivityDetailsActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MyReproductionsFragment : Fragment() {

    /**
     * Implemented by a parent fragment or the host activity to receive the number of loaded
     * reproductions.
     */
    interface Listener {
        fun onCountChanged(count: Int)
    }

    private var testCycleId: String = ""

    // The test cycle id is read from the arguments when the view model is first created.
    private val viewModel: MyReproductionsViewModel by viewModel {
        // If the arguments bundle or the key is missing, an empty id is passed on instead of
        // failing here.
        val id = arguments?.getString(KEY_TEST_CYCLE_ID) ?: ""
        testCycleId = id
        parametersOf(id)
    }

    private var listener: Listener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment implementing Listener takes precedence over the host activity. If
        // neither implements it, listener stays null and the safe call drops count updates.
        listener = parentFragment as? Listener ?: context as? Listener
    }

    override fun onDetach() {
        // Cleared so the fragment keeps no reference to the parent or activity after detaching.
        listener = null
        super.onDetach()
    }

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposal is tied to the view tree's lifecycle, which for a fragment is its view
            // lifecycle, so the composition is released when the fragment's view is destroyed.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                AppTheme {
                    // Collecting the StateFlow recomposes this block whenever the view model
                    // replaces the state.
                    val viewState by viewModel.state.collectAsState()
                    // Runs on every recomposition of this block, so the listener can receive the
                    // same count more than once. Before the first fetch completes it receives 0
                    // from the default state.
                    listener?.onCountChanged(viewState.count)
                    // isRefreshing reads the view model's Compose state isLoading, so the
                    // indicator follows both the initial load and pull-triggered reloads.
                    // onRefresh starts a new fetch.
                    Scaffold { padding ->
                        PullToRefreshBox(
                            isRefreshing = viewModel.isLoading,
                            onRefresh = { viewModel.loadReproductions() },
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(padding)
                                .background(Colors.border)
                                .padding(16.dp),
                            state = rememberPullToRefreshState()
                        ) {
                            // Nothing is drawn inside the box until the first fetch has succeeded
                            // or failed, so the empty state does not appear before data arrives.
                            if (viewState.reproductionsFetched) {
                                if (viewState.reproductions.isNotEmpty()) {
                                    LazyColumn {
                                        items(viewState.reproductions) { repro ->
                                            MyReproductionListItemView(
                                                reproduction = repro,
                                                onReproductionItemClick = { id, title ->
                                                    startActivityForResult(
                                                        TaskActivityDetailsActivity.createIntent(
                                                            requireContext(),
                                                            id,
                                                            title,
                                                            SingleJobInvitationType.BUG_REPRODUCTION_INVITATION
                                                        ),
                                                        100
                                                    )
                                                }
                                            )
                                        }
                                    }
                                } else {
                                    // The vertical scroll gives the empty state a scrollable
                                    // container, so a pull gesture still reaches PullToRefreshBox
                                    // when there are no items.
                                    Column(
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .verticalScroll(rememberScrollState()),
                                        horizontalAlignment = Alignment.CenterHorizontally
                                    ) {
                                        // After a failed fetch, headerRes and messageRes switch to
                                        // the error texts, so a failure and an empty result share
                                        // this view.
                                        EmptyStateNoActionView(
                                            headerRes = viewState.headerRes,
                                            messageRes = viewState.messageRes
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Refetches whatever resultCode or data the details screen returned.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 100 is the request code used when opening the task details screen.
        if (requestCode == 100) {
            viewModel.loadReproductions()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        private const val KEY_TEST_CYCLE_ID = "KEY_TEST_CYCLE_ID"

        /**
         * The id is stored under KEY_TEST_CYCLE_ID so the viewModel delegate can read it,
         * including after the system recreates the fragment from its saved arguments.
         */
        fun newInstance(testCycleId: String): MyReproductionsFragment {
            return MyReproductionsFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_TEST_CYCLE_ID, testCycleId)
                }
            }
        }
    }
}
