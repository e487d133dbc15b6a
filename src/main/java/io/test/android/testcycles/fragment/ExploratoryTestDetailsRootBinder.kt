package io.test.android.testcycles.fragment

import android.view.View
import app.ui.binding.PagerWithTabsBinding as FragmentExploratoryTestDetailsRootBinding

// Reference to the view binding's bind function for the exploratory test details root layout
internal val exploratoryTestDetailsRootBinder: (View) -> FragmentExploratoryTestDetailsRootBinding =
    FragmentExploratoryTestDetailsRootBinding::bind
