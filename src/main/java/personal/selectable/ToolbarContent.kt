/*
 * Picks the toolbar for the field screen from the view model's field type. HOBBY gets a centered
 * title with back and a clear-all action text, which is enabled only while selectedKeys is
 * non-empty; other types get a title with back only. In both cases back pops the navigation stack,
 * and the handlers are remembered against their view model or controller.
 */
package personal.selectable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import io.test.android.R
import toolbar.ToolbarCenteredTitleWithBackAndActionText as centeredTitleWithActionText
import toolbar.ToolbarCenteredTitleWithBack as centeredTitleWithBack

internal fun ToolbarContent(
    viewModel: PersonalSettingFieldViewModel,
    selectedKeys: SnapshotStateList<*>,
    navController: NavController,
): @Composable () -> Unit = {
    run {
        val title = stringResource(viewModel.fieldType.titleRes)
        if (viewModel.fieldType == PersonalSettingValue.HOBBY) {
            // selectedKeys is a snapshot list, so reading it here recomposes the toolbar when
            // selections are added or removed.
            val hasSelection = !selectedKeys.isEmpty()
            val viewModel = viewModel
            val clearAction: () -> Unit = remember(viewModel) {
                { viewModel.clearSelections() }
            }
            val navController = navController
            val closeAction: () -> Unit = remember(navController) {
                { navController.popBackStack() }
            }
            centeredTitleWithActionText(
                title,
                R.string.clear_all,
                hasSelection,
                clearAction,
                closeAction,
            )
        } else {
            val navController = navController
            val closeAction: () -> Unit = remember(navController) {
                { navController.popBackStack() }
            }
            centeredTitleWithBack(title, closeAction)
        }
    }
}
