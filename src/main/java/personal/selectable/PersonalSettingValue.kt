package personal.selectable

import io.test.android.R

/** A personal setting picked from a list of values; [key] names it in the API. */
enum class PersonalSettingValue(
    val key: String,
    val titleRes: Int,
    val labelRes: Int,
    val isSearchable: Boolean
) {
    GENDER("gender", R.string.header_select_gender, R.string.header_select_gender, false),
    HOBBY("hobbies", R.string.header_select_hobbies, R.string.header_search_hobbies, true),
    LANGUAGE("languages", R.string.header_select_languages, R.string.header_search_languages, true)
}
