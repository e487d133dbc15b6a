/*
 * Builds a BatchRemoteDataSource for Koin by resolving its one dependency, TesterApi, from the
 * scope it is given.
 */
package app.di

import app.repository.BatchRemoteDataSource
import tester.api.TesterApi
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class BatchRemoteDataSourceFactory : Function2<Scope, ParametersHolder, BatchRemoteDataSource> {
    fun create(scope: Scope, params: ParametersHolder): BatchRemoteDataSource {
        return BatchRemoteDataSource(
            scope.get<TesterApi>(),
        )
    }
    /**
     * Koin calls this object as a definition lambda, and invoke does nothing but forward to
     * create.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder) = create(p1, p2)
}
