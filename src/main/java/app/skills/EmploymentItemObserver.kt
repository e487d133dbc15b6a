package app.skills

import S3.I
import ab.M_2
import db.h_2
import io.test.android.data.model.SelectableKeyValueFieldData

internal class EmploymentItemObserver(
    private val viewModel: SkillsFieldViewModel,
    private val fragment: I
) : suspend (M_2) -> Unit {

    override suspend fun invoke(scope: M_2) {
        h_2.j(viewModel.getSelectedEmploymentFlow()) { picked: SelectableKeyValueFieldData? ->
            if (picked != null) {
                val savedRegistry = fragment.B()
                savedRegistry?.j()?.g("result_key_employment_item_picked", picked)
                fragment.U()
            }
        }
    }
}
