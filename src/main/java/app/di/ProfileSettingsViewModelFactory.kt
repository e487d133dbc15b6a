/*
 * Wires an AccountManagementViewModel to two objects looked up by class in the given Koin scope:
 * the AccountManagementRemoteDataSource, passed as its repository, and the AnalyticsTracker.
 */
package app.di

import androidx.lifecycle.ViewModel
import app.analytics2.AnalyticsTracker
import app.repository.AccountManagementRemoteDataSource
import io.test.android.profile.settings.account.management.AccountManagementViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ProfileSettingsViewModelFactory : Function2<Scope, ParametersHolder, AccountManagementViewModel> {
    /**
     * The return type here is the concrete view model class, so callers need no cast, and p2 is
     * unused.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): AccountManagementViewModel =
        AccountManagementViewModel(
            repository = p1.get(AccountManagementRemoteDataSource::class),
            analyticsTracker = p1.get(AnalyticsTracker::class),
        )
}
