package app.di

import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module
import viewmodel.ActivityDetailsViewModel
import viewmodel.ActivityListViewModel

// The ViewModels of the dashboard tab's screens.
val dashboardModule = module {
    viewModelOf(::ActivityListViewModel)
    viewModelOf(::ActivityDetailsViewModel)
}
