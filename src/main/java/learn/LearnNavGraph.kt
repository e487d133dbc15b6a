package learn

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import ui.profile.edit.EditProfileDestination.EditProfileRootDestination as EditProfileRoute  // the other nested graphs are not in the build yet
import ui.profile.edit.editProfileNavGraph
// import experience.ExperienceRoute
// import experience.experienceNavGraph
import io.test.android.data.model.BrineTroSectionItemType
// import languages.LanguageRoute
// import languages.languagesNavGraph
// import personalinfo.PersonalInfoRoute
// import personalinfo.personalSettingsNavGraph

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
        composable<LearnDestination.Main>(content = LearnMainRoute(navController, showCourses))
        composable<LearnDestination.Alt>(content = LearnAltRoute(navController))
//      languagesNavGraph(navController) { navController.popBackStack() }  // with the settings and Me areas
//      personalSettingsNavGraph(navController) { navController.popBackStack() }
//      experienceNavGraph(navController) { navController.popBackStack() }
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
        BrineTroSectionItemType.LANGUAGES -> Unit // navController.navigate(LanguageRoute.Root)  // the routes come with the settings and Me areas
        BrineTroSectionItemType.DEVICES -> viewModel.requestAddDevicesUrl(profileSectionUrl)
        BrineTroSectionItemType.PERSONAL_INFO -> Unit // navController.navigate(PersonalInfoRoute.Root)
        BrineTroSectionItemType.TESTING_EXPERIENCE, BrineTroSectionItemType.WORK_EXPERIENCE, BrineTroSectionItemType.EDUCATION -> Unit // navController.navigate(
//          ExperienceRoute.Root
//      )
        BrineTroSectionItemType.PROFILE_INFO -> navController.navigate(EditProfileRoute)
        BrineTroSectionItemType.NONE -> return
    }
}
