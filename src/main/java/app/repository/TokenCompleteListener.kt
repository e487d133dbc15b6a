/*
 * On success, resumes the token coroutine with the task's result. Otherwise it logs a
 * FailedToGetFirebaseInstanceId event with the exception text and resumes with an empty string.
 */
package app.repository

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class TokenCompleteListener(
    private val registrar: DeviceTokenRegistrar,
    private val continuation: Continuation<String>
) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        if (!task.isSuccessful) {
            registrar.analyticsManager.logEvent(
                "FailedToGetFirebaseInstanceId",
                mapOf("ERROR" to "${task.exception}")
            )
            continuation.resume("")
            // Returning here stops the continuation from being resumed a second time, which would
            // throw.
            return
        }
        continuation.resume(task.result)
    }
}
