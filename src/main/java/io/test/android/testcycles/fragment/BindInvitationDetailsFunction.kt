/*
 * Wraps the view-binding bind call as a plain function from a View to its binding, so it can be
 * passed around as a value.
 */
package io.test.android.testcycles.fragment

import android.view.View
import app.ui.binding.InvitationActionsBinding as InvitationDetailsFragmentBinding

/**
 * Reference to [InvitationDetailsFragmentBinding.bind].
 */
internal object BindInvitationDetailsFunction : (View) -> InvitationDetailsFragmentBinding {

    override fun invoke(p0: View): InvitationDetailsFragmentBinding {
        return InvitationDetailsFragmentBinding.bind(p0)
    }
}
