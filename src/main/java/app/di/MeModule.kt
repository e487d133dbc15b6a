package app.di

import account.MeViewModel
import app.billing.profile.TesterBillingViewModel
import app.profile.ProfileViewModel
import app.repository.TesterLevelsRepository
import badgedetails.BadgeDetailsViewModel
import levels.TesterLevelsViewModel
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module
import app.analytics.TesterReferralAnalytics
import referral.ReferralViewModel
import viewmodel.CoTesterProfileViewModel
import viewmodel.SendBadgeViewModel
import ui.profile.edit.EditProfileViewModel

// The Me tab's ViewModels and the repositories they need that appModule lacks.
val meModule = module {
    factoryOf(::TesterLevelsRepository)
    viewModelOf(::TesterLevelsViewModel)
    viewModelOf(::TesterBillingViewModel)
    viewModelOf(::MeViewModel)
    viewModelOf(::ProfileViewModel)
    viewModelOf(::BadgeDetailsViewModel)
    viewModelOf(::CoTesterProfileViewModel)  // with the tester id (parametersOf)
    viewModelOf(::SendBadgeViewModel)  // with the test cycle id (parametersOf)
    // The bound type is TesterReferralAnalytics, and it is resolved by that type whatever the
    // factory class is named.
    factory<TesterReferralAnalytics>(definition = NotificationViewModelFactory())
    viewModelOf(::ReferralViewModel)
    // EditProfileViewModel comes from ApplicationViewModelFactory as a plain factory, with one
    // instance per resolution.
    factory<EditProfileViewModel>(definition = ApplicationViewModelFactory())
}
