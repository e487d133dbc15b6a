/*
 * Creates a CommentClickListener, typed as ViewModel, whose only dependency is the
 * AnalyticsTracker taken from the Koin scope. Parameters are ignored.
 */
package app.di

import androidx.lifecycle.ViewModel
import app.analytics2.AnalyticsTracker
import app.comments.CommentClickListener
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ProfileViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): ViewModel =
        CommentClickListener(
            analyticsTracker = p1.get(AnalyticsTracker::class)
        )
}
