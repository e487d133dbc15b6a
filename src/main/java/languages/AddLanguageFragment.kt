package languages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.first

// Landing's add-language page (landing_navigation's addLanguageFragment, from Explore's and the dashboard's empty states):
// the add-language graph in a ComposeView, as LearnFragment hosts the Learn graph. Its close pops back, and so does an
// added language (the page pops itself off its graph).
class AddLanguageFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val navController = rememberNavController()
                NavHost(navController, startDestination = LanguageRoute.Root) {
                    languagesNavGraph(navController) { findNavController().popBackStack() }
                }
                LaunchedEffect(navController) {
                    navController.currentBackStack.dropWhile { it.isEmpty() }.first { it.isEmpty() }
                    findNavController().popBackStack()
                }
            }
        }
}
