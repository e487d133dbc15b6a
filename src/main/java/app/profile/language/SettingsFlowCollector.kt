/*
 * Runs as a suspend function taking a scope and collects the view model's events. Each true event
 * sets a refresh flag on the previous back stack entry and pops this screen, while false events
 * are ignored.
 */
package app.profile.language

import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import personal.selectable.PersonalSettingFieldViewModel

internal class SettingsFlowCollector(
    private val viewModel: PersonalSettingFieldViewModel,
    private val navController: NavController
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.getEventsFlow().collectLatest { ok ->
            if (ok) {
                // Flag the earlier screen for a reload, then leave this one
                navController.previousBackStackEntry?.savedStateHandle?.set("result_key_refresh", true)
                navController.popBackStack()
            }
        }
    }
}
