/*
 * Builds the pager's page-rendering lambda, which maps a page index to either the section screen
 * or the courses screen, both fed by the same view model.
 */
package learn

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.learn.courses.CoursesScreen
import io.test.android.data.model.BrineTroSectionItemType
import achievement.compose.AchievementsScreen as BrineTroSection

@OptIn(ExperimentalFoundationApi::class)
internal fun PagerPageContent(
    brineTroPage: Int,
    navController: NavController,
    viewModel: LearnViewModel,
    onNavigateToProfileDetailsSection: (BrineTroSectionItemType, String) -> Unit,
    coursesPage: Int
): @Composable PagerScope.(page: Int) -> Unit = { page ->
    when (page) {
        // A page matching neither index renders nothing; if both indices are equal, the first
        // branch wins because `when` checks its branches in order.
        brineTroPage -> BrineTroSection(
            navController,
            viewModel,
            onNavigateToProfileDetailsSection = { sectionType, sectionUrl ->
                onNavigateToProfileDetailsSection(sectionType, sectionUrl)
            }
        )
        coursesPage -> CoursesScreen(viewModel)
    }
}
