/*
 * Hosts a Compose learning navigation graph in a fragment. Each time the view is created it
 * decides whether to show courses from the hosting LandingActivity's pending-refresh flag.
 */
package io.test.android.login.ui.learn

import learn.LearnNavGraph

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment

import io.test.android.login.LandingActivity

class LearnFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The flag is true only when the host is a LandingActivity and consumePendingRefresh
        // returns true. A missing activity, any other host or a false result all give false.
        val refreshLearn: Boolean = (activity as? LandingActivity)?.consumePendingRefresh() == true
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                LearnNavGraph(showCourses = refreshLearn)
            }
        }
    }
}
