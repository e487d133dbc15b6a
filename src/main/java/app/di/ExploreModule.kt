package app.di

import app.data.ExploreRepository
import app.invitations.TesterInvitationViewModel
import app.opportunity.TestingOpportunityViewModel
import explore.ExploreViewModel
import jalrodex.JalroDexViewModel
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

// The Explore tab's ViewModels: the tab itself, its test invitations, single jobs and opportunities pages.
val exploreModule = module {
    factoryOf(::ExploreRepository)
    factory<ExploreViewModel>(definition = ViewModelFactoryM0())
    viewModelOf(::TesterInvitationViewModel)
    viewModelOf(::JalroDexViewModel)
    viewModelOf(::TestingOpportunityViewModel)
}
