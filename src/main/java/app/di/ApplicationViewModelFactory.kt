package app.di

import android.app.Application
import androidx.lifecycle.ViewModel
import app.analytics2.AnalyticsTracker
import ui.profile.edit.EditProfileViewModel
import app.repository.TesterProfileRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ApplicationViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): ViewModel =
        EditProfileViewModel(
            application = p1.get(Application::class),
            profileRepository = p1.get(TesterProfileRepository::class),
            analyticsTracker = p1.get(AnalyticsTracker::class),
        )
}
