/*
 * Hosts the edit-profile flow in its own NavHost, defaulting to a freshly remembered controller
 * and the root graph destination, and hands closing back to the caller through onCloseAction.
 */
package ui.profile.edit

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import ui.profile.edit.EditProfileDestination.EditProfileRootDestination

@Composable
fun EditProfileNavGraph(
    modifier: Modifier = Modifier,
    navController: NavHostController = rememberNavController(),
    startDestination: EditProfileDestination = EditProfileRootDestination,
    onCloseAction: () -> Unit
) {
    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier
    ) {
        // The same controller is passed down so the nested screens navigate within, and look up
        // back stack entries in, this host.
        editProfileNavGraph(navController) { onCloseAction() }
    }
}
