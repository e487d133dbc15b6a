/*
 * Builds a TesterCampaignRepository around the TesterApi held in the Koin scope and ignores any
 * passed parameters.
 */
package app.di

import app.repository.TesterCampaignRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tester.api.TesterApi

class ClientFactory: Function2<Scope, ParametersHolder, TesterCampaignRepository> {
    /**
     * A new repository is made on every call.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): TesterCampaignRepository =
        TesterCampaignRepository(
            baseApiService = p1.get(TesterApi::class)
        )
}
