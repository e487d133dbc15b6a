/*
 * Exposes one private Object created at class load, usable as a unique identity marker.
 */
package app.serial;

public abstract class Sentinels {
    public static final Object getSentinel() {
        return SENTINEL;
    }

    private static final Object SENTINEL = new Object();
}
