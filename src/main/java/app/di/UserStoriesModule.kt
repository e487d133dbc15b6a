/*
 * Binds the user story ViewModels in Koin: three through viewModelOf, whose constructor arguments
 * all come from get(), and BugsListViewModel through a factory definition.
 */
package app.di

import app.bug.detail.BugsListViewModel
import app.bug.detail.UserStoryDetailsViewModel
import app.bug.detail.UserStoryExecutionViewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module
import userstory.UserStoryViewModel

// The ViewModels of the user story screens (UserStoryTestingDetailsActivity and its pages).
val userStoriesModule: Module = module {
    viewModelOf(::UserStoryDetailsViewModel)
    viewModelOf(::UserStoryExecutionViewModel)
    viewModelOf(::UserStoryViewModel)
    factory<BugsListViewModel>(definition = BugsListViewModelFactory()).onOptions()
}
