/*
 * Lets a Kotlin Function1 serve as a java.util.function.Predicate, with and, negate and or taken
 * from the interface defaults.
 */
package jalrodex;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class PredicateAdapter implements Predicate {
    public final Function1 delegate;

    public PredicateAdapter(Function1 delegate) {
        this.delegate = delegate;
    }

    public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    public Predicate negate() {
        return Predicate.super.negate();
    }

    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    @Override
    public final boolean test(Object o) {
        // The result comes from JalroDexFragment.testPredicate, which receives the wrapped
        // function and the tested object; the combinators above reach this method through the
        // default implementations.
        return JalroDexFragment.testPredicate(delegate, o);
    }
}
