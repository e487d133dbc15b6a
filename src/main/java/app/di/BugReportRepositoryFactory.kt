/*
 * Koin definition for BugReportRepository, whose only dependency, TesterApi, is taken from the
 * calling scope.
 */
package app.di

import app.repository.BugReportRepository
import tester.api.TesterApi
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class BugReportRepositoryFactory : Function2<Scope, ParametersHolder, BugReportRepository> {
    fun create(scope: Scope, params: ParametersHolder): BugReportRepository {
        return BugReportRepository(
            scope.get<TesterApi>(),
        )
    }
    /**
     * A Function2 with Scope first matches Koin's receiver-style definition lambda, so an instance
     * can be registered directly.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder) = create(p1, p2)
}
