package app.di

import app.bug.detail.BugListViewModel
import app.feature.FeatureViewModel
import app.rankings.TesterRankingsViewModel
import app.ui.reproductions.MyReproductionsViewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module
import zennelor.ZenneLorViewModel

// The ViewModels of the test cycle's list tabs (issue 14): bugs, my reproductions, team.
val cycleListsModule: Module = module {
    viewModelOf(::BugListViewModel)
    viewModel { (testCycleId: String) -> MyReproductionsViewModel(testCycleId, get(), get()) }
    viewModel { (testCycleId: String) -> TesterRankingsViewModel(testCycleId, get(), get()) }
    viewModelOf(::FeatureViewModel)
    viewModel { (testCycleId: String) -> ZenneLorViewModel(testCycleId, get(), get()) }
}
