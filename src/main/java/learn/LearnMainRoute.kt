package learn

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import org.koin.androidx.compose.koinViewModel

/**
 * Композиция маршрута Main для Learn Nav Graph
 */
internal class LearnMainRoute(
    private val navController: NavHostController,
    private val showCourses: Boolean
) : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
        val learnViewModel: LearnViewModel = koinViewModel()
        LearnMainScreen(navController, learnViewModel, showCourses) { sectionType, sectionUrl ->
            navigateToProfileSection(learnViewModel, navController, sectionType, sectionUrl)
        }
    }
}
