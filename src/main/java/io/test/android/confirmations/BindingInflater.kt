/*
 * Supplies the bug-fix confirmation details view binding by inflating a new one from the given
 * activity's layout inflater on each invocation.
 */
package io.test.android.confirmations

import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.BugFixConfirmationDetailsBinding
import app.ui.binding.BugFixConfirmationDetailsBinding as ViewBinding

class BindingInflater(internal val activity: AppCompatActivity) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        return BugFixConfirmationDetailsBinding.inflate(activity.layoutInflater)
    }
}
