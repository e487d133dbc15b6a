/*
 * Assembles a DashboardRepository from three scope lookups: TesterApi, UserPreferences and
 * DevicePreferences.
 */
package app.di

import app.prefs.DevicePreferences
import app.prefs.UserPreferences
import app.repository.DashboardRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tester.api.TesterApi

class RepositoryFactory : Function2<Scope, ParametersHolder, DashboardRepository> {
    /**
     * The lookups run in the order the arguments are written, so a missing TesterApi definition
     * fails before the preference lookups are tried.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): DashboardRepository =
        DashboardRepository(
            apiService = p1.get(TesterApi::class),
            userPreferences = p1.get(UserPreferences::class),
            devicePreferences = p1.get(DevicePreferences::class)
        )
}
