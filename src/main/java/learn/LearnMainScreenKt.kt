/*
 * Lays out the learn screen as a themed scaffold. Its title bar offers an academy link action that
 * shows the link as a toast, and its body comes from LearnMainScreenContent.
 */
package learn

import android.content.Context
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.support.ErrorDialogs
import io.test.android.R
import io.test.android.data.model.BrineTroSectionItemType
import app.theme.AppTheme
import toolbar.ToolbarCenteredTitleWithAction as centeredTitleWithAction

@Composable
fun LearnMainScreen(
    navController: NavController,
    viewModel: LearnViewModel,
    hasAcademyAccess: Boolean = false,
    onNavigateToProfileDetailsSection: (BrineTroSectionItemType, String) -> Unit
) {
    // The context is read once and passed to both the title bar and the body, so their toasts use
    // this composition's context.
    val context = LocalContext.current

    AppTheme {
        Scaffold(
            topBar = {
                LearnTitleBar(viewModel, context)
            },
            content = LearnMainScreenContent(
                hasAcademyAccess,
                viewModel,
                context,
                2,
                0,
                navController,
                onNavigateToProfileDetailsSection,
                1
            )
        )
    }
}

@Composable
private fun LearnTitleBar(viewModel: LearnViewModel, context: Context) {
    // Whether the action shows depends on viewModel.hasAcademyAccess(), not on the screen's
    // hasAcademyAccess parameter, which goes only to the body.
    centeredTitleWithAction(
        titleText = stringResource(R.string.title_learn),
        icon = R.drawable.ic_menu_learn_active,
        showAction = viewModel.hasAcademyAccess(),
        onAction = {
            val addDeviceUrl = viewModel.getAcademyLink()
            if (!addDeviceUrl.isBlank()) {
                // A blank link is ignored, with no tracking and no toast; otherwise the click is
                // tracked first and then the link is toasted.
                viewModel.trackAcademyLinkClicked()
                ErrorDialogs.showToast(context, addDeviceUrl)
            }
        }
    )
}
