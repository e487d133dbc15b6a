/*
 * Registers the dashboard screens' ViewModels with Koin. viewModelOf builds each one through its
 * constructor and takes every argument from Koin, so each dependency must be defined in a loaded
 * module.
 */
package app.di

import org.koin.core.module.dsl.viewModelOf
import campaign.ui.CampaignDetailsViewModel
import org.koin.dsl.module
import viewmodel.ActivityDetailsViewModel
import viewmodel.ActivityListViewModel
import io.test.android.login.ui.dashboard.current.CurrentDashboardViewModel
import dashboard.DashboardViewModel
import history.ActivityHistoryViewModel

// The ViewModels of the dashboard tab's screens.
val dashboardModule = module {
    viewModelOf(::ActivityListViewModel)
    viewModelOf(::CampaignDetailsViewModel)
    viewModelOf(::ActivityDetailsViewModel)
    viewModelOf(::CurrentDashboardViewModel)
    viewModelOf(::DashboardViewModel)
    viewModelOf(::ActivityHistoryViewModel)
}
