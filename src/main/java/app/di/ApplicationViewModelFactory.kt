/*
 * Creates an EditProfileViewModel from the scope's Application, TesterProfileRepository and
 * AnalyticsTracker, and ignores the parameter holder.
 */
package app.di

import android.app.Application
import app.analytics2.AnalyticsTracker
import ui.profile.edit.EditProfileViewModel
import app.repository.TesterProfileRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ApplicationViewModelFactory : Function2<Scope, ParametersHolder, EditProfileViewModel> {
    /**
     * Each invoke constructs a new view model, so only its dependencies can be shared, and only as
     * far as the scope shares them.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): EditProfileViewModel =
        EditProfileViewModel(
            application = p1.get(Application::class),
            repository = p1.get(TesterProfileRepository::class),
            analyticsManager = p1.get(AnalyticsTracker::class),
        )
}
