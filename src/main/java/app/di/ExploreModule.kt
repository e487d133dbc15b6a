package app.di

import app.data.ExploreRepository
import app.invitations.TesterInvitationViewModel
import app.bug.detail.TestListTracker
import app.opportunity.TestingOpportunityViewModel
import io.test.android.testcycles.AcceptedTestsViewModel
import explore.ExploreViewModel
import jalrodex.JalroDexViewModel
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module
import testing.ui.TestListFragment

// The Explore tab's ViewModels: the tab itself, its test invitations, single jobs and opportunities pages; the accepted
// tests screen and its lists (TestListTracker: the first commit's AppModules line, its TestListFragment.Args the TestListType).
val exploreModule = module {
    factoryOf(::ExploreRepository)
    // This is a plain factory. ExploreViewModelFactory reads the ExploreRepository registered by
    // factoryOf above.
    factory<ExploreViewModel>(definition = ExploreViewModelFactory())
    viewModelOf(::TesterInvitationViewModel)
    viewModelOf(::JalroDexViewModel)
    viewModelOf(::TestingOpportunityViewModel)
    viewModelOf(::AcceptedTestsViewModel)
    // The list type comes from parametersOf, and each resolution gives a new tracker.
    factory { (args: TestListFragment.TestListType) -> TestListTracker(args, get()) }
}
