/*
 * Shows the test sessions of one test cycle in a swipe-to-refresh list and reports the count to a
 * listener. newInstance puts the cycle id in the arguments and setupViews reads it.
 * observeViewModel then binds the view model's session list and loading flag to the view and
 * starts the first load. Each emitted list goes to the adapter, with an empty state for a list
 * that has no items, and adapter.itemCount is then passed to the listener found in onAttach and
 * dropped in onDetach.
 */
package io.test.android.testcycles.fragment

import android.content.Context
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.bug.detail.TestCycleViewModel
import app.chat.TestSessionAdapter
import app.dialog.BaseViewModel
import app.dialog.PermissionFragment
import base.viewBinding
import io.test.android.R
import io.test.android.data.model.TestSessionData
import app.ui.binding.TestSessionsBinding as TestSessionsFragmentBinding

class TestSessionsFragment : PermissionFragment<TestCycleViewModel>(R.layout.test_sessions_fragment, TestCycleViewModel::class) {

    private val binding by viewBinding { TestSessionsFragmentBinding.bind(it) }

    private val adapter = TestSessionAdapter()
    /**
     * Empty until setupViews reads the argument, and it stays empty if the argument is missing;
     * loadSessions always sends it as a one-item list.
     */
    private var testCycleId = ""
    /**
     * Null after onDetach, so a session update that arrives then skips the count report instead of
     * calling a detached host.
     */
    private var listener: TestCycleCountListener? = null

    private val viewModel: TestCycleViewModel get() = getViewModel()
    private val app.ui.binding.DescriptionImageBinding.emptyText get() = description  // the binding's name of the text

    fun onBindViewModel(viewModel: BaseViewModel) {
        observeViewModel(viewModel as TestCycleViewModel)
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        setupRecyclerView()
        binding.swipeContainer.setOnRefreshListener(::onSwipeRefresh)
        testCycleId = arguments?.getString(KEY_TEST_CYCLE_ID) ?: ""
        (viewModel as TestCycleViewModel).trackScreen("screen_test_sessions")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is checked before the host context, so a listening parent takes the
        // reports; if neither implements the interface, attaching fails.
        listener = when {
            parentFragment is TestCycleCountListener -> parentFragment as TestCycleCountListener
            context is TestCycleCountListener -> context
            else -> throw IllegalStateException("Activity $activity must implement TestCycleCountListener")
        }
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    private fun setupRecyclerView() {
        binding.testSessionsRv.layoutManager = LinearLayoutManager(requireContext())
        binding.testSessionsRv.adapter = adapter
    }

    fun refresh() {
        // Only a loadingState of exactly true blocks a load, so a null value before the first
        // emission still loads, and swipes during a running load start no second request.
        if ((viewModel as TestCycleViewModel).loadingState.value != true) loadSessions()
    }

    private fun loadSessions() = (viewModel as TestCycleViewModel).loadTestCycles(listOf(testCycleId))

    override fun observeViewModel(viewModel: TestCycleViewModel) = with(viewModel) {
        // Both observers are tied to the view lifecycle, so they stop delivering once the
        // fragment's view is destroyed.
        testCyclesLiveData.observe(viewLifecycleOwner, ::onSessionsChanged)
        loadingState.observe(viewLifecycleOwner, ::onRefreshingChanged)
        loadSessions()
    }

    private fun onSwipeRefresh() = refresh()

    private fun onSessionsChanged(sessions: List<TestSessionData>) {
        showSessions(sessions)
        listener?.onTestCycleCountChanged(adapter.itemCount)
    }

    // The list is hidden while a refresh is running.
    private fun onRefreshingChanged(isRefreshing: Boolean) {
        with(binding) {
            swipeContainer.isRefreshing = isRefreshing
            swipeContainer.isVisible = !isRefreshing
        }
    }

    private fun showSessions(sessions: List<TestSessionData>) {
        if (sessions.isNotEmpty()) {
            binding.emptyState.root.isVisible = false
            adapter.setSessions(sessions)
        } else {
            // Both branches hand the list to the adapter, so the adapter is updated with an empty
            // result too; only the empty-state text and visibility differ.
            binding.emptyState.emptyText.text = getText(R.string.no_test_sessions_yet)
            binding.emptyState.root.isVisible = true
            adapter.setSessions(sessions)
        }
    }

    interface TestCycleCountListener {
        fun onTestCycleCountChanged(count: Int)
    }

    companion object {
        private const val KEY_TEST_CYCLE_ID = "KEY_TEST_CYCLE_ID"

        /**
         * Create the fragment through this factory, because setupViews takes the cycle id only
         * from these arguments.
         */
        fun newInstance(testCycleId: String) = TestSessionsFragment().apply {
            arguments = Bundle().apply { putString(KEY_TEST_CYCLE_ID, testCycleId) }
        }
    }
}
