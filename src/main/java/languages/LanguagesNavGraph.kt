package languages

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import app.profile.language.LanguageSettingsScreen
import kotlinx.serialization.Serializable
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import personal.selectable.PersonalSettingFieldViewModel
import personal.selectable.PersonalSettingValue
import personal.selectable.SelectableFieldSearchScreen

// Routes of the add-language graph (what the personal settings' graph mounts as subgraph.nestedNavGraph).
sealed interface LanguageRoute {
    @Serializable
    data object Root : LanguageRoute

    @Serializable
    data object Main : LanguageRoute

    @Serializable
    data object Selection : LanguageRoute
}

// The add-language page (language, native flag, add) and its language picker share one PersonalSettingFieldViewModel
// for the LANGUAGE value, kept by the graph's entry; a language added sets "result_key_refresh" on the page below.
fun NavGraphBuilder.languagesNavGraph(navController: NavHostController, onCloseAction: () -> Unit) {
    navigation<LanguageRoute.Root>(startDestination = LanguageRoute.Main) {
        composable<LanguageRoute.Main> { entry ->
            LanguageSettingsScreen(
                navController,
                languageViewModel(navController, entry),
                { navController.navigate(LanguageRoute.Selection) },
                { onCloseAction() }
            )
        }
        composable<LanguageRoute.Selection> { entry ->
            SelectableFieldSearchScreen(navController, languageViewModel(navController, entry))
        }
    }
}

@Composable
private fun languageViewModel(navController: NavHostController, entry: NavBackStackEntry): PersonalSettingFieldViewModel {
    val graphEntry = remember(entry) { navController.getBackStackEntry<LanguageRoute.Root>() }
    return koinViewModel(viewModelStoreOwner = graphEntry, parameters = { parametersOf(PersonalSettingValue.LANGUAGE) })
}
