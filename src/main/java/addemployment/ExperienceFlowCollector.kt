package addemployment

import androidx.navigation.NavController
import kotlinx.coroutines.flow.collectLatest

// Once the experience flow reports completion, asks the previous screen to refresh and leaves this one.
internal suspend fun NavController.ExperienceFlowCollector(viewModel: AddEmploymentViewModel) {
    // False values are ignored.
    viewModel.experienceFlow.collectLatest { isComplete ->
        if (isComplete) {
            // Written before navigateUp, while previousBackStackEntry still points at the screen
            // being returned to. If there is no previous entry, the result is skipped and
            // navigation still happens.
            previousBackStackEntry?.savedStateHandle?.set<Boolean>(
                key = "result_key_refresh_skills_experience_settings",
                value = true,
            )
            navigateUp()
        }
    }
}
