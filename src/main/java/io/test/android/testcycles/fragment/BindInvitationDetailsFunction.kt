package io.test.android.testcycles.fragment

import android.view.View
import app.ui.binding.InvitationActionsBinding as InvitationDetailsFragmentBinding
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reference to [InvitationDetailsFragmentBinding.bind].
 */
internal object BindInvitationDetailsFunction : FunctionReferenceImpl(
    1,
    InvitationDetailsFragmentBinding::class.java,
    "bind",
    "bind(Landroid/view/View;)Lio/test/android/databinding/InvitationDetailsFragmentBinding;",
    0
), (View) -> InvitationDetailsFragmentBinding {

    override fun invoke(p0: View): InvitationDetailsFragmentBinding {
        return InvitationDetailsFragmentBinding.bind(p0)
    }
}
