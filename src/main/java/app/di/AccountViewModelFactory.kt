/*
 * Builds a LandingViewModel for Koin from four dependencies fetched from the scope: device
 * repository, app review repository, device token registrar and analytics tracker.
 */
package app.di

import app.analytics2.AnalyticsTracker
import app.repository.AppReviewRepository
import app.repository.DeviceRepository
import app.repository.DeviceTokenRegistrar
import landing.LandingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AccountViewModelFactory: Function2<Scope, ParametersHolder, LandingViewModel> {
    /**
     * Each p1.get throws if the scope has no definition for that class, and p2 is never read.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): LandingViewModel =
        LandingViewModel(
            deviceRepository = p1.get(DeviceRepository::class),
            appReviewRepository = p1.get(AppReviewRepository::class),
            registrarRepository = p1.get(DeviceTokenRegistrar::class),
            analyticsManager = p1.get(AnalyticsTracker::class),
        )
}
