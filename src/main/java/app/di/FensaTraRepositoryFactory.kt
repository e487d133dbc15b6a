/*
 * Koin definition that builds a FensaTraRepository from the scope's TesterApi.
 */
package app.di

import app.repository.FensaTraRepository
import tester.api.TesterApi
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * The class is declared internal, so only code in the same module can reference this factory.
 */
internal class FensaTraRepositoryFactory : Function2<Scope, ParametersHolder, FensaTraRepository> {
    fun create(scope: Scope, params: ParametersHolder): FensaTraRepository {
        return FensaTraRepository(
            scope.get<TesterApi>(),
        )
    }
    override fun invoke(p1: Scope, p2: ParametersHolder) = create(p1, p2)
}
