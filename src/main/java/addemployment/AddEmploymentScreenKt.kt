/*
 * Builds the add-employment screen inside the app theme: a scaffold with a centered back toolbar,
 * plus content that also watches the view model's experience flow so the screen closes itself once
 * that flow reports completion.
 */
package addemployment

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.theme.AppTheme
import io.test.android.R
import toolbar.ToolbarCenteredTitleWithBack as centeredTitleWithBack

@Composable
fun AddEmploymentScreen(
    navController: NavController,
    viewModel: AddEmploymentViewModel,
) {
    AppTheme {
        Scaffold(
            topBar = { centeredTitleWithBack(stringResource(R.string.header_add_employment), onBackAction = { navController.navigateUp() }) },
            content = { padding ->
                LaunchedEffect(Unit) {
                    // Keyed on Unit, this collection starts once when the content enters
                    // composition rather than on every recomposition, and is cancelled when it
                    // leaves.
                    navController.ExperienceFlowCollector(viewModel)
                }
                AddEmploymentScreenContent(viewModel, navController)(padding)
            },
        )
    }
}
