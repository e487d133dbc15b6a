/*
 * Koin definition that builds a TesterInvitationRepository from the TesterApi resolved in the
 * scope.
 */
package app.di

import app.repository.TesterInvitationRepository
import tester.api.TesterApi
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class TesterInvitationRepositoryFactory : Function2<Scope, ParametersHolder, TesterInvitationRepository> {
    /**
     * This type is distinct from InvitationRemoteDataSource, which another factory builds from the
     * same TesterApi type.
     */
    fun create(scope: Scope, params: ParametersHolder): TesterInvitationRepository {
        return TesterInvitationRepository(
            scope.get<TesterApi>(),
        )
    }
    override fun invoke(p1: Scope, p2: ParametersHolder) = create(p1, p2)
}
