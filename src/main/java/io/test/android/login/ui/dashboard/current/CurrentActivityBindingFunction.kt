package io.test.android.login.ui.dashboard.current

import android.view.View
import io.test.android.databinding.FragmentCurrentActivityBinding

internal object CurrentActivityBindingFunction : (View) -> FragmentCurrentActivityBinding {
    override fun invoke(p0: View): FragmentCurrentActivityBinding = FragmentCurrentActivityBinding.bind(p0)
}
