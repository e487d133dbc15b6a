/*
 * Supplies the bug report confirmation view binding by inflating a new one from the given
 * activity's layout inflater on each invocation.
 */
package io.test.android.confirmations.report

import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.BugReportConfirmationBinding
import app.ui.binding.BugReportConfirmationBinding as ViewBinding

class BindingInflater(internal val activity: AppCompatActivity) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        return BugReportConfirmationBinding.inflate(activity.layoutInflater)
    }
}
