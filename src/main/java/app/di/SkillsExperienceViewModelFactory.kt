/*
 * Builds SkillsExperienceViewModel from a SkillsAndExperienceRepository and an AnalyticsTracker
 * looked up in the scope, passed in that order.
 */
package app.di

import androidx.lifecycle.ViewModel
import app.profile.experience.SkillsExperienceViewModel
import app.analytics2.AnalyticsTracker
import app.repository.SkillsAndExperienceRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class SkillsExperienceViewModelFactory : Function2<Scope, ParametersHolder, SkillsExperienceViewModel> {
    fun create(scope: Scope, params: ParametersHolder): SkillsExperienceViewModel {
        // Both lookups finish before construction, and an undefined type makes get throw, so a
        // partly wired view model is never returned.
        return SkillsExperienceViewModel(
            scope.get<SkillsAndExperienceRepository>(),
            scope.get<AnalyticsTracker>(),
        )
    }
    override fun invoke(p1: Scope, p2: ParametersHolder) = create(p1, p2)
}
