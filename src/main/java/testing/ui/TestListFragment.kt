/*
 * Displays test invitations for one list type, with an empty state whose button closes the host
 * activity. The type arrives as a serializable argument. The params getter reads it, stores it in
 * testListType and passes it as the view model's parameter, so testListType is set only once that
 * getter has run. showTests is public: it fills the adapter and, for an empty list, fills in the
 * empty-state texts for the type. Clicking an invitation opens its details for a result, but only
 * for the FUNCTIONAL and TEST_CASE categories.
 */
package testing.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bug.detail.TestListTracker
import app.dialog.PermissionFragment
import app.dialog.ViewModelOwner
import base.viewBinding
import io.test.android.R
import io.test.android.data.model.TestCycleCategory
import io.test.android.data.model.TesterInvitationData
import app.ui.binding.TestsListBinding as FragmentTestListBinding
import io.test.android.invitations.test.TestInvitationDetailsActivity
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import ui.dashboard.list.InvitationAdapter
import ui.dashboard.list.TestInvitationListener

// EmptyStateActionBinding's names of the empty state's texts
private val app.ui.binding.EmptyStateActionBinding.emptyStateTitle get() = emptyStateTitleTv
private val app.ui.binding.EmptyStateActionBinding.emptyStateNote get() = emptyStateMessageTv

class TestListFragment : PermissionFragment<TestListTracker>(
    R.layout.fragment_test_list, TestListTracker::class, ViewModelOwner.SELF
), TestInvitationListener {

    private val binding by viewBinding(FragmentTestListBinding::bind)

    /**
     * Supplying params here is also what initialises testListType.
     */
    override fun getDependencyFactory() = params

    private val adapter = InvitationAdapter(this)

    /**
     * Assigned only as a side effect of the params getter.
     */
    private lateinit var testListType: TestListType

    private val params: ParametersHolder
        get() {
            val arg = arguments?.getSerializable(KEY_TEST_LIST_TYPE)

            // A missing argument, or one that is not a TestListType, falls back to NONE.
            testListType = if (arg != null && arg is TestListType) arg else TestListType.NONE

            return parametersOf(testListType)
        }

    /**
     * Reports RESULT_OK to whatever started the host activity and then finishes it; nothing
     * happens while the fragment is detached.
     */
    private fun onCloseClick(view: View) {
        activity?.apply {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun bindViewModel(viewModel: TestListTracker) = Unit

    fun showTests(tests: List<TesterInvitationData>) {
        adapter.submitInvitations(tests)
        if (tests.isEmpty()) {
            // ACTIVE and LOCKED get their own titles, and NONE uses the accepted-tests title; the
            // note and button texts are the same for every type.
            val titleText = when (testListType) {
                TestListType.LOCKED -> R.string.message_no_locked_tests
                TestListType.ACTIVE -> R.string.message_no_active_tests
                else -> R.string.message_no_accepted_tests
            }
            binding.emptyState.emptyStateTitle.setText(titleText)
            binding.emptyState.emptyStateNote.setText(R.string.note_empty_accepted_tests)
            binding.emptyState.emptyStateActionBtn.setText(R.string.action_empty_accepted_tests)
            binding.emptyState.emptyStateActionBtn.isVisible = true
            binding.emptyState.emptyStateActionBtn.setOnClickListener { onCloseClick(it) }
        }
        // Visibility is set on every call, so a non-empty list hides an empty state shown earlier,
        // while its texts are left as they were.
        binding.emptyState.root.isVisible = tests.isEmpty()
    }

    /**
     * NONE never matches, even when this fragment's own type is NONE, and a type that has not been
     * set yet gives false instead of throwing.
     */
    fun isSelectedType(testType: TestListType): Boolean =
        testType != TestListType.NONE && this::testListType.isInitialized && testType == testListType


    override fun onInvitationClicked(
        invitationId: String, testCycleId: String, testTitle: String, category: TestCycleCategory
    ) {
        activity?.apply {
            // Invitations in any other category are ignored, so the click does nothing.
            when (category) {
                TestCycleCategory.FUNCTIONAL, TestCycleCategory.TEST_CASE -> {
                    // Started for a result with request code 101 on the host activity, so the
                    // result comes back to the activity rather than to this fragment.
                    startActivityForResult(
                        TestInvitationDetailsActivity.createIntent(
                            this, invitationId, testCycleId, testTitle, category
                        ), 101
                    )
                }

                else -> Unit
            }
        }
    }


    override fun setupViews(bundle: Bundle?) {
        binding.testsList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.testsList.adapter = adapter
    }

    enum class TestListType {
        NONE, ACTIVE, LOCKED
    }

    companion object {
        private const val KEY_TEST_LIST_TYPE = "key_test_list_type"

        /**
         * The enum is stored as Serializable and read back by the params getter.
         */
        fun newInstance(type: TestListType) = TestListFragment().apply {
            arguments = Bundle().apply {
                putSerializable(KEY_TEST_LIST_TYPE, type)
            }
        }
    }
}
