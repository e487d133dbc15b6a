/*
 * Binds the settings ViewModels in Koin; viewModelOf resolves every constructor argument with
 * get(), while the rest use a factory object or a lambda of their own.
 */
package app.di

import addemployment.AddEmploymentViewModel
import app.profile.experience.SkillsExperienceViewModel
import app.profile.notification.NotificationSettingsViewModel
import app.profile.notification.PauseNotificationsViewModel
import io.test.android.profile.settings.account.management.AccountManagementViewModel
import app.skills.SkillsFieldViewModel
import notificationsettings.NotificationItemSettingsViewModel
import org.koin.core.module.dsl.viewModel
import io.test.android.profile.settings.account.payment.PaymentTestingViewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module
import personal.selectable.PersonalSettingFieldViewModel
import personalsettings.PersonalSettingsViewModel
import viewmodel.DeleteAccountViewModel
import viewmodel.SettingsViewModel

// The ViewModels of the settings screens (SettingsFragment and the pages it opens).
val settingsModule: Module = module {
    viewModelOf(::SettingsViewModel)
    viewModelOf(::DeleteAccountViewModel)
    factory<PaymentTestingViewModel>(definition = PaymentTestingViewModelFactory())
    factory<AccountManagementViewModel>(definition = ProfileSettingsViewModelFactory())
    viewModelOf(::NotificationSettingsViewModel)
    viewModelOf(::NotificationItemSettingsViewModel)
    // A factory definition: Koin builds a new PauseNotificationsViewModel from its two resolved
    // dependencies at every resolution.
    factory { PauseNotificationsViewModel(get(), get()) }
    factory<PersonalSettingsViewModel>(definition = PersonalSettingsViewModelFactory())
    viewModelOf(::PersonalSettingFieldViewModel)
    factory<SkillsExperienceViewModel>(definition = SkillsExperienceViewModelFactory())
    // The field's key comes first in parametersOf and goes first to the constructor; Koin throws
    // if the caller passes none.
    viewModel { (fieldKey: String) -> SkillsFieldViewModel(fieldKey, get(), get()) }
    // AddEmploymentViewModel's SkillsAndExperienceRepository and AnalyticsTracker must both be
    // bound in a loaded module for this line to resolve.
    viewModelOf(::AddEmploymentViewModel)
}
