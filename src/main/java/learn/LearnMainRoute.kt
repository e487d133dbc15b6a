/*
 * Builds the Main destination's content: it creates the LearnViewModel and sends section clicks to
 * navigateToProfileSection.
 */
package learn

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import org.koin.androidx.compose.koinViewModel

/**
 * Композиция маршрута Main для Learn Nav Graph
 */
internal fun LearnMainRoute(
    navController: NavHostController,
    showCourses: Boolean
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    run {
        // No owner is passed, so the ViewModel is kept in the Main back stack entry. The Alt route
        // looks up that entry to share the same instance.
        val learnViewModel: LearnViewModel = koinViewModel()
        LearnMainScreen(navController, learnViewModel, showCourses) { sectionType, sectionUrl ->
            navigateToProfileSection(learnViewModel, navController, sectionType, sectionUrl)
        }
    }
}
