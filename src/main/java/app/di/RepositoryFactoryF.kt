package app.di

import app.repository.BugRepository2
import tester.api.TesterApi
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class RepositoryFactoryF : Function2<Scope, ParametersHolder, BugRepository2> {
    fun create(scope: Scope, params: ParametersHolder): BugRepository2 {
        return BugRepository2(
            scope.get<TesterApi>(),
        )
    }
    override fun invoke(p1: Scope, p2: ParametersHolder) = create(p1, p2)
}
