/*
 * Supplies a WebSsoRepository wired to the TesterApi resolved from the Koin scope, and parameters
 * are ignored.
 */
package app.di

import app.repository.WebSsoRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tester.api.TesterApi

class GatewayFactory: Function2<Scope, ParametersHolder, WebSsoRepository> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): WebSsoRepository =
        WebSsoRepository(
            apiService = p1.get(TesterApi::class)
        )
}
