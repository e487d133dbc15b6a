package io.test.android.testcase.overview

import android.view.View
import app.ui.binding.TestCaseOverviewBinding

// Reference to TestCaseOverviewBinding.bind (the decompile's FunctionReferenceImpl supertype, whose
// KFunction<Any?> clashes with the binding's type, gave way to the plain function type)
internal object TestCaseOverviewBindingFunction : Function1<View,TestCaseOverviewBinding>
{
    /**
     * Lets the binding factory be used wherever a function from View to TestCaseOverviewBinding is
     * expected.
     */
    override fun invoke(p1: View): TestCaseOverviewBinding {
        return TestCaseOverviewBinding.bind(p1)
    }
}
