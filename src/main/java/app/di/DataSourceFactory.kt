package app.di

import app.repository.ExecutionRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tester.api.TesterApi

class DataSourceFactory: Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): Any =
        ExecutionRepository(
            api = p1.get(TesterApi::class)
        )
}
