package io.test.android.confirmations.report

import androidx.appcompat.app.AppCompatActivity as d_2
import app.ui.binding.BugReportConfirmationBinding
import app.ui.binding.BugReportConfirmationBinding as ViewBinding

class BindingInflater(internal val activity: d_2) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        return BugReportConfirmationBinding.inflate(activity.layoutInflater)
    }
}
