/*
 * Builds PersonalSettingsViewModel from the scope's PersonalSettingsRepository and
 * AnalyticsTracker.
 */
package app.di

import androidx.lifecycle.ViewModel
import personalsettings.PersonalSettingsViewModel
import app.analytics2.AnalyticsTracker
import app.repository.PersonalSettingsRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class PersonalSettingsViewModelFactory : Function2<Scope, ParametersHolder, PersonalSettingsViewModel> {
    fun create(scope: Scope, params: ParametersHolder): PersonalSettingsViewModel {
        // The lookups happen on every call, and if either type has no definition in the scope, get
        // throws and no view model is returned.
        return PersonalSettingsViewModel(
            scope.get<PersonalSettingsRepository>(),
            scope.get<AnalyticsTracker>(),
        )
    }
    override fun invoke(p1: Scope, p2: ParametersHolder) = create(p1, p2)
}
