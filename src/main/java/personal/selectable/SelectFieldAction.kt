/*
 * Click action that passes its stored item, unchanged, to the onSelect callback when invoked.
 */
package personal.selectable

import io.test.android.data.model.PersonalSettingFieldValueData

internal class SelectFieldAction(
    private val onSelect: (PersonalSettingFieldValueData) -> Unit,
    private val data: PersonalSettingFieldValueData,
) : () -> Unit {
    override fun invoke() {
        onSelect(data)
    }
}
