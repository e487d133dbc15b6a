/*
 * Creates PaymentTestingViewModel, resolving PaymentTestingRepository and AnalyticsTracker from
 * the given scope.
 */
package app.di

import androidx.lifecycle.ViewModel
import app.repository.PaymentTestingRepository
import io.test.android.profile.settings.account.payment.PaymentTestingViewModel
import app.analytics2.AnalyticsTracker
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * The declared result is the concrete PaymentTestingViewModel, so callers of invoke get that type
 * without casting.
 */
class PaymentTestingViewModelFactory : Function2<Scope, ParametersHolder, PaymentTestingViewModel> {
    fun create(scope: Scope, params: ParametersHolder): PaymentTestingViewModel {
        return PaymentTestingViewModel(
            scope.get<PaymentTestingRepository>(),
            scope.get<AnalyticsTracker>(),
        )
    }
    override fun invoke(p1: Scope, p2: ParametersHolder) = create(p1, p2)
}
