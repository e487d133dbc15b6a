package io.test.android.testcase.overview

import android.view.View
import app.ui.binding.TestCaseOverviewBinding
import kotlin.jvm.internal.FunctionReferenceImpl

internal object TestCaseOverviewBindingFunction : FunctionReferenceImpl(
    1,
    TestCaseOverviewBinding::class.java,
    "bind",
    "bind(Landroid/view/View;)Lio/test/android/databinding/FragmentTestCaseOverviewBinding;",
    0
),Function1<View,TestCaseOverviewBinding>
{
    override fun invoke(p1: View): TestCaseOverviewBinding {
        return TestCaseOverviewBinding.bind(p1)
    }
}
