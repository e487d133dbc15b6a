/*
 * Registers a nested graph under EditProfileRootDestination that starts at EditProfileRouteObject,
 * showing UpdateProfileScreen with a Koin-supplied EditProfileViewModel. The
 * ProfileEditRouteObject screen takes its view model from the start entry's store, so both screens
 * share one instance and its state.
 */
package ui.profile.edit

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import org.koin.androidx.compose.koinViewModel
import ui.profile.edit.EditProfileDestination.EditProfileRootDestination

internal fun NavGraphBuilder.editProfileNavGraph(
    navController: NavHostController,
    onCloseAction: () -> Unit
) {
    navigation<EditProfileRootDestination>(
        startDestination = EditProfileRouteObject
    ) {
        composable<EditProfileRouteObject> {
            val viewModel: EditProfileViewModel = koinViewModel()
            UpdateProfileScreen(
                navController = navController,
                viewModel = viewModel,
                onBackAction = { onCloseAction() }
            )
        }

        // getBackStackEntry throws if no EditProfileRouteObject entry is on the back stack, so
        // this route must be entered while the start screen is still stacked beneath it.
        composable<ProfileEditRouteObject> {
            // Reuse the view model owned by the edit profile entry
            val viewModel: EditProfileViewModel = koinViewModel(
                viewModelStoreOwner = navController.getBackStackEntry(EditProfileRouteObject)
            )
            showScreen(navController, viewModel)
        }
    }
}
