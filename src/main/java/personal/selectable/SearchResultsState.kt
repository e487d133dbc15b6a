package personal.selectable

import io.test.android.data.model.PersonalSettingFieldValuesData

/** What the value picker shows: the values found for the query, or the failed call's message, while loading or not. */
data class SearchResultsState(
    val fieldValues: PersonalSettingFieldValuesData = PersonalSettingFieldValuesData(),
    val message: String = "",
    val hasError: Boolean = false,
    val isLoading: Boolean = false,
)
