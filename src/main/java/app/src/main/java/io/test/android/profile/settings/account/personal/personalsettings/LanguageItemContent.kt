package personalsettings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import io.test.android.data.model.LanguageFieldData

/** Item content of the language list: shows the language at the given index. */
class LanguageItemContent(
    private val languages: List<LanguageFieldData>,
    private val onDelete: (String) -> Unit
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        val language = languages[index]
        languageSettingFieldView(language, onDelete)
    }
}
