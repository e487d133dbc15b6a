/*
 * Registers the personal settings section as a nested graph under PersonalSettingsGraph.Root that
 * opens on the main screen. Every destination gets its view model from Koin and shares the
 * caller's NavHostController.
 */
package personalsettings

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import personal.selectable.PersonalSettingValue
import personal.selectable.SelectableFieldSearchScreen as PersonalSettingValueScreen
import personal.selectable.PersonalSettingFieldViewModel as PersonalSettingValueViewModel
import languages.languagesNavGraph as nestedNavGraph
import androidx.navigation.NavHostController

fun NavGraphBuilder.personalSettingsNavGraph(navController: NavHostController, onCloseAction: () -> Unit) {
    navigation<PersonalSettingsGraph.Root>(
        startDestination = PersonalSettingsDestination.Main
    ) {
        composable<PersonalSettingsDestination.Main> {
            val viewModel = koinViewModel<PersonalSettingsViewModel>()
            PersonalSettingsScreen(navController, viewModel, { onCloseAction() })
        }
        // Added inside this navigation block, so the language destinations belong to this section
        // and receive the same close callback.
        nestedNavGraph(navController, { onCloseAction() })
        // Value pickers get the edited setting as a Koin parameter.
        composable<PersonalSettingsDestination.Gender> {
            // The gender and hobby pickers share one view model class, and the
            // PersonalSettingValue passed here is all that tells them apart, so each destination
            // must pass its own constant.
            val viewModel = koinViewModel<PersonalSettingValueViewModel>(
                parameters = { parametersOf(PersonalSettingValue.GENDER) }
            )
            PersonalSettingValueScreen(navController, viewModel)
        }
        composable<PersonalSettingsDestination.Hobby> {
            val viewModel = koinViewModel<PersonalSettingValueViewModel>(
                parameters = { parametersOf(PersonalSettingValue.HOBBY) }
            )
            PersonalSettingValueScreen(navController, viewModel)
        }
    }
}
