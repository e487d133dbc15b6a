/*
 * Adapts an EventDispatcher to java.util.function.Consumer by passing each accepted object, cast
 * to Event, to the static EventDispatcher.onEvent together with the stored owner.
 */
package app.core;

import j$.util.function.Consumer$_CC;

import java.util.function.Consumer;

import events.Event;

public final class EventConsumer implements Consumer {
    public final EventDispatcher owner;

    public EventConsumer(EventDispatcher owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object event) {
        // A non-Event argument fails here with ClassCastException before onEvent runs.
        EventDispatcher.onEvent(owner, (Event) event);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer$_CC.$default$andThen(this, consumer);
    }
}
