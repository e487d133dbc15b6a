package app.collections2;

import java.util.Collections;
import java.util.Iterator;

import kotlin.sequences.Sequence;

/**
 * A sequence over nothing, shared as a single instance.
 */
public final class EmptyIterable implements Sequence {

    private static final EmptyIterable INSTANCE = new EmptyIterable();

    public static EmptyIterable getInstance() {
        return INSTANCE;
    }

    @Override
    public Iterator iterator() {
        // Every call hands out an empty iterator, so this sequence yields no elements however
        // often it is iterated.
        return Collections.emptyIterator();
    }
}
