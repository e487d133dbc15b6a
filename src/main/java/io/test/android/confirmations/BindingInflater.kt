package io.test.android.confirmations

import androidx.appcompat.app.AppCompatActivity as d_2
import app.ui.binding.BugFixConfirmationDetailsBinding
import app.ui.binding.BugFixConfirmationDetailsBinding as ViewBinding

class BindingInflater(internal val activity: d_2) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        return BugFixConfirmationDetailsBinding.inflate(activity.layoutInflater)
    }
}
