/*
 * Click action that sends the callback a copy of its item with selected flipped; the stored item
 * itself is left unchanged.
 */
package personal.selectable

import io.test.android.data.model.PersonalSettingFieldValueData

internal class ToggleSelectionAction(
    private val onToggle: (PersonalSettingFieldValueData) -> Unit,
    private val data: PersonalSettingFieldValueData,
) : () -> Unit {
    override fun invoke() {
        onToggle(data.copy(selected = !data.selected))
    }
}
