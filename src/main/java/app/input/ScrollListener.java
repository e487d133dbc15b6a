package app.input;

import node.InputListener;

public interface ScrollListener extends InputListener {
    boolean dispatchScroll(RotaryScrollEvent scrollEvent);

    boolean dispatchFling(RotaryScrollEvent scrollEvent);
}
