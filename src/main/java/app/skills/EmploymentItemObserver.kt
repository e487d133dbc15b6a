package app.skills

import androidx.navigation.NavController as I
import kotlinx.coroutines.CoroutineScope as M_2
import io.test.android.data.model.SelectableKeyValueFieldData

internal class EmploymentItemObserver(
    private val viewModel: SkillsFieldViewModel,
    private val fragment: I
) : suspend (M_2) -> Unit {

    override suspend fun invoke(scope: M_2) {
        viewModel.selectedEmploymentPosition.collect { picked: SelectableKeyValueFieldData? ->
            if (picked != null) {
                val savedRegistry = fragment.previousBackStackEntry
                savedRegistry?.savedStateHandle?.set("result_key_employment_item_picked", picked)
                fragment.navigateUp()
            }
        }
    }
}
