// Stand-in of the Branch SDK (io.branch.referral, Branch Metrics), which no registry serves: only the
// members the app calls. The session is local: its referring parameters are the query parameters of the
// link the activity was opened with (or the link handed to withData), given to the callback when the
// session starts; without a link there are none (null).
package io.branch.referral

import android.app.Activity
import android.net.Uri
import org.json.JSONObject

class Branch private constructor() {

    fun interface BranchReferralInitListener {
        fun onInitFinished(referringParams: JSONObject?, error: BranchError?)
    }

    class InitSessionBuilder internal constructor(private val activity: Activity) {
        private var callback: BranchReferralInitListener? = null
        private var data: Uri? = null

        fun withCallback(callback: BranchReferralInitListener) = apply { this.callback = callback }

        fun withData(data: Uri?) = apply { this.data = data }

        fun init() {
            val link = data ?: activity.intent?.data
            val params = link?.let { uri ->
                JSONObject().apply { uri.queryParameterNames.forEach { put(it, uri.getQueryParameter(it)) } }
            }
            callback?.onInitFinished(params, null)
        }

        // a new session on the activity's current intent (the one onNewIntent set)
        fun reInit() = init()
    }

    companion object {
        @JvmStatic
        fun sessionBuilder(activity: Activity) = InitSessionBuilder(activity)
    }
}

// What a failed session reports; the local session has no failure to report.
class BranchError private constructor()

class Defines private constructor() {
    enum class IntentKeys(val key: String) {
        ForceNewBranchSession("branch_force_new_session")
    }
}
