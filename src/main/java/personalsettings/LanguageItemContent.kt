package personalsettings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import io.test.android.data.model.LanguageFieldData

/** Item content of the language list: shows the language at the given index. */
fun LanguageItemContent(
    languages: List<LanguageFieldData>,
    onDelete: (String) -> Unit
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    run {
        // The index stays in range as long as the item count is languages.size over this same
        // list, which is what PersonalSettingsContent passes.
        val language = languages[index]
        languageSettingFieldView(language, onDelete)
    }
}
