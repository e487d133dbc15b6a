package io.test.android.cyclelists

import androidx.fragment.app.Fragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import io.test.android.R
import io.test.android.confirmations.view
import io.test.android.confirmations.waitFor
import io.test.android.cycle.acceptInvitation
import io.test.android.data.model.TestCycleCategory
import io.test.android.invitations.test.TestInvitationDetailsActivity
import tester.standin.TesterApiStandIn

// The cycle lists' tests open the accepted invitation ti1 (test cycle tc1) of tester u1 on the tab at [position].
fun TesterApiStandIn.openCycleTab(position: Int): ActivityScenario<TestInvitationDetailsActivity> {
    // The invitation must be accepted for the screen to open on the tab host.
    acceptInvitation("ti1")
    val scenario = ActivityScenario.launch<TestInvitationDetailsActivity>(
        TestInvitationDetailsActivity.createIntent(ApplicationProvider.getApplicationContext(), "ti1", "tc1", "Checkout flow", TestCycleCategory.FUNCTIONAL)
    )
    scenario.onActivity { activity ->
        val tabs = activity.view(R.id.tabLayout) as TabLayout
        // The tab layout shows only once the invitation has loaded; selecting earlier could hit a
        // missing tab.
        waitFor { tabs.visibility == android.view.View.VISIBLE }
        tabs.getTabAt(position)!!.select()
    }
    // The scenario is returned open; the caller closes it with use.
    return scenario
}

// The tab host (ExploratoryTestDetailsRootFragment) of the invitation screen.
fun TestInvitationDetailsActivity.tabHost(): Fragment =
    supportFragmentManager.findFragmentById(R.id.testInvitationDetailsNavHost)!!.childFragmentManager.fragments.first()
