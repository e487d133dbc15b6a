package io.test.android.bug.suggestion

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * A [PointerInputEventHandler] that does nothing.
 *
 * Set on an overlay, it makes the overlay take the pointer events
 * so the content below it doesn't get them.
 */
object NoOpPointerInputHandler : PointerInputEventHandler {
    /**
     * The body is left empty on purpose. Only the overlay's pointer input modifier matters, not
     * any event handling.
     */
    override suspend fun PointerInputScope.invoke() {
        // no-op
    }
}
