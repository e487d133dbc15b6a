/*
 * A singleton function object that builds a FragmentCurrentActivityBinding from a root View by
 * calling its bind, for use wherever a (View) -> binding factory is needed.
 */
package io.test.android.login.ui.dashboard.current

import android.view.View
import app.ui.binding.HomeDashboardBinding as FragmentCurrentActivityBinding

internal object CurrentActivityBindingFunction : (View) -> FragmentCurrentActivityBinding {
    override fun invoke(p0: View): FragmentCurrentActivityBinding = FragmentCurrentActivityBinding.bind(p0)
}
