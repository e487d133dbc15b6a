package personal.selectable

import io.test.android.data.model.PersonalSettingFieldValueData

/** Applies the mapper to the item at the given list index. */
class ListItemLookup(
    private val mapper: (PersonalSettingFieldValueData) -> Any?,
    private val items: List<PersonalSettingFieldValueData>,
) : (Int) -> Any? {
    /**
     * Like ItemIndexMapper, but the mapper may return null; an out-of-range index throws.
     */
    override fun invoke(index: Int): Any? = mapper(items[index])
}
