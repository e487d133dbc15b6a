/*
 * Holds Marker, an empty final nested class with no members.
 */
package app.holder;

public abstract class Markers {

    public static final class Marker {
    }
}
