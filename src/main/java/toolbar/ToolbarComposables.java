/*
 * Holds seven Callback values, each built once by ComposableLambdas.create from the shared
 * INSTANCE of one ToolbarLambda class, and getters that return them. The fields are static but not
 * final, so an assignment to one changes what every getter and every direct reader sees
 * afterwards. Each getter reads the static field, so the same values come back through
 * ToolbarComposables.INSTANCE or any other instance.
 */
package toolbar;

import functions.Callback;

import lambdas.ComposableLambdas;

public final class ToolbarComposables {
    public static final ToolbarComposables INSTANCE = new ToolbarComposables();

    /**
     * The number passed here matches the one ToolbarLambda1 passes to traceStart, and lambda2
     * through lambda7 pair with their classes in the same way.
     */
    public static Callback lambda1 = ComposableLambdas.create(-250498612, false, ToolbarLambda1.INSTANCE);

    public static Callback lambda2 = ComposableLambdas.create(-1173063527, false, ToolbarLambda2.INSTANCE);

    public static Callback lambda3 = ComposableLambdas.create(32270579, false, ToolbarLambda3.INSTANCE);

    public static Callback lambda4 = ComposableLambdas.create(948373444, false, ToolbarLambda4.INSTANCE);

    public static Callback lambda5 = ComposableLambdas.create(-1456133059, false, ToolbarLambda5.INSTANCE);

    public static Callback lambda6 = ComposableLambdas.create(1524659654, false, ToolbarLambda6.INSTANCE);

    public static Callback lambda7 = ComposableLambdas.create(1431217239, false, ToolbarLambda7.INSTANCE);

    public final Callback getLambda1() {
        return lambda1;
    }

    public final Callback getLambda2() {
        return lambda2;
    }

    public final Callback getLambda3() {
        return lambda3;
    }

    public final Callback getLambda4() {
        return lambda4;
    }

    public final Callback getLambda5() {
        return lambda5;
    }

    public final Callback getLambda6() {
        return lambda6;
    }

    public final Callback getLambda7() {
        return lambda7;
    }
}
