/*
 * Binds the test cycle ViewModels in Koin; most come from viewModelOf with every constructor
 * argument resolved by get(), and the feedback pair takes the cycle id from parametersOf.
 */
package app.di

import app.bug.detail.ExtendSessionViewModel
import app.bug.detail.TestCycleViewModel
import app.bug.detail.TestSessionViewModel
import app.bug.detail.TestOverviewViewModel
import app.feedback.ui.FeedbackDetailsViewModel
import app.invitation.InvitationViewModel
import app.repository.TestFeedbackRepository
import feedback.test.FeedbackViewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.onOptions
import org.koin.core.module.dsl.viewModel
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module
import ui.testcycle.LanguageSelectionViewModel

// The ViewModels of the test cycle screens (TestInvitationDetailsActivity's tabs and sheets).
val cycleModule: Module = module {
    viewModelOf(::TestCycleViewModel)
    viewModelOf(::LanguageSelectionViewModel)
    factory<TestOverviewViewModel>(definition = TestOverviewViewModelFactory()).onOptions()
    viewModelOf(::InvitationViewModel)
    // factoryOf gives a new TestFeedbackRepository at each resolution, so every ViewModel that
    // asks for one gets its own instance.
    factoryOf(::TestFeedbackRepository)
    // The caller passes the cycle id as the first parametersOf value; FeedbackDetailsViewModel
    // below takes it the same way.
    viewModel { (testCycleId: String) -> FeedbackViewModel(testCycleId, get(), get()) }
    viewModelOf(::TestSessionViewModel)
    viewModelOf(::ExtendSessionViewModel)
    viewModel { (testCycleId: String) -> FeedbackDetailsViewModel(testCycleId, get(), get()) }
}
