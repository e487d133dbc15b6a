/*
 * Shows the screen-name editor. It observes the view model's profile state and form, takes the
 * screen name from a loaded profile, and builds a scaffold with a back toolbar titled by that
 * name's label. When the state is past Initial but gives an empty name, it pops the back stack.
 */
package ui.profile.edit

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import app.theme.AppTheme
import io.test.android.data.model.TesterProfileScreenNameData
import toolbar.ToolbarCenteredTitleWithBack as BackToolbar

/**
 * Screen for editing the tester's screen name
 */
@Composable
fun showScreen(
    navController: NavHostController,
    viewModel: EditProfileViewModel,
) {
        AppTheme {
                val profileState by viewModel.state.collectAsStateWithLifecycle()
                // Not delegated, so the State object itself, not a snapshot of its value, goes to
                // UpdateScreenNameContent.
                val updateState = viewModel.form.collectAsStateWithLifecycle()
                val loaded = profileState as? ProfileDetailsState.Loaded
                // Any state other than Loaded, or a Loaded state without data, falls back to a
                // default-constructed screen name.
                val screenName = loaded?.data?.screenName ?: TesterProfileScreenNameData()
                // LaunchedEffect keyed on Unit pops the back stack only once while this branch
                // stays in composition.
                if (profileState !is ProfileDetailsState.Initial && screenName.isEmpty()) {
                    // Pop back if no data is available
                    LaunchedEffect(Unit) { navController.popBackStack() }
                }
                Scaffold(
                    topBar = {
                            val label = screenName.label
                            val backAction = remember(navController) { { navController.popBackStack(); Unit } }
                            BackToolbar(label, backAction)
                    },
                    content = UpdateScreenNameContent(viewModel, navController, screenName, updateState),
                )
        }
}
