/*
 * Builds a UserRepository from TesterApi and UserPreferences, resolved from the scope in that
 * order.
 */
package app.di

import app.repository.UserRepository
import app.prefs.UserPreferences
import tester.api.TesterApi
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Internal visibility means this factory can be used only inside its own module.
 */
internal class UserRepositoryFactory : Function2<Scope, ParametersHolder, UserRepository> {
    fun create(scope: Scope, params: ParametersHolder): UserRepository {
        return UserRepository(
            scope.get<TesterApi>(),
            scope.get<UserPreferences>(),
        )
    }
    override fun invoke(p1: Scope, p2: ParametersHolder) = create(p1, p2)
}
