/*
 * Hosts a Compose screen inside a fragment. The test cycle id is read from the arguments bundle
 * and passed to the ViewModel that Koin creates, whose bugs and query flows drive the search bar
 * and the list. Typing, submitting a search and setSearchQuery all end in viewModel.search. A
 * second collector, tied to the view lifecycle, reports the bug count and the available languages
 * to a listener. It reports only once bugs have been fetched. The listener is found on the parent
 * fragment or the host context.
 */
package zennelor

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.DockedSearchBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.emptystate.EmptyStateNoActionView
import app.theme.AppTheme
import io.test.android.data.model.LanguageData
import io.test.android.testcycles.BugReportActivity
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The known bugs tab of a test cycle, written from its callers (the tab hosts' `newInstance(testCycleId)`,
 * [ZenneLorListener], `setSearchQuery`) and the zennelor composables (search bar pieces, [BugListItemView]):
 * the cycle's bugs under a search bar; a bug opens the bug screen.
 */
class ZenneLorFragment : Fragment() {

    interface ZenneLorListener {
        fun onCountUpdated(count: Int)
        fun onBugsLoaded(availableTranslations: List<LanguageData>)
    }

    /**
     * Falls back to an empty id when the fragment was built without newInstance, so the ViewModel
     * can still be created.
     */
    private val testCycleId: String get() = arguments?.getString(KEY_TEST_CYCLE_ID) ?: ""
    private val viewModel: ZenneLorViewModel by viewModel { parametersOf(testCycleId) }
    /**
     * Set only between onAttach and onDetach. It stays null when neither the parent nor the
     * context implements the interface, and reports are then dropped.
     */
    private var listener: ZenneLorListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is checked first, so a hosting fragment takes precedence over the
        // activity when both implement the listener.
        listener = parentFragment as? ZenneLorListener ?: context as? ZenneLorListener
    }

    override fun onDetach() {
        // Cleared before detaching so the fragment holds no reference to a host it has left.
        listener = null
        super.onDetach()
    }

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Disposes the composition together with the view's lifecycle, because a fragment's
            // view can be destroyed and recreated while the fragment lives on.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    // collectAsState recomposes the screen on each new value emitted by the flows.
                    val bugList by viewModel.bugs.collectAsState()
                    val query by viewModel.query.collectAsState()
                    Column(modifier = Modifier.fillMaxSize()) {
                        // Both expanded flags are fixed to false and expansion changes are
                        // ignored. The bar stays docked, and results appear in the list below
                        // rather than inside the bar.
                        DockedSearchBar(
                            inputField = {
                                SearchBarDefaults.InputField(
                                    query = query,
                                    onQueryChange = viewModel::search,
                                    onSearch = viewModel::search,
                                    expanded = false,
                                    onExpandedChange = {},
                                    placeholder = ComposableSingletons.searchLabelLambda,
                                    trailingIcon = ComposableSingletons.trailingIconLambda
                                )
                            },
                            expanded = false,
                            onExpandedChange = {},
                            modifier = Modifier.fillMaxWidth().padding(16.dp),
                            content = ComposableSingletons.dockedSearchBarLambda
                        )
                        // When noBugsFetched is true, an empty state replaces the list, with its
                        // header and message taken from the bug list.
                        if (bugList.noBugsFetched()) {
                            EmptyStateNoActionView(
                                headerRes = bugList.getEmptyStateHeaderId(),
                                messageRes = bugList.getEmptyStateMessageId()
                            )
                        } else {
                            LazyColumn(modifier = Modifier.padding(horizontal = 16.dp)) {
                                items(bugList.bugs) { bug ->
                                    BugListItemView(bug) {
                                        // A tap opens the bug screen with this cycle's id and the
                                        // tapped bug's id.
                                        startActivity(BugReportActivity.createBugIdIntent(requireContext(), testCycleId, it.id))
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
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs in the view lifecycle scope and stops when the view is destroyed. A
            // StateFlow hands its current value to each new collector, so an already fetched list
            // still reaches the listener after the view is recreated.
            viewModel.bugs.collect { bugList ->
                if (bugList.bugsFetched) {
                    listener?.onCountUpdated(bugList.count)
                    listener?.onBugsLoaded(bugList.availableLanguages)
                }
            }
        }
    }

    /**
     * Lets a host push a query from outside the fragment; it takes the same path as typing in the
     * bar.
     */
    fun setSearchQuery(query: String) {
        viewModel.search(query)
    }

    companion object {
        private const val KEY_TEST_CYCLE_ID = "key_test_cycle_id"

        fun newInstance(testCycleId: String): ZenneLorFragment =
            ZenneLorFragment().apply {
                // The id is kept in the arguments bundle so it survives the system recreating the
                // fragment.
                arguments = Bundle().apply { putString(KEY_TEST_CYCLE_ID, testCycleId) }
            }
    }
}
