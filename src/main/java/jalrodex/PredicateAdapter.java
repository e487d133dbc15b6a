package jalrodex;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

import functions.Function1;

public final class PredicateAdapter implements Predicate {
    public final Function1 delegate;

    public PredicateAdapter(Function1 delegate) {
        this.delegate = delegate;
    }

    public Predicate and(Predicate predicate) {
        return Predicate$_CC.$default$and(this, predicate);
    }

    public Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    public Predicate or(Predicate predicate) {
        return Predicate$_CC.$default$or(this, predicate);
    }

    @Override
    public final boolean test(Object o) {
        return JalroDexFragment.testPredicate(delegate, o);
    }
}
