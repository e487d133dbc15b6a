/*
 * Hosts the Learn navigation graph: the Main and Alt destinations plus the languages, personal
 * settings, experience and profile-editing subgraphs. Each subgraph gets a callback that pops the
 * back stack. navigateToProfileSection maps a clicked section type to one of those subgraphs or,
 * for devices, to a ViewModel request.
 */
package learn

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import ui.profile.edit.EditProfileDestination.EditProfileRootDestination as EditProfileRoute
import ui.profile.edit.editProfileNavGraph
import experience.ExperienceRoute
import experience.experienceNavGraph
import io.test.android.data.model.BrineTroSectionItemType
import languages.LanguageRoute
import languages.languagesNavGraph
import personalsettings.PersonalSettingsGraph as PersonalInfoRoute
import personalsettings.personalSettingsNavGraph

/**
 * With the defaults, the graph uses its own remembered controller and opens on Main with the
 * achievements tab (showCourses false gives index 0).
 */
@Composable
fun LearnNavGraph(
    navController: NavHostController = rememberNavController(),
    startDestination: LearnDestination = LearnDestination.Main,
    showCourses: Boolean = false
) {
    NavHost(
        navController = navController,
        startDestination = startDestination
    ) {
        // Main must stay registered, because Alt takes its ViewModel from the Main back stack
        // entry. getBackStackEntry throws if that entry is not on the stack.
        composable<LearnDestination.Main>(content = LearnMainRoute(navController, showCourses))
        composable<LearnDestination.Alt>(content = LearnAltRoute(navController))
        languagesNavGraph(navController) { navController.popBackStack() }
        personalSettingsNavGraph(navController) { navController.popBackStack() }
        experienceNavGraph(navController) { navController.popBackStack() }
        editProfileNavGraph(navController) { navController.popBackStack() }
    }
}

fun navigateToProfileSection(
    viewModel: LearnViewModel,
    navController: NavHostController,
    profileSectionType: BrineTroSectionItemType,
    profileSectionUrl: String
) {
    when (profileSectionType) {
        BrineTroSectionItemType.LANGUAGES -> navController.navigate(LanguageRoute.Root)
        // Devices does not navigate. The section URL is handed to the ViewModel instead.
        BrineTroSectionItemType.DEVICES -> viewModel.requestAddDevicesUrl(profileSectionUrl)
        BrineTroSectionItemType.PERSONAL_INFO -> navController.navigate(PersonalInfoRoute.Root)
        // Three experience-related types share one route, and the type itself is not passed on.
        BrineTroSectionItemType.TESTING_EXPERIENCE, BrineTroSectionItemType.WORK_EXPERIENCE, BrineTroSectionItemType.EDUCATION -> navController.navigate(
            ExperienceRoute.Root
        )
        BrineTroSectionItemType.PROFILE_INFO -> navController.navigate(EditProfileRoute)

        // NONE is ignored: it neither navigates nor calls the ViewModel.
        BrineTroSectionItemType.NONE -> return
    }
}
