/*
 * Builds an InvitationRemoteDataSource around the TesterApi resolved from the Koin scope.
 */
package app.di

import app.repository.InvitationRemoteDataSource
import tester.api.TesterApi
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class InvitationRemoteDataSourceFactory : Function2<Scope, ParametersHolder, InvitationRemoteDataSource> {
    /**
     * TestOverviewViewModelFactory asks the scope for this type, so it must be resolvable before
     * that view model can be built.
     */
    fun create(scope: Scope, params: ParametersHolder): InvitationRemoteDataSource {
        return InvitationRemoteDataSource(
            scope.get<TesterApi>(),
        )
    }
    override fun invoke(p1: Scope, p2: ParametersHolder) = create(p1, p2)
}
