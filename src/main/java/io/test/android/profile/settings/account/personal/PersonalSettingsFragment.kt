package io.test.android.profile.settings.account.personal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.findNavController
import personalsettings.PersonalSettingsGraph
import personalsettings.personalSettingsNavGraph

// The settings' personal data page (nav destination personalSettingsFragment, which had no class): a NavHost over
// personalSettingsNavGraph (personal data, value pickers, add language). Closing a page goes back within that
// graph, and from its first page back to the settings.
class PersonalSettingsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val navController = rememberNavController()
                NavHost(navController = navController, startDestination = PersonalSettingsGraph.Root) {
                    personalSettingsNavGraph(navController) {
                        if (navController.previousBackStackEntry == null) findNavController().popBackStack()
                        else navController.popBackStack()
                    }
                }
            }
        }
}
