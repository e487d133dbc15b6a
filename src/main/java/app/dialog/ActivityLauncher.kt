/*
 * Wraps an activity-result registration so that each returned result goes to the owning activity's
 * handleActivityResult, tagged with this launcher's requestCode.
 */
package app.dialog

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult

class ActivityLauncher(activity: BaseActivity<*>, val requestCode: Int) {
    /**
     * Registration happens at construction, so an instance must be created before the activity is
     * started.
     */
    private val launcher = activity.registerForActivityResult(StartActivityForResult(), { deliverResult(activity, this, it) })

    companion object {
        private fun deliverResult(activity: BaseActivity<*>, activityLauncher: ActivityLauncher, result: ActivityResult) {
            activity.handleActivityResult(activityLauncher.requestCode, result)
        }
    }

    fun launch(intent: Intent) {
        launcher.launch(intent)
    }
}
