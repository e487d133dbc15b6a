package app.di

import app.repository.TesterCampaignRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tester.api.TesterApi

class ClientFactory: Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): Any =
        TesterCampaignRepository(
            testerApi = p1.get(TesterApi::class)
        )
}
