/*
 * Resumes the token coroutine with an empty string when the token task is canceled, so
 * cancellation is handled as no token.
 */
package app.repository

import com.google.android.gms.tasks.OnCanceledListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class TokenCanceledListener(
    private val continuation: Continuation<String>
) : OnCanceledListener {
    override fun onCanceled() {
        continuation.resume("")
    }
}
