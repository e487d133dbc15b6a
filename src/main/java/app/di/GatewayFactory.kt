package app.di

import app.repository.WebSsoRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tester.api.TesterApi

class GatewayFactory: Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): Any =
        WebSsoRepository(
            testerApi = p1.get(TesterApi::class)
        )
}
