/*
 * Shows a close icon while the query has non-blank text. Tapping it hides the software keyboard
 * when a controller was given, then resets the query to an empty string through the callback.
 */
package app.skills

import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.theme.Colors

// The search bar's clear icon, shown while there is a query; from the decompiled lambda, in source form.
@Composable
internal fun SearchSettingFieldClearable(
    query: String,
    controller: SoftwareKeyboardController?,
    onQueryChange: (String) -> Unit
) {
    // A query made only of spaces counts as blank, so no icon is shown for it.
    if (!query.isBlank()) {
        Icon(
            Icons.Filled.Close,
            contentDescription = null,
            modifier = Modifier.clickable { clearQuery(controller, onQueryChange) },
            tint = Colors.textSecondary
        )
    }
}

private fun clearQuery(
    controller: SoftwareKeyboardController?,
    onQueryChange: (String) -> Unit
) {
    if (controller != null) {
        controller.hide()
    }
    onQueryChange.invoke("")
}
