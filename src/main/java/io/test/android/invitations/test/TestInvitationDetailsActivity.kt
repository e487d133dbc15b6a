/*
 * Hosts the test invitation details screens in a navigation host, choosing a test-case or
 * exploratory graph from the category extra and passing the intent extras to it. Callers build the
 * launch intent through createIntent, whose extra keys setupViews and handleStartDestination read
 * back. A chat start destination is handed to the view model as pending, both on first setup and
 * when a new intent arrives.
 */
package io.test.android.invitations.test

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import app.dialog.BaseViewModel
import app.dialog.PusherActivity
import app.ui.binding.InvitationDetailsBinding
import io.test.android.R
import io.test.android.data.model.TestCycleCategory
import io.test.android.invitations.test.StartDestination.ChatDestination
import io.test.android.invitations.test.StartDestination.NoDestination

class TestInvitationDetailsActivity : PusherActivity<TestInvitationDetailsViewModel>(
    TestInvitationDetailsViewModel::class
), NavController.OnDestinationChangedListener {

    override val binding by lazy(LazyThreadSafetyMode.NONE) {
        InvitationDetailsBinding.inflate(layoutInflater)
    }

    fun getViewBinding() = binding

    companion object {
        fun createIntent(
            context: Context,
            testInvitationId: String,
            testCycleId: String,
            testTitle: String,
            testCategory: TestCycleCategory,
            startDestination: StartDestination = NoDestination
        ) = Intent(context, TestInvitationDetailsActivity::class.java).also {
            it.putExtra("key_test_invitation_id", testInvitationId)
            it.putExtra("key_test_cycle_id", testCycleId)
            it.putExtra("key_test_title", testTitle)
            it.putExtra("key_test_category", testCategory)
            it.putExtra("key_start_destination", startDestination)
        }
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        //Nothing to do here
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // A missing category falls back to NONE, which selects the exploratory graph below.
        val category = intent.getSerializableExtra("key_test_category")
            ?: TestCycleCategory.NONE

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.testInvitationDetailsNavHost) as NavHostFragment
        val navController = navHostFragment.navController
        navController.addOnDestinationChangedListener(this)

        val navGraph = if (category == TestCycleCategory.TEST_CASE) {
            R.navigation.test_case_details_navigation
        } else {
            R.navigation.exploratory_test_details_navigation
        }

        // The intent extras become the start destination's arguments, so the graph's first screen
        // can read the ids and title.
        navController.setGraph(navController.navInflater.inflate(navGraph), intent.extras)

        handleStartDestination(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The new intent is passed in directly, so its start destination is handled even before
        // setIntent updates the activity's stored intent.
        handleStartDestination(intent)
        setIntent(intent)
    }

    override fun observeViewModel(viewModel: TestInvitationDetailsViewModel) {
    }

    /**
     * The cast throws if any other view model type is passed.
     */
    fun onViewModelCreated(viewModel: BaseViewModel) {
        observeViewModel(viewModel as TestInvitationDetailsViewModel)
    }

    private fun handleStartDestination(intent: Intent) {
        // Without the extra, NoDestination is used and nothing is set; a chat destination is only
        // stored as pending here, not published.
        val startDestination =
            intent.getParcelableExtra<StartDestination>("key_start_destination") ?: NoDestination

        when (startDestination) {
            is ChatDestination -> {
                viewModel.setPendingDestination(startDestination)
            }

            else -> {
                //Do nothing.
            }
        }
    }
}
