/*
 * Shows the achievements area inside a pull-to-refresh box, driven by state flows from
 * LearnViewModel. A pull or each lifecycle start calls loadAchievements, and the resulting state
 * chooses between a tester-card view, the full achievements view and an error view. Picking a
 * learning activity stores it in the view model, whose state then opens a modal dialog; dismissing
 * the dialog calls resetLearningActivity.
 */
package achievement.compose

import achievement.compose.AchievementsState.Error as AchievementsError
import achievement.compose.AchievementsState.Success as AchievementsLoaded
import achievement.compose.AchievementsState.Loading as AchievementsLoading
import achievement.compose.LearningActivityState.Selected as LearningActivityLoaded
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import components.ErrorView
import io.test.android.data.model.LearningActivityData
import io.test.android.data.model.BrineTroSectionItemType
import learn.LearnDestination
import learn.LearnViewModel
import app.theme.Colors

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AchievementsScreen(
    navController: NavController,
    viewModel: LearnViewModel,
    onNavigateToProfileDetailsSection: (BrineTroSectionItemType, String) -> Unit,
) {
    // The refresh indicator follows the view model's own loading flag, not the achievements state
    // collected below.
    val isRefreshing = viewModel.isAchievementsLoading()

    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = { viewModel.loadAchievements() },
        modifier = Modifier
            .fillMaxSize()
            .background(Colors.background),
        state = rememberPullToRefreshState(),
    ) {
        // Both flows are collected with the lifecycle, so collection pauses while the screen is
        // below STARTED and the last value is kept.
        val achievementsState = viewModel.getAchievementsState().collectAsStateWithLifecycle().value
        val learningActivityState = viewModel.getLearningActivityState().collectAsStateWithLifecycle().value
        val lifecycleOwner = LocalLifecycleOwner.current

        // Keyed on the lifecycle owner, so a new owner removes the old observer and registers a
        // fresh one. A lifecycle that has already started sends onStart to a newly added observer,
        // so the first composition also triggers a load.
        DisposableEffect(lifecycleOwner) {
            val observer = RefreshOnStartObserver(viewModel)

            lifecycleOwner.lifecycle.addObserver(observer)

            onDispose {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }

        // A loaded result uses the tester-card view only when the user has academy access and the
        // card list is non-empty; otherwise it shows the full achievements view.
        when (val state = achievementsState) {
            is AchievementsLoaded -> if (viewModel.hasAcademyAccess() && state.data.epamTesterCard.isNotEmpty()) {
                TesterCardAchievementsView(state.data.epamTesterCard)
            } else {
                TesterAchievementsView(
                    state.data,
                    onNavigateToBrineTro = { navController.navigate(LearnDestination.Alt) },
                    onNavigateToMissingProfileSettings = { type, url -> onNavigateToProfileDetailsSection(type, url) },
                    onLearningActivityItemInfoAction = { viewModel.selectLearningActivity(it) },
                )
            }

            is AchievementsError -> Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
            ) {
                // The column fills and scrolls so a pull gesture can also start on the error
                // content.
                ErrorView(message = state.message)
            }

            // Loading draws no content of its own.
            AchievementsLoading -> {}
        }

        val learningActivity =
            (learningActivityState as? LearningActivityLoaded)?.data

        // Any state other than Selected, or a selection with empty data, keeps the dialog closed.
        if (learningActivity != null && learningActivity.isNotEmpty) {
            LearningActivityInfoDialog(
                learningActivity = learningActivity,
            ) {
                // The dialog stays on screen until resetting changes the learning-activity state.
                viewModel.resetLearningActivity()
            }
        }
    }
}

@Composable
fun LearningActivityInfoDialog(
    learningActivity: LearningActivityData,
    onDismissDialog: () -> Unit
) {

    // A back press dismisses the dialog, but a tap outside does not. With the platform width
    // turned off, the card spans the window less 20 dp on each side.
    Dialog(
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
        ),
        onDismissRequest = { onDismissDialog() },
    ) {
        val elevation = CardDefaults.cardElevation(
            defaultElevation = 5.dp,
        )
        val shape = RoundedCornerShape(5.dp)
        val contentModifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, end = 20.dp)

        Card(
            modifier = contentModifier,
            shape = shape,
            elevation = elevation,
        ) {
            // The call returns content with a ColumnScope receiver, applied here to the Card's
            // column so it lays out inside the card; it gets the same dismiss callback.
            LearningActivityInfoCard(learningActivity, onDismissDialog)(this)
        }
    }
}
