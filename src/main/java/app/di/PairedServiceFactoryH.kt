package app.di

import app.repository.BugRepository3
import app.prefs.UserPreferences
import tester.api.TesterApi
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class PairedServiceFactoryH : Function2<Scope, ParametersHolder, BugRepository3> {
    fun create(scope: Scope, params: ParametersHolder): BugRepository3 {
        return BugRepository3(
            scope.get<TesterApi>(),
            scope.get<UserPreferences>(),
        )
    }
    override fun invoke(p1: Scope, p2: ParametersHolder) = create(p1, p2)
}
