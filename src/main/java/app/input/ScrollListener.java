/*
 * Compose node contract that receives rotary scroll and fling events, each dispatch returning a
 * boolean.
 */
package app.input;

import androidx.compose.ui.node.DelegatableNode;

public interface ScrollListener extends DelegatableNode {
    boolean dispatchScroll(RotaryScrollEvent scrollEvent);

    boolean dispatchFling(RotaryScrollEvent scrollEvent);
}
