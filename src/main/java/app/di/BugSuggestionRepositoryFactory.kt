/*
 * Resolves TesterApi from the Koin scope and wraps it in a new BugSuggestionRepository.
 */
package app.di

import app.repository.BugSuggestionRepository
import tester.api.TesterApi
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class BugSuggestionRepositoryFactory : Function2<Scope, ParametersHolder, BugSuggestionRepository> {
    fun create(scope: Scope, params: ParametersHolder): BugSuggestionRepository {
        return BugSuggestionRepository(
            scope.get<TesterApi>(),
        )
    }
    /**
     * Koin enters through invoke, while create holds the construction so that it can also be
     * called by name.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder) = create(p1, p2)
}
