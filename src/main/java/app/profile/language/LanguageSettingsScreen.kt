/*
 * Hosts the language settings page by wiring the view model, navigation controller and two
 * callbacks into a Scaffold. The navigation controller and the selection callback go only to the
 * body, while the close callback is reached only from the top bar.
 */
package app.profile.language

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import io.test.android.R
import personal.selectable.PersonalSettingFieldViewModel
import app.theme.AppTheme
import toolbar.ToolbarCenteredTitleWithBack as centeredTitleWithBack

// Themed scaffold with a titled top bar whose action closes the screen.
@Composable
fun LanguageSettingsScreen(
    navController: NavController,
    viewModel: PersonalSettingFieldViewModel,
    onNavigateToLanguageSelection: () -> Unit,
    onCloseAction: () -> Unit
) {
    AppTheme {
        // The content slot gets the value that LanguageSettingsContent returns each time this
        // composable runs, not a lambda written here.
        Scaffold(
            topBar = {
                centeredTitleWithBack(
                    stringResource(R.string.header_add_language)
                ) { onCloseAction() }
            },
            content = LanguageSettingsContent(viewModel, navController, onNavigateToLanguageSelection)
        )
    }
}
