/*
 * Collects the view model's selected employment position and, once a non-null value arrives,
 * stores it in the previous back stack entry's saved state and leaves this screen.
 */
package app.skills

import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import io.test.android.data.model.SelectableKeyValueFieldData

internal class EmploymentItemObserver(
    private val viewModel: SkillsFieldViewModel,
    private val navController: NavController
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.selectedEmploymentPosition.collect { picked: SelectableKeyValueFieldData? ->
            if (picked != null) {
                val savedRegistry = navController.previousBackStackEntry
                // With no previous back stack entry nothing is stored, yet navigateUp still runs.
                savedRegistry?.savedStateHandle?.set("result_key_employment_item_picked", picked)
                navController.navigateUp()
            }
        }
    }
}
