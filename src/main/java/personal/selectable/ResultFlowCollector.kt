/*
 * Watches the view model's event flow and, on a true event, flags the previous screen to refresh
 * and then pops this one.
 */
package personal.selectable

import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class ResultFlowCollector(
    private val viewModel: PersonalSettingFieldViewModel,
    private val navController: NavController,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.getEventsFlow().collectLatest { refresh: Boolean ->
            if (refresh) {
                // Tell the previous screen to refresh, then close this one
                navController.previousBackStackEntry?.savedStateHandle?.set("result_key_refresh", true)
                // The flag is set before popping, while that screen is still
                // previousBackStackEntry.
                navController.popBackStack()
            }
        }
    }
}
