/*
 * Keeps one Sentinel node, created when the class loads; the private constructor blocks other
 * instances.
 */
package app.collections2;

/**
 * A shared marker instance.
 */
public final class Sentinel implements Node {


    private static final Sentinel INSTANCE = new Sentinel();

    private Sentinel() {
    }

    public static Sentinel getInstance() {
        return INSTANCE;
    }

}
