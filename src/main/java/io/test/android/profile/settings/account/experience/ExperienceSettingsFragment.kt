package io.test.android.profile.settings.account.experience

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
import experience.ExperienceRoute
import experience.experienceNavGraph

// The settings' skills and experience page (nav destination experienceSettingsFragment, which had no class): the
// experience graph's pages in a NavHost; its back action leaves the settings page.
class ExperienceSettingsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val navController = rememberNavController()
                NavHost(navController = navController, startDestination = ExperienceRoute.Root) {
                    experienceNavGraph(navController) { findNavController().popBackStack() }
                }
            }
        }
}
