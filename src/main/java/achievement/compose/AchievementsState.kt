package achievement.compose

import io.test.android.data.model.LearningActivityData
import io.test.android.data.model.TesterAchievementsData

// What LearnViewModel.loadAchievements shows on the Achievements and profile strength pages.
sealed interface AchievementsState {
    data object Loading : AchievementsState
    data class Success(val data: TesterAchievementsData) : AchievementsState
    data class Error(val message: String) : AchievementsState
}

// The learning activity whose info dialog is open (LearnViewModel.selectLearningActivity).
sealed interface LearningActivityState {
    data object Idle : LearningActivityState
    data class Selected(val data: LearningActivityData) : LearningActivityState
}
