/*
 * Builds a DeviceTokenRegistrar from the scope's TesterApi, UserPreferences and AnalyticsTracker.
 */
package app.di

import app.analytics2.AnalyticsTracker
import app.prefs.UserPreferences
import app.repository.DeviceTokenRegistrar
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tester.api.TesterApi

class UseCaseFactory:Function2<Scope, ParametersHolder, DeviceTokenRegistrar>{
    /**
     * A new registrar is built on every call. Any sharing with the registrar that
     * AccountViewModelFactory looks up depends on how the scope registers this factory.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): DeviceTokenRegistrar =
        DeviceTokenRegistrar(
            apiService = p1.get(TesterApi::class),
            preferences = p1.get(UserPreferences::class),
            analyticsManager = p1.get(AnalyticsTracker::class),
        )
}
