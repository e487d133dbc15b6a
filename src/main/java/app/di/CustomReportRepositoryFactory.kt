/*
 * Koin definition that builds a CustomReportRepository around the TesterApi resolved from the
 * scope.
 */
package app.di

import app.repository.CustomReportRepository
import tester.api.TesterApi
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class CustomReportRepositoryFactory : Function2<Scope, ParametersHolder, CustomReportRepository> {
    fun create(scope: Scope, params: ParametersHolder): CustomReportRepository {
        // If TesterApi has no definition in the scope, get throws before the repository is
        // created.
        return CustomReportRepository(
            scope.get<TesterApi>(),
        )
    }
    override fun invoke(p1: Scope, p2: ParametersHolder) = create(p1, p2)
}
