/*
 * Builds a ChatMessageRepository from the scope's UserPreferences and TesterApi.
 */
package app.di

import app.repository.ChatMessageRepository
import app.prefs.UserPreferences
import tester.api.TesterApi
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class ChatMessageRepositoryFactory : Function2<Scope, ParametersHolder, ChatMessageRepository> {
    fun create(scope: Scope, params: ParametersHolder): ChatMessageRepository {
        // The other two-dependency repositories here take TesterApi first, but this constructor
        // takes UserPreferences first and TesterApi second, so keep that order.
        return ChatMessageRepository(
            scope.get<UserPreferences>(),
            scope.get<TesterApi>(),
        )
    }
    override fun invoke(p1: Scope, p2: ParametersHolder) = create(p1, p2)
}
