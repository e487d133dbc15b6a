package app.di

import app.bugfix.confirmation.BugFixConfirmationViewModel
import app.repository.ActiveTaskRepository
import bugreport.BugReportConfirmationViewModel
import fensatra.FensaTraViewModel
import io.test.android.invitations.singleTask.CustomSingleTaskViewModel
import io.test.android.invitations.test.TestInvitationDetailsViewModel
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.viewModel
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module
import reproduction.ReproductionViewModel
import ui.testcycle.SimilarBugsViewModel

// The tester's active task and the screens that run within it: test invitation, single task, bug fix and bug
// report confirmations, reproductions, and the media viewer and bug sheets they open.
val confirmationsModule = module {
    factory<ActiveTaskRepository>(definition = CoreServiceFactory())
    viewModelOf(::TestInvitationDetailsViewModel)
    viewModel { (taskId: String) -> CustomSingleTaskViewModel(taskId, get(), get(), get(), get()) }
    viewModelOf(::BugFixConfirmationViewModel)
    viewModelOf(::BugReportConfirmationViewModel)
    viewModelOf(::ReproductionViewModel)
    viewModelOf(::SimilarBugsViewModel)
    viewModelOf(::FensaTraViewModel)
}
