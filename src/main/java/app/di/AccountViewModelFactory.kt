package app.di

import androidx.lifecycle.ViewModel
import app.analytics2.AnalyticsTracker
import app.repository.AppReviewRepository
import app.repository.DeviceRepository
import app.repository.DeviceTokenRegistrar
import app.viewmodel.AccountViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AccountViewModelFactory: Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): ViewModel =
        AccountViewModel(
            deviceRepository = p1.get(DeviceRepository::class),
            appReviewRepository = p1.get(AppReviewRepository::class),
            registrarRepository = p1.get(DeviceTokenRegistrar::class),
            analyticsTracker = p1.get(AnalyticsTracker::class),
        )
}
