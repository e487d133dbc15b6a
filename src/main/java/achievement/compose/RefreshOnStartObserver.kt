/*
 * Ties achievement reloads to the lifecycle, and each onStart also records an
 * achievements-accessed tracking event.
 */
package achievement.compose

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import learn.LearnViewModel

// Reloads the achievements each time the screen's lifecycle starts.
internal class RefreshOnStartObserver(private val viewModel: LearnViewModel) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        viewModel.loadAchievements()
        // Tracking runs after the load request, once per start.
        viewModel.trackLearnAchievementsAccessed()
    }
}
