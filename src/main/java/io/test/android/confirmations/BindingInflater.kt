package io.test.android.confirmations

import androidx.appcompat.app.d_2
import app.ui.binding.BugFixConfirmationDetailsBinding
import bindingsupport.ViewBinding

class BindingInflater(internal val activity: d_2) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        return BugFixConfirmationDetailsBinding.inflate(activity.layoutInflater)
    }
}
