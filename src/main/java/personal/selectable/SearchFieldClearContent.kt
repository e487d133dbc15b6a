package personal.selectable

import androidx.compose.foundation.clickable
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.theme.Colors

internal class SearchFieldClearContent(
    private val query: String,
    private val keyboardController: SoftwareKeyboardController?,
    private val onQueryChanged: (String) -> Unit,
) : @Composable () -> Unit {

    private fun clearSearch(
        keyboardController: SoftwareKeyboardController?,
        onQueryChanged: (String) -> Unit,
    ) {
        keyboardController?.b()
        onQueryChanged.invoke("")
    }

    @Composable
    override fun invoke() {
        // The clear button is shown only while there is text to clear
        if (!query.isBlank()) {
            val onClick: () -> Unit = remember(keyboardController, onQueryChanged) {
                { clearSearch(keyboardController, onQueryChanged) }
            }
            val clearModifier = Modifier.clickable(onClick = onClick)

            Icon(
                imageVector = C0.a_2.a(y0.b_2.c_2.a),
                contentDescription = null,
                modifier = clearModifier,
                tint = Colors.disabled,
            )
        }
    }
}
