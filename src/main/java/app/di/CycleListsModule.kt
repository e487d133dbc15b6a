/*
 * Binds each list tab's ViewModel in Koin; viewModelOf fills every constructor argument with
 * get(), while the test-cycle screens take the cycle's id as their one parametersOf value.
 */
package app.di

import app.bug.detail.BugListViewModel
import app.bug.detail.ChatViewModel
import app.bug.detail.LikedUsersViewModel
import app.feature.FeatureViewModel
import app.rankings.TesterRankingsViewModel
import app.ui.reproductions.MyReproductionsViewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module
import zennelor.ZenneLorViewModel

// The ViewModels of the test cycle's list tabs: bugs, my reproductions, team, chat (and who liked a message).
val cycleListsModule: Module = module {
    viewModelOf(::BugListViewModel)
    viewModel { (testCycleId: String) -> MyReproductionsViewModel(testCycleId, get(), get()) }
    viewModel { (testCycleId: String) -> TesterRankingsViewModel(testCycleId, get(), get()) }
    factory<FeatureViewModel>(definition = FeatureViewModelFactory())
    viewModel { (testCycleId: String) -> ZenneLorViewModel(testCycleId, get(), get()) }
    // ChatViewModel takes the cycle id as its last constructor argument, not its first as on the
    // lines above, though it is still the first parametersOf value.
    viewModel { (testCycleId: String) -> ChatViewModel(get(), get(), get(), testCycleId) }
    viewModelOf(::LikedUsersViewModel)
}
