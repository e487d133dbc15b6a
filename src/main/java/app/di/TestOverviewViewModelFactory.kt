/*
 * Builds TestOverviewViewModel from four scope lookups in the constructor's order:
 * TestSessionRepository, InvitationRemoteDataSource, ActiveTaskRepository and AnalyticsTracker.
 */
package app.di

import app.bug.detail.TestOverviewViewModel
import app.analytics2.AnalyticsTracker
import app.repository.ActiveTaskRepository
import app.repository.InvitationRemoteDataSource
import app.repository.TestSessionRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class TestOverviewViewModelFactory : Function2<Scope, ParametersHolder, TestOverviewViewModel> {
    fun create(scope: Scope, params: ParametersHolder): TestOverviewViewModel {
        // TestSessionRepositoryFactory and InvitationRemoteDataSourceFactory build the first two
        // dependencies from TesterApi, with UserPreferences also needed for the session
        // repository, so those definitions must resolve too.
        return TestOverviewViewModel(
            scope.get<TestSessionRepository>(),
            scope.get<InvitationRemoteDataSource>(),
            scope.get<ActiveTaskRepository>(),
            scope.get<AnalyticsTracker>(),
        )
    }
    override fun invoke(p1: Scope, p2: ParametersHolder) = create(p1, p2)
}
