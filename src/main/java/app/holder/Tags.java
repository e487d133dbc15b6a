/*
 * Holds Tag, an empty final nested class with no members.
 */
package app.holder;

public abstract class Tags {

    public static final class Tag {
    }
}
