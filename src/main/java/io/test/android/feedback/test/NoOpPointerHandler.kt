/*
 * Pointer input handler whose suspend block returns at once, so it reacts to no gestures.
 */
package io.test.android.feedback.test

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal object NoOpPointerHandler : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() { /* no-op */ }
}
