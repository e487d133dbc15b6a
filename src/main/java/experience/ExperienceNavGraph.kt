package experience

import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.toRoute
import addemployment.AddEmploymentScreen
import app.skills.EmploymentItemObserver
import picker.EmploymentPickerRoute
import app.profile.experience.SkillsAndExperienceDetailsScreen
import app.profile.experience.SkillsExperienceViewModel
import app.skills.SelectableField
import app.skills.SkillsFieldViewModel
import app.skills.skillsExperienceFieldSelectionScreen
import kotlinx.serialization.Serializable
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

// Routes of the skills and experience pages (the settings' experience page and LearnNavGraph's profile sections).
sealed interface ExperienceRoute {
    @Serializable
    data object Root : ExperienceRoute

    @Serializable
    data object Details : ExperienceRoute
}

// The skills and experience page, a selection page per field, the add-employment page with its position picker, reached by the field's key (SkillsExperienceScreen
// navigates by it). A field page that saved its value asks the page for a refresh (result_key_refresh_skills_experience_settings).
fun NavGraphBuilder.experienceNavGraph(navController: NavController, onBackAction: () -> Unit) {
    navigation<ExperienceRoute.Root>(startDestination = ExperienceRoute.Details) {
        composable<ExperienceRoute.Details> { entry ->
            val viewModel: SkillsExperienceViewModel = koinViewModel()
            val refresh = entry.savedStateHandle.getStateFlow("result_key_refresh_skills_experience_settings", false)
            LaunchedEffect(refresh) {
                refresh.collect { if (it) { viewModel.loadSkillsAndExperience(); entry.savedStateHandle["result_key_refresh_skills_experience_settings"] = false } }
            }
            SkillsAndExperienceDetailsScreen(navController, viewModel, onBackAction)
        }
        SelectableField.entries.filter { it != SelectableField.NONE && it != SelectableField.EMPLOYMENT_POSITION }.forEach { field ->
            composable(field.key) {
                val viewModel: SkillsFieldViewModel = koinViewModel(key = field.key) { parametersOf(field.key) }
                skillsExperienceFieldSelectionScreen(navController, viewModel)
            }
        }
        // The employment history's add page (SkillsExperienceScreen navigates by the field's key) and its position picker,
        // whose pick goes back to the add page (EmploymentItemObserver).
        composable(SelectableField.EMPLOYMENT_POSITION.key) {
            AddEmploymentScreen(navController, koinViewModel())
        }
        composable<EmploymentPickerRoute> { entry ->
            val fieldKey = entry.toRoute<EmploymentPickerRoute>().fieldKey
            val viewModel: SkillsFieldViewModel = koinViewModel(key = fieldKey) { parametersOf(fieldKey) }
            LaunchedEffect(Unit, EmploymentItemObserver(viewModel, navController))
            skillsExperienceFieldSelectionScreen(navController, viewModel)
        }
    }
}
