/*
 * Supplies the trailing content of a search field: a clear icon that appears only when the query
 * has non-blank text. On click it goes through clearSearch, which hides the soft keyboard and
 * resets the query to an empty string.
 */
package personal.selectable

import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.theme.Colors

internal fun SearchFieldClearContent(
    query: String,
    keyboardController: SoftwareKeyboardController?,
    onQueryChanged: (String) -> Unit,
): @Composable () -> Unit = {
    run {
        // The clear button is shown only while there is text to clear
        if (!query.isBlank()) {
            // Remembered per keyboard controller and callback, so recompositions while typing
            // reuse one click lambda.
            val onClick: () -> Unit = remember(keyboardController, onQueryChanged) {
                { clearSearch(keyboardController, onQueryChanged) }
            }
            val clearModifier = Modifier.clickable(onClick = onClick)

            Icon(
                imageVector = Icons.Filled.Clear,
                contentDescription = null,
                modifier = clearModifier,
                tint = Colors.disabled,
            )
        }
    }
}

private fun clearSearch(
    keyboardController: SoftwareKeyboardController?,
    onQueryChanged: (String) -> Unit,
) {
    // The controller can be null, in which case only the query is reset.
    keyboardController?.hide()
    onQueryChanged.invoke("")
}
