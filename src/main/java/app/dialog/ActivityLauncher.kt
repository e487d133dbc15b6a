package app.dialog

import android.content.Intent
import e.a_2
import f.i_2

class ActivityLauncher(activity: BaseActivity, val requestCode: Int) {
    private val launcher = activity.registerForActivityResult(i_2(), { deliverResult(activity, this, it) })

    companion object {
        private fun deliverResult(activity: BaseActivity, activityLauncher: ActivityLauncher, result: a_2) {
            activity.handleActivityResult(activityLauncher.requestCode, result)
        }
    }

    fun launch(intent: Intent) {
        launcher.a(intent)
    }
}
