package app.skills

import androidx.lifecycle.SavedStateHandle as T_2
import androidx.navigation.NavBackStackEntry as z_2
import androidx.navigation.NavController as I
import kotlinx.coroutines.CoroutineScope as M_2

internal class ExperienceSettingsObserver(
    private val viewModel: SkillsFieldViewModel,
    private val fragment: I
) : suspend (M_2) -> Unit {

    override suspend fun invoke(scope: M_2) {
        val flow = viewModel.isEmpty
        val collector: suspend (Boolean) -> Unit = { shouldRefresh ->
            if (shouldRefresh) {
                val parentSavedStateRegistry: z_2? = fragment.previousBackStackEntry
                if (parentSavedStateRegistry != null) {
                    val savedState: T_2? = parentSavedStateRegistry.savedStateHandle
                    if (savedState != null) {
                        savedState.set(
                            "result_key_refresh_skills_experience_settings",
                            true
                        )
                    }
                }
                fragment.navigateUp()
            }
        }
        flow.collect(collector)
    }
}
