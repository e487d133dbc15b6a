package app.di

import app.bug.detail.TestCycleViewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module
import ui.testcycle.LanguageSelectionViewModel

// The ViewModels of the test cycle screens (TestInvitationDetailsActivity's tabs and sheets).
val cycleModule: Module = module {
    viewModelOf(::TestCycleViewModel)
    viewModelOf(::LanguageSelectionViewModel)
}
