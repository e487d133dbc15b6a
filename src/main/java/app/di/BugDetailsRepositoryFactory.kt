/*
 * Supplies Koin with a BugDetailsRepository built from the TesterApi found in the requesting
 * scope.
 */
package app.di

import app.repository.BugDetailsRepository
import tester.api.TesterApi
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class BugDetailsRepositoryFactory : Function2<Scope, ParametersHolder, BugDetailsRepository> {
    /**
     * TesterApi is looked up on every call, so a missing definition fails here with Koin's lookup
     * exception.
     */
    fun create(scope: Scope, params: ParametersHolder): BugDetailsRepository {
        return BugDetailsRepository(
            scope.get<TesterApi>(),
        )
    }
    override fun invoke(p1: Scope, p2: ParametersHolder) = create(p1, p2)
}
