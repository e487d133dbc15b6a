/*
 * Builds Crashlytics process-detail records for the app's own processes, with no stored state.
 * getAppProcesses asks the ActivityManager for running processes, keeps those under the app's uid,
 * and flags as default the one named like the manifest's main process. getCurrentProcess picks the
 * record whose pid matches this process. When no record matches, it builds one from the runtime
 * process name with importance 0.
 */
package app.process

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session

internal object ProcessInfoProvider {


    fun createProcessInfo(processName: String, pid: Int, importance: Int): Session.Event.Application.ProcessDetails {
        return buildProcessInfo(processName, pid, importance)
    }


    /**
     * The defaults let callers that know only a name still get a record; createProcessInfo relies
     * on them, so its records are never flagged default.
     */
    fun buildProcessInfo(processName: String, pid: Int = 0, importance: Int = 0, isDefaultProcess: Boolean = false): Session.Event.Application.ProcessDetails {
        return Session.Event.Application.ProcessDetails.builder()
            .setProcessName(processName)
            .setPid(pid)
            .setImportance(importance)
            .setDefaultProcess(isDefaultProcess)
            .build()
    }


    fun getAppProcesses(context: Context): List<Session.Event.Application.ProcessDetails> {
        val applicationInfo = context.applicationInfo
        val targetAppUid = applicationInfo.uid
        val mainProcessName = applicationInfo.processName

        // A missing ActivityManager or a null process list becomes an empty list, so the result is
        // empty instead of throwing.
        val runningProcesses =
            (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)
                ?.runningAppProcesses
                .orEmpty()

        return runningProcesses
            .filterNotNull()
            .filter { it.uid == targetAppUid }
            .map { processInfo ->
                buildProcessInfo(
                    processName = processInfo.processName,
                    pid = processInfo.pid,
                    importance = processInfo.importance,
                    isDefaultProcess = processInfo.processName == mainProcessName
                )
            }
    }


    fun getCurrentProcess(context: Context): Session.Event.Application.ProcessDetails {
        val currentPid = Process.myPid()
        return getAppProcesses(context)
            .find { it.pid == currentPid }
            ?: buildProcessInfo(
                processName = getCurrentProcessName(),
                pid = currentPid,
                importance = 0
            )
    }


    private fun getCurrentProcessName(): String {
        // Above API 33 the name comes from Process.myProcessName; API 28 through 33 use
        // Application.getProcessName, with null mapped to an empty string; older releases return
        // an empty string.
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            Process.myProcessName()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName() ?: ""
        } else {
            ""
        }
    }
}
