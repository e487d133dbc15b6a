/*
 * Watches the view model's isEmpty flow and, each time it emits true, sets a refresh flag in the
 * previous back stack entry's saved state and navigates up. Emissions of false are ignored.
 */
package app.skills

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope

internal class ExperienceSettingsObserver(
    private val viewModel: SkillsFieldViewModel,
    private val navController: NavController
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flow = viewModel.isEmpty
        val collector: suspend (Boolean) -> Unit = { shouldRefresh ->
            if (shouldRefresh) {
                val parentSavedStateRegistry: NavBackStackEntry? = navController.previousBackStackEntry
                if (parentSavedStateRegistry != null) {
                    val savedState: SavedStateHandle? = parentSavedStateRegistry.savedStateHandle
                    if (savedState != null) {
                        savedState.set(
                            "result_key_refresh_skills_experience_settings",
                            true
                        )
                    }
                }
                // navigateUp runs even when there is no previous entry or saved state handle, so
                // the screen is left whether or not the flag was stored.
                navController.navigateUp()
            }
        }
        flow.collect(collector)
    }
}
