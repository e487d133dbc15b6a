/*
 * Shows the profile strength screen as a themed scaffold with a back toolbar and a pull-to-refresh
 * area. The area's content follows the view model's achievements state. A refresh gesture and each
 * lifecycle start call loadAchievements, and the lifecycle observer also records each visit. A
 * launched effect opens every URL the view model emits. Choosing a section records a tracking
 * event, then hands the section type and URL to the caller's navigation callback.
 */
package app.brinetro.ui

import androidx.navigation.NavController
import achievement.compose.AchievementsState as AchievementsUiState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.emptystate.EmptyStateWithActionView
import app.emptystate.LoadingIndicator
import io.test.android.R
import io.test.android.data.model.BrineTroSectionItemType
import kotlinx.coroutines.flow.collectLatest
import learn.LearnViewModel
import app.theme.AppTheme
import app.theme.Colors
import toolbar.ToolbarCenteredTitleWithBack as ToolbarWithBackButton
import app.support.ErrorDialogs

/**
 * Uses navController only for the back action and leaves section navigation to
 * onNavigateToProfileDetailsSection.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BrineTroScreen(
    navController: NavController,
    viewModel: LearnViewModel,
    onNavigateToProfileDetailsSection: (BrineTroSectionItemType, String) -> Unit,
) {
    AppTheme {
        Scaffold(
            topBar = {
                ToolbarWithBackButton(
                    titleText = stringResource(R.string.tab_title_profile_strength),
                    onBackAction = { navigateBack(navController) }
                )
            },
        ) { padding ->
            PullToRefreshBox(
                isRefreshing = viewModel.isAchievementsLoading(),
                onRefresh = { refresh(viewModel) },
                modifier = Modifier
                    .padding(padding)
                    .fillMaxSize()
                    .background(Colors.getBorder()),
                state = rememberPullToRefreshState(),
            ) {
                // Read during composition because the effect's coroutine below cannot read
                // composition locals itself.
                val context = LocalContext.current
                val achievementsState = viewModel.getAchievementsState().collectAsStateWithLifecycle()
                // This add-devices loading flag is separate from the achievements state. When it
                // is true, an indicator is drawn over whatever the state branch shows.
                val refreshing by viewModel.getAddDevicesLoading().collectAsStateWithLifecycle()

                val lifecycleOwner = LocalLifecycleOwner.current
                // Keyed on the lifecycle owner. If the owner changes, the old observer is removed
                // through the returned result and a new one is added to the new owner.
                DisposableEffect(lifecycleOwner) {
                    observeLifecycle(lifecycleOwner, viewModel, this)
                }

                // Opens every URL the view model emits.
                LaunchedEffect(Unit) {
                    // collectLatest cancels any handling still running for an earlier URL when a
                    // newer one arrives. The collector stops when the screen leaves composition.
                    viewModel.getAddDevicesUrlFlow().collectLatest { url -> ErrorDialogs.openUrl(context, url) }
                }

                when (val uiState = achievementsState.value) {
                    is AchievementsUiState.Success -> {
                        val brineTroSections = uiState.data.brineTro.brineTroSections

                        BrineTroView(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(horizontal = 16.dp),
                            brineTroSections = brineTroSections,
                            onNavigateToProfileDetailsSection = { sectionItemType, url ->
                                onSectionSelected(
                                    viewModel,
                                    onNavigateToProfileDetailsSection,
                                    sectionItemType,
                                    url
                                )
                            },
                        )
                    }

                    is AchievementsUiState.Error -> {
                        // The column scrolls vertically so a pull over a short error message still
                        // reaches the refresh box, which lets the user retry.
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .verticalScroll(rememberScrollState()),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            EmptyStateWithActionView(
                                message = uiState.message
                            )
                        }
                    }

                    // Nothing is drawn while loading. Progress shows only through the refresh box
                    // and the add-devices indicator.
                    AchievementsUiState.Loading -> {}
                }

                // Placed after the when so the indicator is drawn on top of the content.
                if (refreshing) {
                    LoadingIndicator()
                }
            }
        }
    }
}

private fun navigateBack(navController: NavController) {
    navController.popBackStack()
}

/**
 * Triggers the same reload that the lifecycle observer runs on start.
 */
private fun refresh(viewModel: LearnViewModel) {
    viewModel.loadAchievements()
}

// Reloads and tracks the screen each time it becomes visible again.
private fun observeLifecycle(
    lifecycleOwner: LifecycleOwner,
    viewModel: LearnViewModel,
    scope: DisposableEffectScope,
): DisposableEffectResult {
    // An observer added while the owner is already started receives onStart right away, so the
    // first composition also loads and tracks once.
    val observer = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
            viewModel.loadAchievements()
            viewModel.trackBrineTroAccessed()
        }
    }
    lifecycleOwner.lifecycle.addObserver(observer)
    // Returned directly as the effect result, so the observer is removed when the effect is
    // disposed or rekeyed.
    return object : DisposableEffectResult {
        override fun dispose() {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}

private fun onSectionSelected(
    viewModel: LearnViewModel,
    onNavigateToProfileDetailsSection: (BrineTroSectionItemType, String) -> Unit,
    itemType: BrineTroSectionItemType,
    url: String,
) {
    // Tracking runs before the callback, so the event is recorded even if navigation then leaves
    // this screen.
    viewModel.trackGoToSettingsFromLearn()
    onNavigateToProfileDetailsSection(itemType, url)
}
