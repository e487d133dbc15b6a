package learn

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import org.koin.androidx.compose.koinViewModel
import app.brinetro.ui.BrineTroScreen

/**
 * Композиция маршрута Alt для Learn Nav Graph
 */
internal fun LearnAltRoute(navController: NavHostController):
    @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    run {
        // ViewModel берётся из записи маршрута Main, чтобы оба экрана делили один экземпляр
        val learnViewModel: LearnViewModel = koinViewModel(
            viewModelStoreOwner = navController.getBackStackEntry(LearnDestination.Main)
        )
        // Main must already be on the back stack, or getBackStackEntry throws. Clicks use the same
        // handler as Main, so both screens behave alike.
        BrineTroScreen(navController, learnViewModel) { sectionType, sectionUrl ->
            navigateToProfileSection(learnViewModel, navController, sectionType, sectionUrl)
        }
    }
}
