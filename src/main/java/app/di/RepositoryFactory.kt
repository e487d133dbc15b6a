package app.di

import app.prefs.DevicePreferences
import app.prefs.UserPreferences
import app.repository.TesterCampaignRepository2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tester.api.TesterApi

class RepositoryFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): Any =
        TesterCampaignRepository2(
            api = p1.get(TesterApi::class),
            preferences = p1.get(UserPreferences::class),
            devicePreferences = p1.get(DevicePreferences::class)
        )
}
