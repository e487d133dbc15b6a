/*
 * Turns a per-item mapper into an index function; an index outside items throws from the list
 * lookup.
 */
package personal.selectable

import io.test.android.data.model.PersonalSettingFieldValueData

class ItemIndexMapper(
    private val mapper: (PersonalSettingFieldValueData) -> Any,
    private val items: List<PersonalSettingFieldValueData>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = mapper(items[index])
}
